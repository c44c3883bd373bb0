/*
 * Wraps one page of follow data in a private nested object. The getters hide that nesting and
 * return an empty list or 0 when data itself is missing.
 */
package com.ixvera.inhere.mine.bean;

import com.ixvera.network.noHttp.bean.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 关注和粉丝列表（/api/v1/60d9aaf19f356 {page, search}）：两种请求的参数一样，所以回复里同时带着
 * 这一页的关注（attention）和粉丝（fans），各页面读自己的一份；*_num 为总数。未登录时 data 为空。
 */
public class FollowOrAttentionBean extends BaseResponse {
    private Lists data;

    public List<FollowUserBean> getAttention() {
        // A new empty list on each call when data is null; when data exists but attention is
        // absent, this returns null rather than an empty list.
        return data == null ? new ArrayList<>() : data.attention;
    }

    public List<FollowUserBean> getFans() {
        // Same rule as getAttention: null comes back if data exists without fans.
        return data == null ? new ArrayList<>() : data.fans;
    }

    public int getAttention_num() {
        return data == null ? 0 : data.attention_num;
    }

    public int getFans_num() {
        return data == null ? 0 : data.fans_num;
    }

    private static class Lists implements Serializable {
        private List<FollowUserBean> attention;
        private List<FollowUserBean> fans;
        private int attention_num;
        private int fans_num;
    }
}
