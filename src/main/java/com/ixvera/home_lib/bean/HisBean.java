/*
 * Holds one search-history entry, its numeric id and keyword text, as a Serializable value.
 */
package com.ixvera.home_lib.bean;

import java.io.Serializable;

/**
 * 搜索历史（/api/dynamic/search_log）：id 用于删除单条。
 */
public class HisBean implements Serializable {
    private int id;
    private String keyword;

    public int getId() {
        return id;
    }

    public String getKeyword() {
        return keyword;
    }
}
