package com.ixvera.inhere.base.app;

import android.text.TextUtils;

/**
 * 请求url拼接操作
 *
 */
public class BaseRequestApi {

    public static final String URL_HOST = "https://app.example";         //请求地址

    public static final String URL_UPLOAD = "/api/common/uploads";       //上传图片

    /**
     * 拼接接口。默认的url后通
     * @param suffix  后通接口
     * @return  拼接后接口
     */
    public static String getUrl(String suffix) {
		// Any value starting with "http" (also "https") passes through unchanged; "/api/x" becomes
		// URL_HOST + "/api/x". A null suffix throws.
		if(suffix.startsWith("http")){
			return suffix;
		}
        return URL_HOST + suffix;
    }
    /**
     * 拼接接口
     *
     * @param host   前通接口
     * @param suffix 后通接口
     * @return 拼接后接口
     */
    public static String getUrl(String host, String suffix) {
        return host + suffix;
    }
    /**
     * 获取图片地址
     *
     * @param url 地址
     * @return 完整图片地址
     */
    public static String getImageUrl(String url) {
        // Null or empty input gives an empty string rather than the bare host.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.startsWith("http")) {
            return url;
        }
        return URL_HOST + url;
    }
}
