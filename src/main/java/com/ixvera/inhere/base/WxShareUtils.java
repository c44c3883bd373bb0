/*
 * Wraps the WeChat Open SDK for an install check and web-page sharing. Each call builds a fresh
 * IWXAPI from the application context, so no API instance is kept between calls.
 */
package com.ixvera.inhere.base;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * 微信：是否已安装、分享网页（应用 id 见 WxConstants）。
 */
public class WxShareUtils {

    private static final int THUMB_SIZE = 150;

    private static IWXAPI api(Context context) {
        // The third argument turns on signature checking.
        return WXAPIFactory.createWXAPI(context.getApplicationContext(), WxConstants.WX_APP_ID, true);
    }

    public static boolean isWxAppInstalledAndSupported(Context context) {
        return api(context).isWXAppInstalled();
    }

    /**
     * 分享网页：toSession 为 true 发给好友，false 发到朋友圈；thumb 缩成 150×150 的缩略图。
     */
    public static void shareWeb(Context context, boolean toSession, String url, String title, String description, Bitmap thumb) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Scales to exactly 150×150 regardless of aspect ratio, then compresses as JPEG at quality
        // 85; thumb must not be null.
        Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true).compress(Bitmap.CompressFormat.JPEG, 85, out);
        msg.thumbData = out.toByteArray();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is made unique per call from the current time in milliseconds.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = toSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api(context).sendReq(req);
    }
}
