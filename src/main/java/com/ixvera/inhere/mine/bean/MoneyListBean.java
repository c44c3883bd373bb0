/*
 * One page of withdrawal records, each with amount, request time and review status.
 */
package com.ixvera.inhere.mine.bean;

import java.util.List;

/**
 * 提现记录的一页（/api/v2/61139c07f0cce）。
 */
public class MoneyListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 一次提现：金额、申请时间、审核状态（0 审核中，1 已到账，2 审核驳回）。
     */
    public static class DataBean {
        /**
         * Amount kept as text; nothing here parses it.
         */
        private String cash_fee;
        private String create_time;
        /**
         * Stays 0 when absent, which is the in-review value.
         */
        private int check_status;

        public String getCash_fee() {
            return cash_fee;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getCheck_status() {
            return check_status;
        }
    }
}
