/*
 * Plain holder for the signed-in user's profile. Only mobile can be changed after creation; every
 * other field has no setter, so its value comes from whatever builds the object. Unset strings
 * stay null and unset ints stay 0.
 */
package com.ixvera.inhere.base.bean;

/**
 * 登录用户（AccountManger 用 SPUtils 以 "user_info" 保存）。sex："0" 保密，"1" 男，其它 女；group_id 为 2 是会员。
 */
public class UserInfo {
    private String id;
    private String token;
    private String avatar;
    private String username;
    private String mobile;
    private String sex;
    private String birthday;
    private String user_record;
    /**
     * Stays 0 when absent, which is not the member value 2, so a missing group reads as
     * non-member.
     */
    private int group_id;
    private String start_time;
    private String end_time;
    /**
     * These three counters default to 0 when absent, the same as a real zero count.
     */
    private int fabulous_num;
    private int collection_num;
    private int footprint_num;

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUsername() {
        return username;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Only setter in the class, so a changed mobile number can be written into the existing
     * object.
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getUser_record() {
        return user_record;
    }

    public int getGroup_id() {
        return group_id;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public int getFabulous_num() {
        return fabulous_num;
    }

    public int getCollection_num() {
        return collection_num;
    }

    public int getFootprint_num() {
        return footprint_num;
    }
}
