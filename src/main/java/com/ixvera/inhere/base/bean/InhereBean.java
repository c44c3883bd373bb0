/*
 * Pairs a saved-record row with the post it points to; the row's own id and list_id are separate
 * from dynamic's id, and select is a local flag that changes only through setSelect.
 */
package com.ixvera.inhere.base.bean;

/**
 * 收藏/足迹的一行：记录本身（id、list_id、时间、是否点赞）和所指的动态 dynamic。
 */
public class InhereBean {
    private String id;
    private String list_id;
    private String createtime_text;
    private int is_fabulous;
    private HomeListBean dynamic;
    private boolean select;

    public String getId() {
        return id;
    }

    public String getList_id() {
        return list_id;
    }

    public String getCreatetime_text() {
        return createtime_text;
    }

    public int getIs_fabulous() {
        return is_fabulous;
    }

    public HomeListBean getDynamic() {
        return dynamic;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
