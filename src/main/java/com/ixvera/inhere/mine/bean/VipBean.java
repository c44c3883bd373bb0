/*
 * Read-only plan fields plus a mutable select flag; price is text. Setting one plan selected does
 * not clear the others, so the list must do that.
 */
package com.ixvera.inhere.mine.bean;

/**
 * 会员套餐（/api/common/v_goods_list）；select 为列表里是否选中。
 */
public class VipBean {
    private String id;
    private String name;
    private String price;
    private String show_long;
    private boolean select;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getShow_long() {
        return show_long;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
