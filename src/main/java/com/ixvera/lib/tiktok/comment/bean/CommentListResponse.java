/*
 * Response wrapper for one page of comments. total is a primitive and reads 0 when not set, while
 * data and its list have no default.
 */
package com.ixvera.lib.tiktok.comment.bean;

import com.ixvera.network.noHttp.bean.BaseResponse;

import java.util.List;

/**
 * 一页评论：data.total 为评论总数，data.data 为这一页的评论。
 */
public class CommentListResponse extends BaseResponse {
    public Page data;

    public static class Page {
        public int total;
        public List<CommentBean> data;
    }
}
