/*
 * Built on the client through the constructor; select is the only field that changes afterwards.
 */
package com.ixvera.inhere.mine.bean;

/**
 * 充值金额选项（/api/v1/5d7868c138418 group=0）：name 为显示的金额，id 为下单的 product_id，
 * money 到账金额，price 支付金额，give 赠送金额；select 为列表里是否选中。
 */
public class RechargeBean {
    private boolean select;
    private String name;
    private int id;
    private String money;
    private String price;
    private String give;

    public RechargeBean(boolean select, String name, int id, String money, String price, String give) {
        this.select = select;
        this.name = name;
        this.id = id;
        this.money = money;
        this.price = price;
        this.give = give;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Marks only this option; clearing the previous choice is left to the caller.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}
