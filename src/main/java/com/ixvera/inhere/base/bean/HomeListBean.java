/*
 * Describes one post for list and map display: position, text, time, address, cover image, like
 * count and flag, plus nested author and category. Every server field is read-only, and select is
 * the one mutable field.
 */
package com.ixvera.inhere.base.bean;

/**
 * 一条动态（首页地图/列表、搜索结果、用户主页）；select 为地图上是否选中。
 */
public class HomeListBean {
    private String id;
    private double latitude;
    private double longitude;
    private String content;
    private String createtime;
    private String address;
    private String image;
    private int fabulous_num;
    /**
     * The like flag keeps the server's int form, unlike the local boolean select.
     */
    private int is_fabulous;
    private UserBean user;
    private CategoryBean category;
    /**
     * Defaults to false and changes only through setSelect.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getAddress() {
        return address;
    }

    public String getImage() {
        return image;
    }

    public int getFabulous_num() {
        return fabulous_num;
    }

    public int getIs_fabulous() {
        return is_fabulous;
    }

    public UserBean getUser() {
        return user;
    }

    public CategoryBean getCategory() {
        return category;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Author summary with avatar URL, username and is_vip as an int.
     */
    public static class UserBean {
        private String avatar;
        private String username;
        private int is_vip;

        public String getAvatar() {
            return avatar;
        }

        public String getUsername() {
            return username;
        }

        public int getIs_vip() {
            return is_vip;
        }
    }

    /**
     * 分类，image 为地图标记图标。
     */
    public static class CategoryBean {
        private String image;

        public String getImage() {
            return image;
        }
    }
}
