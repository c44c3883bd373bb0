/*
 * Turns an UpdaterConfig into a system download request and hands it to the DownloadManager
 * through one shared instance; the system then runs the transfer and its notification.
 */
package com.ixvera.base.updater;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/**
 * 用系统 DownloadManager 下载 fileUrl 指向的文件（通知栏显示进度，完成后点通知打开/安装），
 * 文件存到应用的外部 Download 目录。
 */
public class Updater {

    private static final Updater INSTANCE = new Updater();

    public static Updater get() {
        return INSTANCE;
    }

    public void download(UpdaterConfig config) {
        Uri uri = Uri.parse(config.fileUrl);
        // The saved file takes the URL's last path segment as its name, so a path ending in
        // app.apk saves as app.apk in the app's external Downloads folder.
        DownloadManager.Request request = new DownloadManager.Request(uri)
                .setTitle(config.title)
                .setDescription(config.description)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(config.context, Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());
        DownloadManager manager = (DownloadManager) config.context.getSystemService(Context.DOWNLOAD_SERVICE);
        // enqueue returns at once; the transfer runs in the system download service.
        manager.enqueue(request);
    }
}
