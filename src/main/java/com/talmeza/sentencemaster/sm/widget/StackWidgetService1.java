/*
 * Service for the dark widget variant. It inherits the static instance registration and returns a
 * new StackRemoteViewsFactory1 for each factory request.
 */
package com.talmeza.sentencemaster.sm.widget;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class StackWidgetService1 extends StackWidgetService {
    @Override
    public RemoteViewsService.RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new StackRemoteViewsFactory1(getApplicationContext(), intent);
    }
}
