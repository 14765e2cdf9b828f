/*
 * Builds GradientDrawable backgrounds as flat, multi-colour or rounded fills, and tests by
 * weighted luminance whether a colour reads as dark.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class CustomDrawableUtils {
    public static Drawable createGradientDrawable(int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
        // The 1-pixel stroke uses the fill colour, so the border blends into the fill.
        gradientDrawable.setStroke(1, color);
        gradientDrawable.setGradientRadius(0f);
        gradientDrawable.setCornerRadius(0f);
        return gradientDrawable;
    }

    public static Drawable createGradientDrawable(int[] colors, GradientDrawable.Orientation orientation) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColors(colors);
        GradientDrawable.Orientation[] orientations = new GradientDrawable.Orientation[]{
                GradientDrawable.Orientation.TOP_BOTTOM,
                GradientDrawable.Orientation.BL_TR,
                GradientDrawable.Orientation.BR_TL
        };
        // A null orientation is replaced by one of the three listed, chosen through randInt with
        // bounds 0 and 2.
        if (orientation == null) {
            int index = RandUtils.randInt(0, orientations.length - 1);
            orientation = orientations[index];
        }
        gradientDrawable.setOrientation(orientation);
        gradientDrawable.setGradientRadius(0f);
        gradientDrawable.setCornerRadius(0f);
        return gradientDrawable;
    }

    public static boolean isColorDark(int color) {
        // Weights red, green and blue by 0.299, 0.587 and 0.114. White gives darkness 0 and counts
        // as light. Pure red gives 1 - 0.299 = 0.701 and counts as dark. Exactly 0.5 also counts
        // as dark.
        double darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        if (darkness < 0.5) {
            return false; // It's a light color
        } else {
            return true; // It's a dark color
        }
    }
    public static Drawable getRoundFlatColorDrawable(int color, int radius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setStroke(1, color);
        gradientDrawable.setGradientRadius(15f);
        // The int radius becomes the corner radius in pixels. setGradientRadius only takes effect
        // for a radial gradient, which this drawable does not set.
        gradientDrawable.setCornerRadius(radius);
        return gradientDrawable;
    }
}
