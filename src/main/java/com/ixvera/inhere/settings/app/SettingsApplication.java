/*
 * Application for the settings module; once it is created, it keeps the application and its
 * context in static fields for code that has no Activity.
 */
package com.ixvera.inhere.settings.app;

import android.app.Application;
import android.content.Context;

import com.ixvera.inhere.base.app.BaseApp;

public class SettingsApplication extends BaseApp {
    public static Context mContext;
    public static Application instance;
    @Override
    public void onCreate() {
        super.onCreate();
        initModuleApp(this);
    }

    @Override
    public void initModuleApp(Application application) {
        // These statics stay null until initModuleApp runs.
        instance = application;
        mContext = application.getApplicationContext();
    }
}
