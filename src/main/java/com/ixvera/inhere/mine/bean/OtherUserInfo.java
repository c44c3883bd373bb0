/*
 * Read-only header for another user; the two counts are ints that stay 0 when the reply omits
 * them, while absent strings stay null.
 */
package com.ixvera.inhere.mine.bean;

/**
 * 他人主页头部（/api/common/get_his_info）：头像、昵称、获赞数、收藏数。
 */
public class OtherUserInfo {
    private String avatar;
    private String username;
    private int fabulous_num;
    private int collection_num;

    public String getAvatar() {
        return avatar;
    }

    public String getUsername() {
        return username;
    }

    public int getFabulous_num() {
        return fabulous_num;
    }

    public int getCollection_num() {
        return collection_num;
    }
}
