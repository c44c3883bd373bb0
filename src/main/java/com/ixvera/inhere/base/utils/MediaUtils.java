/*
 * Extracts a video's first frame off the main thread and returns it as a cache file on the main
 * thread. Each call starts its own thread; a Handler on the main looper carries the result back,
 * so listener code can touch views.
 */
package com.ixvera.inhere.base.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashMap;

/**
 * 视频相关。
 */
public class MediaUtils {

    /**
     * 在后台线程取视频（本地路径或网络地址）的第一帧，存成缓存目录里的 jpg，
     * 再在主线程回调；取不到时回调 null。
     */
    public static void getImageForVideo(String videoPath, OnLoadVideoImageListener listener) {
        // Bound to the main looper explicitly, so this works whichever thread the caller is on.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            File file = null;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                // Addresses starting with "http" use the overload that takes headers, passed empty
                // here; anything else is treated as a local path.
                if (videoPath.startsWith("http")) {
                    retriever.setDataSource(videoPath, new HashMap<>());
                } else {
                    retriever.setDataSource(videoPath);
                }
                Bitmap frame = retriever.getFrameAtTime();
                if (frame != null) {
                    // The name comes from the path's hash code, so the same path overwrites the
                    // same cache file, and two paths with equal hashes share one file.
                    file = new File(Utils.getApp().getCacheDir(), "video_" + videoPath.hashCode() + ".jpg");
                    try (OutputStream out = new FileOutputStream(file)) {
                        frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    }
                }
            } catch (Exception e) {
                // Any failure, including one while writing, drops the reference, so the listener
                // gets null even if a partial file was written.
                file = null;
            } finally {
                try {
                    // Released on every path; errors from release are swallowed so the callback
                    // still runs.
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
            // Copied into an effectively final local so the lambda can capture it.
            File result = file;
            main.post(() -> listener.onLoadImage(result));
        }).start();
    }

    public interface OnLoadVideoImageListener {
        void onLoadImage(File file);
    }
}
