/*
 * Saves a bitmap into the system image store and reports the result with a toast.
 */
package com.ixvera.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

/**
 * 保存图片到系统相册。
 */
public class SharleyUtil {

    /**
     * 以 picName 为标题把 bmp 存进相册（MediaStore），成功或失败都会提示。
     */
    public static void saveBmp2Gallery(Context context, Bitmap bmp, String picName) {
        // insertImage returns the new image's URI as a string, or null when saving fails, which
        // picks the message.
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bmp, picName, null);
        ToastUtils.show(context, uri != null ? "已保存到相册" : "保存失败");
    }
}
