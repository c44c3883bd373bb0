/*
 * Mutable holder filled through setters before it is submitted; any field never set stays null.
 */
package com.ixvera.inhere.mine.bean;

/**
 * 修改资料提交的字段：头像地址、昵称、性别（"0" 保密，"1" 男，"2" 女）、生日 yyyy-MM-dd。
 */
public class ChangeInfoRequest {
    private String imgHeader;
    private String nickName;
    /**
     * Sex is kept as a text code, not an int, so it is compared as a string.
     */
    private String sex;
    /**
     * Month and day are two digits each, e.g. month 5 day 1 is written -05-01.
     */
    private String birthday;

    public String getImgHeader() {
        return imgHeader;
    }

    public void setImgHeader(String imgHeader) {
        this.imgHeader = imgHeader;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
