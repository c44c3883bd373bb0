/*
 * Read-only duration option, apart from its selection flag.
 */
package com.ixvera.release_lib.bean;

import java.io.Serializable;

/**
 * 发布时长：show_long 显示的时长，price 价格，vip_switch 为 1 时仅会员可选。
 */
public class DayBean implements Serializable {
    private String id;
    private String show_long;
    private String price;
    private int vip_switch;
    /**
     * The only field with a setter; the others have no writer here, so they can only be filled
     * reflectively, for example by a JSON parser.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public String getShow_long() {
        return show_long;
    }

    public String getPrice() {
        return price;
    }

    public int getVip_switch() {
        return vip_switch;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
