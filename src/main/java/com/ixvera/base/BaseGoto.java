package com.ixvera.base;

import android.content.Context;
import android.content.Intent;

import com.ixvera.inhere.base.WebViewActivity;

/**
 * 页面跳转。
 */
public class BaseGoto {

    /**
     * 用 app 的 WebViewActivity（extras "title"、"link"）显示网页；link 不是 http 地址时按 HTML 文本显示。
     * 标题栏颜色和返回图标由 WebViewActivity 的布局决定，这里的 titleBarColor、backIcon、showTitle 不再另行处理。
     */
    public static void toWebView(Context context, String title, String link, int titleBarColor, int backIcon, boolean showTitle) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("link", link);
        context.startActivity(intent);
    }
}
