/*
 * Read-only, serializable row; is_follow stays 0 when the key is absent, which matches neither 1
 * nor 2.
 */
package com.ixvera.inhere.mine.bean;

import java.io.Serializable;

/**
 * 关注、粉丝列表的一行：对方的 id、昵称、头像；is_follow 为 1 表示单向关注，2 表示互相关注。
 */
public class FollowUserBean implements Serializable {
    private String user_id;
    private String user_nickname;
    private String head_img;
    private int is_follow;

    public String getUser_id() {
        return user_id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getHead_img() {
        return head_img;
    }

    public int getIs_follow() {
        return is_follow;
    }
}
