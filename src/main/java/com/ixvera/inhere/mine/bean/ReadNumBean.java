/*
 * Holds one unread total; 0 when absent, same as no unread.
 */
package com.ixvera.inhere.mine.bean;

/**
 * 未读消息数（/api/notice/get_read_num）。
 */
public class ReadNumBean {
    private int total;

    public int getTotal() {
        return total;
    }
}
