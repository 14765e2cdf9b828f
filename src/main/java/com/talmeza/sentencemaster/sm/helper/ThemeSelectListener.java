/*
 * Dialog list callback that saves the picked theme and then calls the supplied listener with
 * false.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.content.Context;
import android.content.DialogInterface;

import com.talmeza.sentencemaster.sm.interfaces.CustomActionListener;
import com.talmeza.sentencemaster.sm.interfaces.ListSelectListener2;

final class ThemeSelectListener implements ListSelectListener2 {
    final Context context;
    final CustomActionListener customActionListener;

    ThemeSelectListener(Context context, CustomActionListener customActionListener) {
        this.context = context;
        this.customActionListener = customActionListener;
    }

    @Override
    public void action(DialogInterface dialog, String[] items, int which) {
        // Position 0 becomes theme id 1, because getThemeColorModel reads the list at index
        // themeId minus one.
        ThemeUtils.setTheme(this.context, which + 1);
        this.customActionListener.action(false);

    }
}
