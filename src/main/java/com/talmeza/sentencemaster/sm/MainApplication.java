package com.talmeza.sentencemaster.sm;

import android.app.Application;

import com.appizona.yehiahd.fastsave.FastSave;

/**
 * The app's start: TargetHelper keeps its targets in FastSave, and ContentHelper reaches it from
 * every entry point (launcher, widgets, instant panel), so FastSave is set up before any of them.
 */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity, service or receiver starts, so every
        // FastSave read comes after this.
        FastSave.init(this);
    }
}
