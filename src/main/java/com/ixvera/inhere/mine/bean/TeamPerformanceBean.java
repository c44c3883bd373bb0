/*
 * Read-only, serializable row with the same two string fields as TeamBean, id and name, but no
 * type.
 */
package com.ixvera.inhere.mine.bean;

import java.io.Serializable;

/**
 * 团队业绩、带货数据列表的一行（与团队成员同一个请求）：成员的用户 id、昵称。
 */
public class TeamPerformanceBean implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
