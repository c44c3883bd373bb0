/*
 * An Application that, when created, runs its module hook to store itself and its application
 * context in static fields and to start crash reporting.
 */
package com.ixvera.inhere.base.app;

import android.app.Application;
import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

/**
 * Application基础类
 */
public class BaseApplication extends BaseApp {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after super.onCreate, so the framework's own setup is done before the static fields
        // are filled.
        initModuleApp(this);
    }

    /**
     * These stay null until onCreate has run, and AccountManger reads mContext, so nothing may use
     * them earlier.
     */
    public static Application instance;
    public  static Context mContext;   //全局Context

    /**
     * 以BaseApp为基类的初始化设置，主要处理第三方服务的初始化操作
     */
    @Override
    public void initModuleApp(Application application) {
        instance = application;
        mContext = instance.getApplicationContext();
        CrashReport.initCrashReport(application, "YOUR_BUGLY_APP_ID", false);
    }
}
