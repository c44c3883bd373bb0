/*
 * Application subclass that, on creation, stores the application object and its application
 * context in static fields so other code can reach them without being passed a Context.
 */
package com.ixvera.inhere.mine.app;

import android.app.Application;
import android.content.Context;

import com.ixvera.inhere.base.app.BaseApp;

public class MineApplication extends BaseApp {
    public static Context mContext;
    public static Application instance;

    @Override
    public void onCreate() {
        super.onCreate();
        initModuleApp(this);
    }

    @Override
    public void initModuleApp(Application application) {
        instance = application;
        mContext = application.getApplicationContext();
    }
}
