/*
 * Callback that receives the dialog, a String array and an index.
 */
package com.talmeza.sentencemaster.sm.interfaces;

import android.content.DialogInterface;

public interface ListSelectListener2 {
    void action(DialogInterface dialogInterface, String[] arrStr, int which);
}
