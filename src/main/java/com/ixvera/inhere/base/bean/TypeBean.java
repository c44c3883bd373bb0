/*
 * Holds an id and a name with no setters, so both are fixed at construction; as a picker entry it
 * shows only the name, so an entry with a null id still displays its label.
 */
package com.ixvera.inhere.base.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * 动态分类：id 和名称（id 为 null 表示“全部”）。
 */
public class TypeBean implements Serializable, IPickerViewData {
    private String id;
    private String name;

    public TypeBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
