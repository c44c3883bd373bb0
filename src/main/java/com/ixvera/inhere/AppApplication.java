/*
 * Sets up the app process when Android creates it. It stores the application context in a static
 * field that other classes read, such as CacheUtil. It runs each module initializer named in apps
 * by reflection, then configures the network layer with common headers and a token interceptor. It
 * sets default pull-to-refresh header and footer creators, loads ARouter route groups by class
 * name and only then calls ARouter.init, and sets the nine-grid image loader. The same object is
 * the IApp given to PictureAppMaster, which supplies its selector engine and context.
 */
package com.ixvera.inhere;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.inhere.base.app.BaseApp;
import com.ixvera.inhere.base.app.BaseApplication;
import com.ixvera.inhere.base.utils.CommonConfig;
import com.ixvera.inhere.intercept.TokenInterceptor;
import com.ixvera.network.noHttp.core.NetSetting;
import com.ixvera.picture.ninegrid.NineGridView;
import com.ixvera.picture.selectgvimage.PictureSelectorEngineImp;
import com.luck.picture.lib.app.IApp;
import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.engine.PictureSelectorEngine;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class AppApplication extends BaseApplication implements IApp {

    /**
     * Static so any class can reach a context without holding the Application; it is null until
     * onCreate assigns it.
     */
    public static Context mContext;

    //各模块Application类名，通过反射初始化
    public static final String[] apps = new String[]{
            "com.ixvera.inhere.base.app.BaseApplication",
            //注入登录
            "com.ixvera.inhere.login.app.LoginApplication",
            // 设置
            "com.ixvera.inhere.settings.app.SettingsApplication",
            //首页
            "com.ixvera.qishibao.home.app.HomeApplication",
            //吉祥物
            "com.ixvera.qishibao.mascot.app.MascotApplication",
            // 消息
            "com.ixvera.qishibao.message.app.MessageApplication",
            //  我的
            "com.ixvera.inhere.mine.app.MineApplication",
            "com.ixvera.qishibao.video.app.VideoApplication",
            "com.ixvera.qishibao.live.app.LiveApplication",
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before every other step so the module initializers and helpers such as
        // CacheUtil find a non-null context.
        mContext = getApplicationContext();
        // Module initialization runs before the network, refresh and routing setup below.
        initModuleApp(this);
        PictureAppMaster.getInstance().setApp(this);

        //====== 以下是nohttp的配置
        NetSetting.getInstance().init(this);
        // The headers are fetched from CommonConfig once, at startup.
        NetSetting.getInstance().setHeaders(CommonConfig.getHeaders());

        //添加全局拦截
        NetSetting.getInstance().addNetworkInterceptor(new TokenInterceptor());
        //下拉刷新footer
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            return new ClassicsFooter(context);
        });
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            //全局设置（优先级最低）
            return new ClassicsHeader(context);
        });
        // 路由表只能在 init 之前注册（无 dex 扫描、无插件生成的注册代码）；arouter 组是 ARouter 自己的拦截服务
        for (String group : new String[]{"arouter", "home", "login", "main", "message", "mine", "release", "settings"}) {
            try {
                // Each group name is appended to a fixed class-name prefix, so "home" loads
                // ARouter$$Group$$home; the instance is cast to IRouteGroup and its routes are
                // added to LogisticsCenter.
                LogisticsCenter.addRouteGroupDynamic(group, (IRouteGroup) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Group$$" + group).newInstance());
            } catch (Exception e) {
                // A group whose class is missing or cannot be created is printed and skipped, so
                // the other groups still register and ARouter.init still runs.
                e.printStackTrace();
            }
        }
        //初始化共享的ARouter
        ARouter.init(this);
        //九宫格图片初始化
        NineGridView.setImageLoader(new NineGridGlideLoader());
    }

    //初始化所有模块
    @Override
    public void initModuleApp(Application application) {
        // The base setup runs first, then every name in apps in array order.
        super.initModuleApp(application);
        for (String appName : apps) {
            try {
                Class clazz = Class.forName(appName);
                // Each listed class is created through its no-argument constructor, and the cast
                // requires it to implement BaseApp.
                BaseApp baseApp = (BaseApp) clazz.newInstance();
                baseApp.initModuleApp(application);
            } catch (ClassNotFoundException e) {
                // A failing entry is only printed, and the loop goes on to the next module.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onTerminate() {
        // Android normally calls onTerminate only in emulated processes, so on a device this
        // release may not run.
        super.onTerminate();
        // 销毁所有的路由资源
        ARouter.getInstance().destroy();
    }

    //====== 以下是PictureSelectorEngine的选择器引擎配置
    @Override
    public PictureSelectorEngine getPictureSelectorEngine() {
        // A new engine instance is returned on each call.
        return new PictureSelectorEngineImp();
    }

    @Override
    public Context getAppContext() {
        // The Application itself serves as the context handed to the picture selector.
        return this;
    }
}
