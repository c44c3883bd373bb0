/*
 * Fetches the latest release info from the server with getNetVersion and caches it in the one
 * shared instance. checkUpdate later compares the cached Android version with the installed one.
 * When the server version is higher, createUpdater builds an UpdaterConfig from the cached notes
 * and download URL and passes it to Updater to download. checkUpdate relies on getNetVersion
 * having succeeded earlier: until then it just reports no update.
 */
package com.ixvera.inhere.settings.util;

import android.app.Activity;
import android.content.Context;

import com.ixvera.base.updater.Updater;
import com.ixvera.base.updater.UpdaterConfig;
import com.ixvera.base.utils.CommonUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.inhere.SettingsRequestApi;
import com.ixvera.inhere.base.http.MyBaseResponse;
import com.ixvera.inhere.settings.util.bean.UpdateBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class AppUpdateUtil {
    /**
     * Last successful server result. It is null until getNetVersion succeeds, and checkUpdate and
     * createUpdater read it.
     */
    private UpdateBean mUpdate;
    public static AppUpdateUtil instance;

    /**
     * Created lazily. The second null check inside the lock stops two threads that both passed the
     * first check from each creating an instance.
     */
    public static AppUpdateUtil getInstance() {
        if (instance == null) {
            synchronized (AppUpdateUtil.class) {
                if (instance == null) {
                    instance = new AppUpdateUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Versions are compared part by part as integers, e.g. "1.10.0" is higher than "1.9.9". When
     * the server version is higher, the download starts and the listener is not called.
     */
    public void checkUpdate(Activity activity,OnCheckListener listener) {
        if (null != mUpdate){
            if (compareVersion(CommonUtil.getVersion(activity), mUpdate.getAndroid_release()) < 0) {
                createUpdater(activity);
            }else{
                listener.check(false);
            }
        }else{
            listener.check(false);
        }


    }

    /**
     * Below 0 when version a is lower than b; a missing part counts as 0.
     */
    private static int compareVersion(String a, String b) {
        String[] partsA = a.split("\\.");
        String[] partsB = b.split("\\.");
        for (int i = 0; i < Math.max(partsA.length, partsB.length); i++) {
            // A missing part counts as 0, so "2.0" against "2.0.1" reaches i = 2 with 0 - 1 = -1,
            // making "2.0" the lower version.
            int diff = (i < partsA.length ? StringUtils.toInt(partsA[i]) : 0) - (i < partsB.length ? StringUtils.toInt(partsB[i]) : 0);
            if (diff != 0) {
                return diff;
            }
        }
        // Every part matched, so versions like "1.0" and "1.0.0" compare as equal.
        return 0;
    }

    public void getNetVersion(Activity activity, OnVsersionCallBack callBack){
        ProRequest.get(activity).setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_CHECK_UPDATE))
                .build().postAsync(new ICallback<MyBaseResponse<UpdateBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<UpdateBean> result) {
                if (null != result && null != result.data){
                    // The cache is only replaced when data is present. An empty response leaves
                    // the earlier value and skips the callback.
                    mUpdate = result.data;

                    if (callBack != null){
                        callBack.version(mUpdate.getAndroid_release());
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    public void createUpdater(Context context) {
        // Nothing can be downloaded until getNetVersion has stored a result.
        if (mUpdate == null) {
            return;
        }

        UpdaterConfig config = new UpdaterConfig.Builder(context)
                .setDescription(mUpdate.getUpdate_detail())
                .setFileUrl(mUpdate.getDown_url())
                .setTitle("版本更新")
                .build();

        Updater.get().download(config);
    }


    public interface OnCheckListener{
        void check(boolean isHave);
    }

    public interface OnVsersionCallBack{
        void version(String version);
    }

}
