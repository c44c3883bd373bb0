/*
 * Shows each TagBean as a single text label with "#" before its name; unlike TagAdapter, it does
 * not render the select flag.
 */
package com.ixvera.release_lib.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.inhere.base.bean.TagBean;
import com.ixvera.release_lib.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ReleaseTagAdapter extends CommonQuickAdapter<TagBean> {

    public ReleaseTagAdapter() {
        super(R.layout.item_release_tag);
    }

    @Override
    protected void convert(BaseViewHolder helper, TagBean item) {
        helper.setText(R.id.tv_tag, "#" + item.getName());
    }
}
