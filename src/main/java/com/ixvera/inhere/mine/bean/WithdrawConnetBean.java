/*
 * Holds the text of one rule only; a list of these makes up the rules.
 */
package com.ixvera.inhere.mine.bean;

/**
 * 一条提现规则（/api/v1/5ff560e8c3278）。
 */
public class WithdrawConnetBean {
    private String content;

    public String getContent() {
        return content;
    }
}
