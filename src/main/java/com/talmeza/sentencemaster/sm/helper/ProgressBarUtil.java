package com.talmeza.sentencemaster.sm.helper;

import android.content.Context;
import android.view.View;

import com.talmeza.sentencemaster.sm.R;

/**
 * The loading indicator at the bottom of the practice screens (the same view
 * ActivityInstantPractice slides in while it reads a sentence).
 */
public class ProgressBarUtil {

    /**
     * The id of the loading view inside fragment_practice.
     */
    public static int getLoadingView(Context context) {
        return R.id.view_loading_indicator_at_bottom;
    }

    /**
     * Slides the indicator in; an indicator already on screen stays as it is.
     */
    public static void show(Context context, View loadingView) {
        // Returning early keeps a running slide-in from restarting.
        if (loadingView.getVisibility() == View.VISIBLE) {
            return;
        }
        new AnimationUtils(context).animation(true, loadingView, R.anim.slide_in_from_bottom, 0, 0, null);
    }

    /**
     * Stops any running slide-in first, so it cannot leave the view drawn. INVISIBLE rather than
     * GONE keeps the view's space in the layout.
     */
    public static void hide(View loadingView) {
        loadingView.clearAnimation();
        loadingView.setVisibility(View.INVISIBLE);
    }
}
