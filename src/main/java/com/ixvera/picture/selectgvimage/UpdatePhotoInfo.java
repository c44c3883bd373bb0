/*
 * Data holder with public mutable fields and no behavior of its own.
 */
package com.ixvera.picture.selectgvimage;

/**
 * 选中的照片：本地路径和大小（KB）。
 */
public class UpdatePhotoInfo {
    public String localPath;
    public int photoSize;
}
