/*
 * Page transform for a ViewPager that shrinks side pages and tilts them around their bottom center
 * as they scroll.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class RotateUpPageTransformer implements ViewPager.PageTransformer {

    private static final float ROTATION = -15.0f;
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();

        // Position 0 gives scale 1 and ±1 gives 0.75. At position 1 the rotation below is 18.75
        // degrees.
        float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));

        view.setScaleX(scaleFactor);
        view.setScaleY(scaleFactor);

        view.setPivotX(0.5f * pageWidth);
        view.setPivotY(pageHeight * 1f);
        view.setRotation(ROTATION * position * -1.25f);
    }
}
