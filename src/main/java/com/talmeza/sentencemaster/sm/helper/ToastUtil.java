/*
 * Shows a short Android toast with the given text. The second overload only reorders the arguments
 * and calls the first.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void toast(Context context, String s, boolean show) {
        Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
    }

    public static void toast(String text, boolean showPopUp, Context context) {
        ToastUtil.toast(context, text, showPopUp);
    }
}
