/*
 * Row factory for the dark variant, served by StackWidgetService1. It returns the same transparent
 * row layout and white text as the base factory, so its rows look the same.
 */
package com.talmeza.sentencemaster.sm.widget;

import android.content.Context;
import android.content.Intent;

import com.talmeza.sentencemaster.sm.R;

public class StackRemoteViewsFactory1 extends StackRemoteViewsFactory {
    StackRemoteViewsFactory1(Context context, Intent intent) {
        super(context, intent);
    }

    @Override
    public int getItemLayout() {
        return R.layout.widget_item_transparent;
    }

    @Override
    public int getTextColor(Context context) {
        return context.getResources().getColor(R.color.White);
    }
}
