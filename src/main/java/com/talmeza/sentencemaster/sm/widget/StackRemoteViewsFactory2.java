/*
 * Row factory for the light variant, served by StackWidgetService2. It uses the light row layout
 * with dark text, so the rows stay readable on a light background.
 */
package com.talmeza.sentencemaster.sm.widget;

import android.content.Context;
import android.content.Intent;

import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.helper.MultiAppManager;

public class StackRemoteViewsFactory2 extends StackRemoteViewsFactory {
    StackRemoteViewsFactory2(Context context, Intent intent) {
        super(context, intent);
    }

    @Override
    public int getItemLayout() {
        return R.layout.widget_item_light;
    }

    @Override
    public int getTextColor(Context context) {
        // SERIES_3_GK uses textColorDarkX1. SERIES_1_SM, SERIES_2_WIP and any unknown code use
        // textColorDark.
        switch (MultiAppManager.defineSeriesCode(context)) {
            case MultiAppManager.SERIES_1_SM:
            case MultiAppManager.SERIES_2_WIP:
                return context.getResources().getColor(R.color.textColorDark);
            case MultiAppManager.SERIES_3_GK:
                return context.getResources().getColor(R.color.textColorDarkX1);
        }
        return context.getResources().getColor(R.color.textColorDark);
    }
}
