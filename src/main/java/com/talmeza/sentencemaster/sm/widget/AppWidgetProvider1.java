/*
 * Dark variant of the widget. It keeps the transparent layout but points its getters at the "_t"
 * view IDs, the dark bar and centre drawables and StackWidgetService1. getX returns its own class,
 * so its widget IDs and broadcasts stay apart from the other variants.
 */
package com.talmeza.sentencemaster.sm.widget;

import android.content.Context;
import android.widget.RemoteViews;

import com.talmeza.sentencemaster.sm.R;

public class AppWidgetProvider1 extends AppWidgetProvider {
    @Override
    public int getCenterViewDrawable(Context context) {
        return R.drawable.widget_background_drawable_dark;
    }

    @Override
    public int getCenterViewId() {
        return R.id.widget_center_view_t;
    }

    @Override
    public int getLayout() {
        return R.layout.layout_appwidget_transparent;
    }

    @Override
    public int getListId() {
        return R.id.widget_listView_t;
    }

    @Override
    public Class<?> getServiceClass() {
        return StackWidgetService1.class;
    }

    @Override
    public int getTopBarViewDrawable(Context context) {
        return R.drawable.widget_bar_drawable_dark;
    }

    @Override
    public int getTopBarViewId() {
        return R.id.widget_bar_image_background_d;
    }

    @Override
    public int getTv1() {
        return R.id.widget_tv1_t;
    }

    @Override
    public int getTv2() {
        return R.id.widget_tv2_t;
    }

    @Override
    public Class<?> getX() {
        return AppWidgetProvider1.class;
    }

    @Override
    public void updateTextColor(Context context, RemoteViews updtateViews, boolean showBookmarked) {
        // Same white and light-gray highlight scheme as the base class, applied to this variant's
        // text IDs.
        updtateViews.setTextColor(getTv1(), context.getResources().getColor(showBookmarked ? R.color.White : R.color.textColorLightGray));
        updtateViews.setTextColor(getTv2(), context.getResources().getColor(showBookmarked ? R.color.textColorLightGray : R.color.White));
    }
}
