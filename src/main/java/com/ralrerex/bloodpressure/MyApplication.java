package com.ralrerex.bloodpressure;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * Application entry named in the manifest. It keeps the application context for code that has no
 * Context of its own.
 */
public class MyApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // SPUtils.getInstance() needs utilcode initialised first.
        Utils.init(this);
    }

    /**
     * Null until onCreate has run.
     */
    public static Context getContext() {
        return context;
    }
}
