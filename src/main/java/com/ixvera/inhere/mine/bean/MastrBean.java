/*
 * Read-only, serializable snapshot of one application. employ_id pairs with employ_id_text and
 * scope_id with scope_id_text.
 */
package com.ixvera.inhere.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 自己的大师入驻申请（/api/v2/611526349bc8b）；status 0 审核中，1 已通过，2 审核失败。
 * scope_id 为 "3,7"，*_text 为行业与领域的名称。
 */
public class MastrBean implements Serializable {
    private String name;
    private String age;
    private String mobile;
    private String introduction;
    private String video;
    private int employ_id;
    private String employ_id_text;
    /**
     * Ids joined by commas in one string, e.g. "3,7" splits into ids 3 and 7; the matching names
     * come as a list in scope_id_text.
     */
    private String scope_id;
    private List<String> scope_id_text;
    /**
     * Stays 0 when absent, the in-review value, so a missing status reads as under review.
     */
    private int status;

    public String getName() {
        return name;
    }

    public String getAge() {
        return age;
    }

    public String getMobile() {
        return mobile;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getVideo() {
        return video;
    }

    public int getEmploy_id() {
        return employ_id;
    }

    public String getEmploy_id_text() {
        return employ_id_text;
    }

    public String getScope_id() {
        return scope_id;
    }

    public List<String> getScope_id_text() {
        return scope_id_text;
    }

    public int getStatus() {
        return status;
    }
}
