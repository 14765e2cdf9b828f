/*
 * Service for the light widget variant. It inherits the static instance registration and returns a
 * new StackRemoteViewsFactory2 for each factory request.
 */
package com.talmeza.sentencemaster.sm.widget;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class StackWidgetService2 extends StackWidgetService {
    @Override
    public RemoteViewsService.RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new StackRemoteViewsFactory2(getApplicationContext(), intent);
    }
}
