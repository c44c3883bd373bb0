/*
 * Generic wrapper holding one page of items of type T.
 */
package com.ixvera.inhere.base.bean;

import java.util.List;

/**
 * 分页列表：data.list。
 */
public class ListBean<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
