/*
 * Guesses whether the soft keyboard is open by comparing the root view's height with the window's
 * visible frame after every layout pass.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.talmeza.sentencemaster.sm.interfaces.CustomActionListener;

public class KeyboardHelper {
    public static void setOpenCloseListener(View v, final CustomActionListener onOpenAction, final CustomActionListener onCloseAction) {
        final View contentView = v;

        ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                contentView.getWindowVisibleDisplayFrame(r);

                int screenHeight = contentView.getRootView().getHeight();
                // For example, a root height of 2000 with a visible frame 1200 tall gives 800,
                // which is above 500, so the open action runs.
                int keypadHeight = screenHeight - (r.bottom - r.top);

                // The threshold is in raw pixels. Because this runs on every layout pass, the same
                // action can fire many times in a row for one state; both actions always receive
                // false.
                if (keypadHeight > 500) {
                    if (onOpenAction != null) {
                        onOpenAction.action(false);
                    }
                } else {
                    if (onCloseAction != null) {
                        onCloseAction.action(false);
                    }
                }
            }
        };

        // The listener is never removed, so it keeps firing for as long as this view tree observer
        // lives.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }
}
