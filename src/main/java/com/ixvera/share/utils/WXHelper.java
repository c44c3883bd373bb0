/*
 * Sends web pages, images and text to WeChat through its open SDK. Each send method gets the
 * shared IWXAPI from getWXApi, which creates it once from the application context and WX_APP_ID.
 * It then builds a WXMediaMessage, usually with a thumbnail, and wraps it in a
 * SendMessageToWX.Req. The request id is a type prefix plus the current time, and the scene is
 * chat for 0 or timeline for any other value. Thumbnails are scaled to THUMB_SIZE and encoded by
 * bitmapBytes (JPEG, square crop) or bmpToByteArray (PNG).
 */
package com.ixvera.share.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.share.Constants;
import com.ixvera.share.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class WXHelper {

    /**
     * Created eagerly when the class loads; shareInstance returns this one object, so api and
     * mContext are shared by every caller.
     */
    public static WXHelper wxHelper = new WXHelper();

    /**
     * Side length in pixels of the square each thumbnail is scaled to; the scale ignores aspect
     * ratio, so a 300x600 image becomes 150x150.
     */
    private static final int THUMB_SIZE = 150;   //分享图标尺寸
    private IWXAPI api;
    private Context mContext;

    /**
     * 获取类的实例
     *
     * @return 实体类
     */
    public static WXHelper shareInstance() {
        return wxHelper;
    }

    /**
     * 获取微信接口的实例
     *
     * @param context
     * @return 微信接口实例
     */
    private IWXAPI getWXApi(Context context) {

        // mContext is overwritten on every call, but api is built only once; later contexts do not
        // change it, and it is made from the application context rather than the caller's.
        mContext = context;
        if (api == null) {
            //微信分享
            api = WXAPIFactory.createWXAPI(context.getApplicationContext(), Constants.WX_APP_ID, true);
        }
        return api;

    }

    /**
     * 分享链接 so easy
     *
     * @param title 标题
     * @param description 副标题
     * @param icon
     * @param webpageUrl
     */
    public void sendWebMessage(Context context, final String title, final String description, final String icon, final String webpageUrl, int scene) {
        api = getWXApi(context);
        //初始化一个WXWebpageObject对象，填写分享的网页链接
        final WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;           //标题
        msg.description = description; //描述
        // An empty icon uses the bundled logo and sends at once; any other value is treated as a
        // URL and loaded on a worker thread, so that request is sent later from that thread.
        if (TextUtils.isEmpty(icon)) {
            Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo);
            Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
            thumb.recycle();
            // bitmapBytes crops the thumbnail to a square, encodes it as JPEG and, with true,
            // recycles thumbBmp.
            msg.thumbData = bitmapBytes(thumbBmp, true); //设置缩略图
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The prefix followed by the millisecond clock gives each request its own transaction
            // id.
            req.transaction ="webpage"+ System.currentTimeMillis();
            req.message = msg;
            if (scene == 0) {
                req.scene = SendMessageToWX.Req.WXSceneSession;  // 设置分享给好友
            } else {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;  // 设置分享到朋友圈
            }
            api.sendReq(req);
        } else {
            //在子线程中加载网络图片
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        //网络图片
                        URL url = new URL(icon);
                        InputStream in = url.openStream();
                        Bitmap thumb = BitmapFactory.decodeStream(in);
                        in.close();
                        // decodeStream returns null for data it cannot decode; throwing
                        // IOException sends that case down the same toast path as a network
                        // failure.
                        if (thumb == null) {
                            throw new IOException("not an image: " + icon);
                        }
                        //设置分享图片的缩略图
                        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
                        thumb.recycle();
                        msg.thumbData = bitmapBytes(thumbBmp, true); //设置缩略图
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = "webpage" + System.currentTimeMillis();
                        req.message = msg;
                        if (scene == 0) {
                            req.scene = SendMessageToWX.Req.WXSceneSession;  // 设置分享给好友
                        } else {
                            req.scene = SendMessageToWX.Req.WXSceneTimeline;  // 设置分享到朋友圈
                        }
                        api.sendReq(req);
                    } catch (IOException e) {
                        // A toast needs the main thread.
                        new Handler(Looper.getMainLooper()).post(() -> ToastUtils.showCustom(context, "分享失败", 1));
                    }
                }
            }).start();

        }
    }

    //发送图片
    public void sendImgMessage(Context context, Bitmap bmp, int scene) {
        api = getWXApi(context);
        // The image object is built from the full bitmap; the thumbnail is a PNG made by
        // bmpToByteArray, which recycles the scaled copy.
        WXImageObject imgObj = new WXImageObject(bmp);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        Bitmap thumb = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        bmp.recycle();
        msg.thumbData = bmpToByteArray(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        if (scene == 0) {
            req.scene = SendMessageToWX.Req.WXSceneSession;  // 设置分享给好友
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;  // 设置分享到朋友圈
        }


        api.sendReq(req);
    }

    //本地图片路径
    public void sendImgMessage(Context context, String path, int scene) {
        File file = new File(path);
        // The file is checked before anything else, so a missing file shows a toast and returns
        // without touching the api.
        if (!file.exists()) {
            ToastUtils.showCustom(context, "文件不存在", 1);
            return;
        }

        api = getWXApi(context);

        //设置图片
        WXImageObject imgObj = new WXImageObject();
        // The image is passed by file path rather than bytes; only the thumbnail is decoded here,
        // from the same file.
        imgObj.setImagePath(path);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        Bitmap bmp = BitmapFactory.decodeFile(path);
        Bitmap thumb = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        bmp.recycle();
        msg.thumbData = bmpToByteArray(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        if (scene == 0) {
            req.scene = SendMessageToWX.Req.WXSceneSession;  // 设置分享给好友
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;  // 设置分享到朋友圈
        }
        api.sendReq(req);
    }


    //文本分享
    public void sendTextMessage(Context context, final String text, int scene) {
        api = getWXApi(context);
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;

        //用WXTextObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;

        msg.description = text;
        msg.mediaTagName = "我是mediaTagName啊";

        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "text" + System.currentTimeMillis(); //transaction字段用于唯一标识一个请求
        req.message = msg;
        if (scene == 0) {
            req.scene = SendMessageToWX.Req.WXSceneSession;  //设置分享给好友
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;  //设置分享到朋友圈
        }

        api.sendReq(req);
    }

    public byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the bytes; the array is read
        // out before close, which does nothing for ByteArrayOutputStream.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 将图片bitmap转为byte[]
     */

    public byte[] bitmapBytes(Bitmap bitmap, boolean needRecycle) {

        int Width;
        int Height;
        // 按短边截取左上角的正方形区域
        if (bitmap.getHeight() > bitmap.getWidth()) {
            Width = bitmap.getWidth();
            Height = bitmap.getWidth();

        } else {
            Width = bitmap.getHeight();
            Height = bitmap.getHeight();

        }

        // Source and destination rectangles match, so the square is copied without scaling: a
        // 150x200 input gives its top 150x150 block. RGB_565 has no alpha channel, so transparency
        // is lost.
        Bitmap bitmap1 = Bitmap.createBitmap(Width, Height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap1);
        canvas.drawBitmap(bitmap, new Rect(0, 0, Width, Height), new Rect(0, 0, Width, Height), null);
        if (needRecycle) {
            bitmap.recycle();
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // JPEG at quality 100; the cropped bitmap is always recycled after encoding, while the
        // input is recycled only when needRecycle is true.
        bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, output);
        bitmap1.recycle();
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            // ByteArrayOutputStream关闭时不会出错
        }

        return result;
    }


}
