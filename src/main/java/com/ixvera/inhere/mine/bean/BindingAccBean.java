/*
 * Read-only account fields with no setters; any field absent from the reply stays null, so callers
 * check the bank fields before use.
 */
package com.ixvera.inhere.mine.bean;

/**
 * 已绑定的提现账户（/api/v2/5d7b9bd1c7d7c）：实名、收款二维码；银行卡另有卡号 account_id、
 * 开户行 bank_name 与银行名称 bank_namea（与绑定时提交的字段同名）。
 */
public class BindingAccBean {
    private String true_name;
    private String qrcode;
    private String account_id;
    private String bank_name;
    private String bank_namea;

    public String getTrue_name() {
        return true_name;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getAccount_id() {
        return account_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_namea() {
        return bank_namea;
    }
}
