/*
 * Light variant of the widget, on the light layout and served by StackWidgetService2, with dark
 * header text. Its centre and bar drawables are chosen from the series code that MultiAppManager
 * reports, so one provider class serves every series.
 */
package com.talmeza.sentencemaster.sm.widget;

import android.content.Context;
import android.widget.RemoteViews;

import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.helper.MultiAppManager;

public class AppWidgetProvider2 extends AppWidgetProvider {
    @Override
    public int getCenterViewDrawable(Context context) {
        // SERIES_3_GK gets a transparent centre. SERIES_1_SM, SERIES_2_WIP and any unknown code
        // get the light background.
        switch (MultiAppManager.defineSeriesCode(context)) {
            case MultiAppManager.SERIES_3_GK:
                return R.drawable.widget_background_drawable_transparent;
            case MultiAppManager.SERIES_1_SM:
            case MultiAppManager.SERIES_2_WIP:
            default:
                return R.drawable.widget_background_drawable_light;
        }
    }

    @Override
    public int getCenterViewId() {
        return R.id.widget_center_view_l;
    }

    @Override
    public int getLayout() {
        return R.layout.layout_appwidget_light;
    }

    @Override
    public int getListId() {
        return R.id.widget_listView;
    }

    @Override
    public Class<?> getServiceClass() {
        return StackWidgetService2.class;
    }

    @Override
    public int getTopBarViewDrawable(Context context) {
        // The three known series all use the light bar. Any other code falls through to 0, which
        // setUpWidget passes straight to setImageViewResource.
        switch (MultiAppManager.defineSeriesCode(context)) {
            case MultiAppManager.SERIES_3_GK:
            case MultiAppManager.SERIES_1_SM:
            case MultiAppManager.SERIES_2_WIP:
                return R.drawable.widget_bar_drawable_light;
        }
        return 0;
    }

    @Override
    public int getTopBarViewId() {
        return R.id.widget_bar_image_background_l;
    }

    @Override
    public int getTv1() {
        return R.id.widget_tv1;
    }

    @Override
    public int getTv2() {
        return R.id.widget_tv2;
    }

    @Override
    public Class<?> getX() {
        return AppWidgetProvider2.class;
    }

    @Override
    public void updateTextColor(Context context, RemoteViews updtateViews, boolean showBookmarked) {
        // The highlighted text is black and the other uses textColorDark, the reverse of the
        // light-on-dark scheme in the base class.
        updtateViews.setTextColor(getTv1(), context.getResources().getColor(showBookmarked ? R.color.Black : R.color.textColorDark));
        updtateViews.setTextColor(getTv2(), context.getResources().getColor(showBookmarked ? R.color.textColorDark : R.color.Black));
    }
}
