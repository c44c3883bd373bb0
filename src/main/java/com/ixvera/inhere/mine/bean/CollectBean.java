/*
 * Wraps a list of InhereBean items in one data field; getData returns null until the field has
 * been set.
 */
package com.ixvera.inhere.mine.bean;

import com.ixvera.inhere.base.bean.InhereBean;

import java.util.List;

public class CollectBean {

    private List<InhereBean> data;

    public List<InhereBean> getData() {
        return data;
    }

    public void setData(List<InhereBean> data) {
        this.data = data;
    }
}
