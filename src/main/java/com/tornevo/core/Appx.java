package com.tornevo.core;

import android.app.Application;
import android.content.Context;
import app.config.ScreenSecurity;
import app.utils.AppUtils;
import com.google.firebase.FirebaseApp;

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
        FirebaseApp.initializeApp(this);
    }

    /** Lets screenshots and recording through once the developer pin has been entered. */
    public void enableScreenshots() {
        if (AppUtils.getPreferences(this).getBoolean("ACTIVATE_SCREENSHOT", false)) {
            ScreenSecurity.blockScreenshots = false;
            ScreenSecurity.blockRecording = false;
        }
    }
}
