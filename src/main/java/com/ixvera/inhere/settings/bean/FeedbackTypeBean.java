/*
 * Mutable holder that pairs a feedback type title with a selected flag that can be toggled in
 * place.
 */
package com.ixvera.inhere.settings.bean;

/**
 * 意见反馈类型（站点配置 back_type 的名称），select 为是否选中。
 */
public class FeedbackTypeBean {
    private String title;
    private boolean select;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
