/*
 * Single shared instance that reports a file's length in bytes.
 */
package com.ixvera.base.utils;

import android.content.Context;

import java.io.File;

/**
 * 文件工具。
 */
public class FileUtil {

    private static final FileUtil INSTANCE = new FileUtil();

    public static FileUtil getInstance() {
        return INSTANCE;
    }

    /**
     * 文件大小（字节），文件不存在时为 0。
     */
    public long getFileSizeL(Context context, String path) {
        // The path must not be null, since File rejects a null path.
        return new File(path).length();
    }
}
