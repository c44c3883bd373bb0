/*
 * Measures and empties the app's internal and external cache directories, walking each tree
 * recursively.
 */
package com.ixvera.base.utils;

import android.content.Context;

import java.io.File;

/**
 * 应用缓存（内部和外部 cache 目录）的大小与清理。
 */
public class CacheUtils {

    /**
     * 如 "0KB"、"512KB"、"3.25MB"、"1.20GB"。
     */
    public static String getTotalCacheSize(Context context) {
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        // Below 1 MB the value is whole kilobytes by integer division, e.g. 1500 bytes gives "1KB"
        // and under 1024 bytes gives "0KB".
        if (size < 1024 * 1024) {
            return size / 1024 + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            // Float division keeps two decimals, e.g. 3407872 bytes gives "3.25MB".
            return String.format("%.2fMB", size / (1024f * 1024));
        }
        return String.format("%.2fGB", size / (1024f * 1024 * 1024));
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        // A missing external cache directory counts as zero.
        if (file == null) {
            return 0;
        }
        File[] children = file.listFiles();
        if (children == null) {
            // listFiles returns null for a plain file, so its own length is the size.
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        // Only the contents are removed; the cache directories themselves stay.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied first, since a directory can only be deleted once it is empty.
            deleteContents(child);
            child.delete();
        }
    }
}
