/*
 * Application base that requires subclasses to implement a module initialisation hook.
 */
package com.ixvera.inhere.base.app;

import android.app.Application;

public abstract class BaseApp  extends Application {
    public abstract void initModuleApp(Application application);
}
