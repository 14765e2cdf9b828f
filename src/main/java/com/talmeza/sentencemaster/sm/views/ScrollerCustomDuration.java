/*
 * A Scroller whose startScroll calls run for a scaled duration, so a caller can slow down or speed
 * up scrolls without changing the duration they request.
 */
package com.talmeza.sentencemaster.sm.views;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class ScrollerCustomDuration extends Scroller {

    /**
     * 1.0 keeps the requested duration unchanged.
     */
    private double mScrollFactor = 1.0;

    public ScrollerCustomDuration(Context context) {
        super(context);
    }

    public ScrollerCustomDuration(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public ScrollerCustomDuration(Context context, Interpolator interpolator, boolean flywheel) {
        super(context, interpolator, flywheel);
    }

    /**
     * Set the factor by which the duration will change
     */
    public void setScrollDurationFactor(double scrollFactor) {
        mScrollFactor = scrollFactor;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // A factor of 2.0 turns 250 ms into 500 ms. The cast drops any fraction, so 250 × 0.3
        // gives 75.
        super.startScroll(startX, startY, dx, dy, (int) (duration * mScrollFactor));
    }
}
