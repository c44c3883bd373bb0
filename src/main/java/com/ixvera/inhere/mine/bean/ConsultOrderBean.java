/*
 * Serializable, read-only row that exposes only who placed the order.
 */
package com.ixvera.inhere.mine.bean;

import java.io.Serializable;

/**
 * 咨询订单（/api/v1/60d9aaf19f356 {page}，回复为不带外壳的列表）：下单用户的 id 与昵称。
 */
public class ConsultOrderBean implements Serializable {
    private String user_id;
    private String user_nickname;

    public String getUser_id() {
        return user_id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }
}
