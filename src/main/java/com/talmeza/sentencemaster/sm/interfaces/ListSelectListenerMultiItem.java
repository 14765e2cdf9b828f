/*
 * Callback that receives the dialog, a list of Strings and a list of Integer indexes.
 */
package com.talmeza.sentencemaster.sm.interfaces;

import android.content.DialogInterface;

import java.util.ArrayList;

public interface ListSelectListenerMultiItem {
    void action(DialogInterface dialogInterface, ArrayList<String> allArrStr, ArrayList<Integer> arrWhich);
}
