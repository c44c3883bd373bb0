/*
 * Read-only, serializable id and name for one area; the id is a string.
 */
package com.ixvera.inhere.mine.bean;

import java.io.Serializable;

/**
 * 大师入驻可选的擅长领域（/api/v2/6115290617219），GoodDialog 里多选。
 */
public class ScopeBean implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
