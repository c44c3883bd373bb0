/*
 * Read-only notice with a title, content and createtime in seconds. The list page multiplies
 * createtime by 1000 before formatting it.
 */
package com.ixvera.message_lib.bean;

/**
 * 消息（/api/notice/notice_list）：createtime 为秒。
 */
public class NoticeBean {
    private String title;
    private String content;
    private long createtime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getCreatetime() {
        return createtime;
    }
}
