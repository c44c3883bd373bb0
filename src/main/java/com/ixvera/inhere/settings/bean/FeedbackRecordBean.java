/*
 * Read-only record of one submitted feedback: the user's text, contact, type, images and time,
 * plus the reply state. It has getters only, so nothing in it changes once it is built.
 */
package com.ixvera.inhere.settings.bean;

import java.util.List;

/**
 * 反馈记录（/api/user/feedback_log 的 list）：status 为 1 时 call_back 是回复内容。
 */
public class FeedbackRecordBean {
    private String avatar;
    /**
     * Nothing initialises this list, so it can be null when the record carries no images.
     */
    private List<String> images;
    private String back_text;
    private String contact;
    private String type;
    private String createtime;
    private String call_back;
    /**
     * A primitive int, so it reads 0 when the data has no status, which is not the value 1 that
     * marks a reply.
     */
    private int status;

    public String getAvatar() {
        return avatar;
    }

    public List<String> getImages() {
        return images;
    }

    public String getBack_text() {
        return back_text;
    }

    public String getContact() {
        return contact;
    }

    public String getType() {
        return type;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getCall_back() {
        return call_back;
    }

    public int getStatus() {
        return status;
    }
}
