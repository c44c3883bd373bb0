/*
 * One page of balance detail rows, plus a type tag set on the client after parsing.
 */
package com.ixvera.inhere.mine.bean;

import java.util.List;

/**
 * 余额明细（/api/v2/611f61b8872e0）：data 为明细行；type 由列表页记下它来自哪种明细。
 */
public class MoneyDetailBean {
    private List<DataBean> data;
    /**
     * Has no getter in this class; it is only written through setType.
     */
    private int type;

    public List<DataBean> getData() {
        return data;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 一条明细：说明、时间、变动金额（支出带 "-"）。
     */
    public static class DataBean {
        private String remark;
        private String create_time;
        /**
         * Kept as text with its sign, e.g. "-20.00" for a spend; no parsing or arithmetic happens
         * here.
         */
        private String change_money;

        public String getRemark() {
            return remark;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getChange_money() {
            return change_money;
        }
    }
}
