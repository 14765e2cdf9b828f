/*
 * Hosts the list factory for the base widget. It keeps the running instance in a static field,
 * which the factory uses as a Context for preference and data lookups.
 */
package com.talmeza.sentencemaster.sm.widget;

import android.app.Service;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViewsService;

public class StackWidgetService extends RemoteViewsService {
    private static StackWidgetService sService;
    private final static String TAG = StackWidgetService.class.getSimpleName();

    public static Service get() {
        return sService;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set in onCreate, before onGetViewFactory can run. Subclasses inherit this method, so the
        // field holds whichever widget service was created last.
        sService = this;
        Log.d(TAG, "onCreate");
    }

    @Override
    public RemoteViewsService.RemoteViewsFactory onGetViewFactory(Intent intent) {
        Log.d(TAG, "onGetViewFactory");
        return new StackRemoteViewsFactory(this.getApplicationContext(), intent);
    }
}
