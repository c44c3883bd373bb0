/*
 * Holds a single id with a getter but no setter.
 */
package com.ixvera.release_lib.bean;

import java.io.Serializable;

/**
 * 发布结果：新动态的 id（交给发布天数页）。
 */
public class ReleaseBean implements Serializable {
    private String id;

    public String getId() {
        return id;
    }
}
