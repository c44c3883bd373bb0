/*
 * Application entry for the login module: onCreate runs the base setup first, then initModuleApp
 * stores the application and its context in static fields and calls UMShareUtils.initUm.
 */
package com.ixvera.inhere.login.app;

import android.app.Application;
import android.content.Context;

import com.ixvera.inhere.base.app.BaseApp;
import com.ixvera.share.utils.UMShareUtils;

public class LoginApplication extends BaseApp {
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
        UMShareUtils.getInstance().initUm(application);
    }
}
