/*
 * Read-only, serializable member row; type stays 0 when absent, which reads as a direct member.
 */
package com.ixvera.inhere.mine.bean;

import java.io.Serializable;

/**
 * 团队成员（/api/v1/5d7868c138418 {page, type, userid}）：用户 id、昵称，type 0 为直推会员，1 为房间会员。
 */
public class TeamBean implements Serializable {
    private String id;
    private String name;
    private int type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
