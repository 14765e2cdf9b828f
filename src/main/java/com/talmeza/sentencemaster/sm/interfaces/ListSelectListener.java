/*
 * Callback that receives the dialog, the chosen String and its index.
 */
package com.talmeza.sentencemaster.sm.interfaces;

import android.content.DialogInterface;

public interface ListSelectListener {
    void action(DialogInterface dialogInterface, String str, int which);
}
