package com.ixvera.share.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.ixvera.share.Constants;
import com.blankj.utilcode.util.AppUtils;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

/**
 * @describe 友盟分享工具类
 */
public class UMShareUtils {

    /**
     * Lazily created singleton, built on first getInstance().
     */
    private static UMShareUtils instance;

    /**
     * 获得实例
     *
     * @return
     */
    public static UMShareUtils getInstance() {
        if (null == instance) {
            // The inner check stops two threads that both passed the outer check from each
            // creating an instance.
            synchronized (UMShareUtils.class) {
                if (null == instance) {
                    instance = new UMShareUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化友盟配置
     *
     * @param mContext application的上下文
     */
    public void initUm(Context mContext) {
        // 初始化并配置友盟分享
        UMConfigure.init(mContext, Constants.UM_KEY, "umeng", UMConfigure.DEVICE_TYPE_PHONE, null);
        // 各个平台的appkey
        PlatformConfig.setWeixin(Constants.WX_APP_ID, Constants.WX_APP_SECRET);
        // Authority is the package name plus ".fileprovider". It has to match a provider authority
        // declared for this app.
        PlatformConfig.setWXFileProvider(AppUtils.getAppPackageName() + ".fileprovider");
        // Call initUm before any auth or share call, because the platform ids and secrets are only
        // set here.
        PlatformConfig.setQQZone(Constants.QQ_APP_ID, Constants.QQ_APP_SECRET);
        PlatformConfig.setQQFileProvider(AppUtils.getAppPackageName() + ".fileprovider");
    }

    /**
     * 微信授权
     *
     * @param mContext 上下文，这里不能是Applicaiotn的上下文
     * @param listener 授权回调
     */
    public void authWx(Activity mContext, UMAuthListener listener) {
        // Nothing is returned. The outcome arrives later through listener.
        UMShareAPI.get(mContext).getPlatformInfo(mContext, SHARE_MEDIA.WEIXIN, listener);
    }

    /**
     * QQ授权
     *
     * @param mContext 上下文，这里不能是Applicaiotn的上下文
     * @param listener 授权回调
     */
    public void authQQ(Activity mContext, UMAuthListener listener) {
        UMShareAPI.get(mContext).getPlatformInfo(mContext, SHARE_MEDIA.QQ, listener);
    }

    /**
     * 分享网页到微信
     *  @param mContext    上下文，这里不能是Applicaiotn的上下文
     * @param url         网页链接
     * @param title       分享的标题
     * @param description 分享的描述
     * @param thumbUrl       缩略图地址，可以为网络地址或者本地地址
     * @param thumbRes       分享图标的资源
     * @param listener        监听回调
     */
    public void shareUMWebToWx(Activity mContext, String url, String title, String description, String thumbUrl, int thumbRes, OnShareInfoListener listener) {
        // Plain web share: mini-program mode is off and the id and path are empty.
        shareUMWeb(mContext, url, title, description, thumbUrl, thumbRes, "", "", false, SHARE_MEDIA.WEIXIN, listener);
    }

    /**
     * 分享网页到微信朋友圈
     *  @param mContext    上下文，这里不能是Applicaiotn的上下文
     * @param url         网页链接
     * @param title       分享的标题
     * @param description 分享的描述
     * @param thumbUrl       缩略图地址，可以为网络地址或者本地地址
     * @param thumbRes       分享图标的资源
     * @param listener        监听回调
     */
    public void shareUMWebToWxCircle(Activity mContext, String url, String title, String description, String thumbUrl, int thumbRes, OnShareInfoListener listener) {
        shareUMWeb(mContext, url, title, description, thumbUrl, thumbRes, "", "", false, SHARE_MEDIA.WEIXIN_CIRCLE, listener);
    }

    /**
     * 分享网页到QQ
     *  @param mContext    上下文，这里不能是Applicaiotn的上下文
     * @param url         网页链接
     * @param title       分享的标题
     * @param description 分享的描述
     * @param thumbUrl       缩略图地址，可以为网络地址或者本地地址
     * @param thumbRes       分享图标的资源
     * @param listener        监听回调
     */
    public void shareUMWebToQQ(Activity mContext, String url, String title, String description, String thumbUrl, int thumbRes, OnShareInfoListener listener) {
        shareUMWeb(mContext, url, title, description, thumbUrl, thumbRes, "", "", false, SHARE_MEDIA.QQ, listener);
    }

    /**
     * 友盟分享网页的方法
     *  @param mContext    上下文，这里不能是Applicaiotn的上下文
     * @param url         网页链接
     * @param title       分享的标题
     * @param description 分享的描述
     * @param thumbUrl       缩略图地址，可以为网络地址或者本地地址
     * @param thumbRes       分享图标的资源
     * @param isMiniProgram    是否是小程序:weixinxcx为true，其余为false，默认为false
     * @param miniProgramUserName    小程序的原始id，不是小程序的传""，默认为”“
     * @param miniProgramPath    小程序路径，不是小程序传""，默认为""
     * @param share_type       分享的类型
     * @param listener        分享回调监听
     */
    public void shareUMWeb(Activity mContext, String url, String title, String description, String thumbUrl, int thumbRes, String miniProgramUserName, String miniProgramPath, boolean isMiniProgram, SHARE_MEDIA share_type, OnShareInfoListener listener) {
        // Mini-program shares branch off and return, so the web share below never runs for them.
        if (isMiniProgram) {
            getUMMin(mContext, url, title, description, thumbUrl, thumbRes, miniProgramUserName, miniProgramPath, share_type, listener);
            return;
        }
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        // TextUtils.isEmpty also covers null. thumbRes is only used when thumbUrl is null or
        // empty, and must then be a valid drawable id.
        if (TextUtils.isEmpty(thumbUrl)) {
            web.setThumb(new UMImage(mContext, thumbRes));  //缩略图
        } else {
            web.setThumb(new UMImage(mContext, thumbUrl));  //缩略图
        }

        web.setDescription(description);//描述
        // Each outcome is reduced to a fixed message string and the platform and throwable are
        // dropped. listener may be null.
        new ShareAction(mContext)
                .setPlatform(share_type)//传入平台
                .withMedia(web)//分享内容
                .setCallback(new UMShareListener() {
                    /**分享开始的回调
                     * @param share_media 平台名称
                     */
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    /**分享成功的回调
                     * @param share_media 平台名称
                     */
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        if (listener != null) {
                            listener.onInfo("分享成功");
                        }
                    }

                    /**分享失败的回调
                     * @param share_media 平台名称
                     * @param throwable 错误原因
                     */
                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        if (listener != null) {
                            listener.onInfo("分享失败");
                        }
                    }

                    /**分享取消的回调
                     * @param share_media 平台名称
                     */
                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        if (listener != null) {
                            listener.onInfo("分享取消");
                        }
                    }
                })
                .share();
    }

    /**
     * 获取小程序的方法
     *  @param mContext    上下文，这里不能是Applicaiotn的上下文
     * @param url         网页链接
     * @param title       分享的标题
     * @param description 分享的描述
     * @param thumbUrl       缩略图地址，可以为网络地址或者本地地址
     * @param minThumbRes       分享图标的资源
     * @param miniProgramUserName    小程序的原始id，不是小程序的传""，默认为”“
     * @param miniProgramPath    小程序路径，不是小程序传""，默认为""
     * @param share_type       分享的类型
     * @param listener        分享回调监听
     */
    private void getUMMin(Activity mContext, String url, String title, String description, String thumbUrl, int minThumbRes, String miniProgramUserName, String miniProgramPath, SHARE_MEDIA share_type, OnShareInfoListener listener) {
        // 兼容低版本的网页链接
        UMMin umMin = new UMMin(url);
        // Same thumbnail rule as the web share: an empty or null thumbUrl falls back to
        // minThumbRes.
        if (TextUtils.isEmpty(thumbUrl)) {
            umMin.setThumb(new UMImage(mContext, minThumbRes));  //缩略图
        } else {
            umMin.setThumb(new UMImage(mContext, thumbUrl));  //缩略图
        }
        // 标题
        umMin.setTitle(title);
        // 小程序消息描述
        umMin.setDescription(description);
        // 小程序页面路径
        umMin.setPath(miniProgramPath);
        // 小程序原始id,在微信平台查询
        umMin.setUserName(miniProgramUserName);

        // Callback mapping matches shareUMWeb, so callers see the same three messages either way.
        new ShareAction(mContext)
                .setPlatform(share_type)//传入平台
                .withMedia(umMin)//分享内容
                .setCallback(new UMShareListener() {
                    /**分享开始的回调
                     * @param share_media 平台名称
                     */
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    /**分享成功的回调
                     * @param share_media 平台名称
                     */
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        if (listener != null) {
                            listener.onInfo("分享成功");
                        }
                    }

                    /**分享失败的回调
                     * @param share_media 平台名称
                     * @param throwable 错误原因
                     */
                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        if (listener != null) {
                            listener.onInfo("分享失败");
                        }
                    }

                    /**分享取消的回调
                     * @param share_media 平台名称
                     */
                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        if (listener != null) {
                            listener.onInfo("分享取消");
                        }
                    }
                })
                .share();
    }

    /**
     * Callers only receive the message text, so telling success, failure and cancel apart means
     * comparing against those strings.
     */
    public interface OnShareInfoListener {
        void onInfo(String message);
    }

}
