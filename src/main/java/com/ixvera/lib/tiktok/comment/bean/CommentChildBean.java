/*
 * Serializable reply record holding the author id, nickname and text.
 */
package com.ixvera.lib.tiktok.comment.bean;

import java.io.Serializable;

/**
 * 评论下的一条回复。
 */
public class CommentChildBean implements Serializable {
    public String uid;
    public String nickname;
    public String content;
}
