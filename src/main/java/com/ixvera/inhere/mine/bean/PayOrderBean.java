/*
 * Holds an order's serial string, the payable amount as a String, and int fields for pay status
 * and order timeout, each with a getter and setter.
 */
package com.ixvera.inhere.mine.bean;

public class PayOrderBean {
    private String order_sn;
    /**
     * payable_money is text, so any arithmetic on it requires parsing to a number first.
     */
    private String payable_money;
    private int pay_status;
    /**
     * order_timeout is an int that reads 0 until set. Its unit is not fixed anywhere in this
     * class.
     */
    private int order_timeout;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getPayable_money() {
        return payable_money;
    }

    public void setPayable_money(String payable_money) {
        this.payable_money = payable_money;
    }

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public int getOrder_timeout() {
        return order_timeout;
    }

    public void setOrder_timeout(int order_timeout) {
        this.order_timeout = order_timeout;
    }
}
