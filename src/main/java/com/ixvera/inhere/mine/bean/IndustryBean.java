/*
 * Industry option with an int id for submission and a name for display; the picker text is the
 * name alone.
 */
package com.ixvera.inhere.mine.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * 大师入驻可选的行业（/api/v2/6115280beaed2），在选择器里显示 name。
 */
public class IndustryBean implements IPickerViewData, Serializable {
    private int id;
    private String name;

    public int getId() {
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
