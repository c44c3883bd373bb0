/*
 * Serializable comment record with public fields. child holds only the replies fetched so far, and
 * childPage starts at 1 in every new instance.
 */
package com.ixvera.lib.tiktok.comment.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 视频的一条评论，带它下面的前几条回复（child）和回复总数（child_count）。
 * childPage：下一次“展开更多回复”要取的回复页。
 */
public class CommentBean implements Serializable {
    public int id;
    public String video_id;
    public String uid;
    public String nickname;
    public String avatar;
    public String content;
    public int child_count;
    public List<CommentChildBean> child;
    public int childPage = 1;
}
