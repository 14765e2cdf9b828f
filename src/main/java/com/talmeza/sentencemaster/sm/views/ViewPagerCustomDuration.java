package com.talmeza.sentencemaster.sm.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * A ViewPager whose page-change scroll can be slowed down or sped up: its own scroller is
 * replaced by a ScrollerCustomDuration (with the pager's usual interpolator).
 */
public class ViewPagerCustomDuration extends ViewPager {
    /**
     * This stays null when the reflection in postInitViewPager fails. Any call to
     * setScrollDurationFactor is then ignored.
     */
    private ScrollerCustomDuration mScroller = null;

    public ViewPagerCustomDuration(Context context) {
        super(context);
        postInitViewPager();
    }

    public ViewPagerCustomDuration(Context context, AttributeSet attrs) {
        super(context, attrs);
        postInitViewPager();
    }

    /**
     * ViewPager keeps its scroller in a private field, so it is swapped by reflection. When the
     * field cannot be reached the pager keeps its own scroller and the factor has no effect.
     */
    private void postInitViewPager() {
        try {
            // Both names must match ViewPager's private members. A missing field throws
            // NoSuchFieldException, which ends in the catch below.
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);

            // sInterpolator is static, hence get(null). Reusing it keeps the pager's usual easing
            // and changes only the duration.
            mScroller = new ScrollerCustomDuration(getContext(), (Interpolator) interpolator.get(null));
            scroller.set(this, mScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Multiplies the duration of each page-change scroll by scrollFactor (2.0 takes twice as
     * long).
     */
    public void setScrollDurationFactor(double scrollFactor) {
        // The scroller is null when the swap failed, and the factor is then dropped.
        if (mScroller != null) {
            mScroller.setScrollDurationFactor(scrollFactor);
        }
    }
}
