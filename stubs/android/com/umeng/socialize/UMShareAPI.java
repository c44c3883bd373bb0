// Stand-in for UMeng share's UMShareAPI (com.umeng.socialize), which no registry here serves. The
// sign-in service can't be had here: getPlatformInfo starts and then fails as when the target app
// is missing. No share is ever pending, so onActivityResult has nothing to hand on.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    /** UMAuthListener's action code for fetching the user's profile. */
    private static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onError(platform, ACTION_GET_PROFILE, new Throwable("没有安装应用: " + platform));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
