/*
 * Holds an order number and the amount to pay, both as strings; it is Serializable so it fits in a
 * Bundle.
 */
package com.ixvera.inhere.base.bean;

import java.io.Serializable;

/**
 * 下单结果（放进 Bundle 传给支付页）。
 */
public class CreateOrderBean implements Serializable {
    private String order_sn;
    private String pay_money;

    public String getOrder_sn() {
        return order_sn;
    }

    public String getPay_money() {
        return pay_money;
    }
}
