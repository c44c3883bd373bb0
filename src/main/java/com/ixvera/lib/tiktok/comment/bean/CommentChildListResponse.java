/*
 * Response wrapper whose data.data holds one page of replies; neither level has a default, so
 * readers must check both for null.
 */
package com.ixvera.lib.tiktok.comment.bean;

import com.ixvera.network.noHttp.bean.BaseResponse;

import java.util.List;

/**
 * 一条评论下的一页回复（data.data）。
 */
public class CommentChildListResponse extends BaseResponse {
    public Page data;

    public static class Page {
        public List<CommentChildBean> data;
    }
}
