package com.tornevo.core;

import android.app.Application;
import android.content.Context;

/** The application: the files reach the app's context through its single instance. */
public class Appx extends Application {
    public static Appx instance;

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
