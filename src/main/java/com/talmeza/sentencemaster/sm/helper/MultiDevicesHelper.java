/*
 * Converts dp and sp values to pixels using the system display metrics, and reads the word-snippet
 * paddings and margins stored as dp integers in resources. It also gives the grid column count,
 * which depends on whether the isTablet resource is set.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import com.talmeza.sentencemaster.sm.R;

public class MultiDevicesHelper {
    /**
     * Returns 4 columns when the isTablet boolean resource is true, and 2 otherwise.
     */
    public static int getColumn(Context context) {
        return context.getResources().getBoolean(R.bool.isTablet) ? 4 : 2;

    }

    public static int spToPx(Context context, float sp) {
        // Uses the system metrics, so the context argument has no effect on the result.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }

    public static int getPaddingLROfWordSnippet(Context context) {

        // Each snippet getter reads an integer resource in dp and converts it to pixels with
        // dpToPx.
        return dpToPx(context, context.getResources().getInteger(R.integer.frPractice_paddingLeftRight_in_dp));
    }

    static int getMarginTopOfWordSnippet1InPX(Context context) {

        return dpToPx(context, context.getResources().getInteger(R.integer.frPractice_topMargin1_in_dp));
    }

    static int getMarginTopOfWordSnippet2InPX(Context context) {

        return dpToPx(context, context.getResources().getInteger(R.integer.frPractice_topMargin2_in_dp));
    }

    static int getMarginBottomOfWordSnippetInPX(Context context) {

        return dpToPx(context, context.getResources().getInteger(R.integer.frPractice_bottomMargin_in_dp));
    }

    static int getMarginRightOfWordSnippet1InPX(Context context) {

        return dpToPx(context, context.getResources().getInteger(R.integer.frPractice_rightMargin1_in_dp));
    }

    static int getMarginLeftOfWordSnippet1InPX(Context context) {

        return dpToPx(context, context.getResources().getInteger(R.integer.frPractice_leftMargin1_in_dp));
    }

    static int getMarginRightOfWordSnippet2InPX(Context context) {

        return dpToPx(context, context.getResources().getInteger(R.integer.frPractice_rightMargin2_in_dp));
    }

    static int getMarginLeftOfWordSnippet2InPX(Context context) {

        return dpToPx(context, context.getResources().getInteger(R.integer.frPractice_leftMargin2_in_dp));
    }

    public static int getRadiusButtonCharInPX(Context context) {
        // The radius comes from the font-size setting through FontSizeUtil, in dp.
        return dpToPx(context, FontSizeUtil.getRadiusFontSizeFromSettingInDP(context));
    }

    static float getElevationOfWordSnippet(Context context) {
        // Fixed at 5 dp. The int pixel value is widened to float.
        return dpToPx(context, 5);
    }

    static float getDensity(Context context){
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Rounds dp times density. For example, 5 dp at density 2.625 is 13.125, which rounds to 13
     * px.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * getDensity(context));
    }

    public static int dpToSp(float dp, Context context) {
        // Truncates dp to int, converts it to pixels, then divides by scaledDensity and truncates
        // again. For example, 10.7 dp at density 2 and scaledDensity 2 becomes 10 dp, then 20 px,
        // then 10.
        return (int) (dpToPx(context, (int) dp) / Resources.getSystem().getDisplayMetrics().scaledDensity);
    }
}
