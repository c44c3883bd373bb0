/*
 * Carries one image address with a selection flag; only select can be changed through this class.
 */
package com.ixvera.release_lib.bean;

import java.io.Serializable;

/**
 * 内置图片：图片地址，select 表示是否选中。
 */
public class ImageSelectBean implements Serializable {
    private String image;
    private boolean select;

    public String getImage() {
        return image;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
