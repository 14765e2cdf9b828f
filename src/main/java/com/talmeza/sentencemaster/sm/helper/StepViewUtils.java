/*
 * Restyles a StepView from the current theme and moves it to a given step. The theme's chart color
 * tints the done circles and the selected step's text and circle. The state changes take effect
 * through commit, after which done(true) and go(step, true) mark progress and animate to step.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.talmeza.sentencemaster.sm.R;
import com.shuhart.stepview.StepView;

public class StepViewUtils {
    public static void update(Context context, StepView stepView, int step, StepView.OnStepClickListener listener) {

        // The theme index is read from shared preferences on every call, falling back to
        // ThemeUtils.DEFAULT_THEME, so a theme change shows the next time update runs.
        ThemeUtils.ThemeColorModel themeColorModel = ThemeUtils.getThemeColorModel(context, SharedPreferencesUtils.getInt(
                context,
                "pref key theme",
                ThemeUtils.DEFAULT_THEME));


        stepView.getState()
                .doneCircleRadius(0)

                .doneCircleColor(context.getResources().getColor(themeColorModel.chartColor))
                .doneStepLineColor(context.getResources().getColor(R.color.orange))
                .doneStepMarkColor(context.getResources().getColor(R.color.White))
                .doneTextColor(context.getResources().getColor(R.color.textColorLightGray))
                .stepLineWidth(context.getResources().getDimensionPixelSize(R.dimen.dp2))
                .selectedCircleRadius(0)
                .selectedCircleColor(context.getResources().getColor(R.color.tvColorLightGray))
                .selectedTextColor(ContextCompat.getColor(context, themeColorModel.chartColor))
                .selectedCircleColor(ContextCompat.getColor(context, themeColorModel.chartColor))
                .selectedStepNumberColor(ContextCompat.getColor(context, R.color.White))
                .animationType(2)
                .animationDuration(context.getResources().getInteger(R.integer.an_int))
                .commit()
        ;

        stepView.done(true);
        stepView.go(step, true);
    }
}
