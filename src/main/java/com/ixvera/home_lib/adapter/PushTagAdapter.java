/*
 * Shows each pushed tag's name with a leading "#" in the item_search_hot layout, so a tag named
 * travel reads #travel.
 */
package com.ixvera.home_lib.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.home_lib.R;
import com.ixvera.inhere.base.bean.TagBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class PushTagAdapter extends CommonQuickAdapter<TagBean> {
    public PushTagAdapter() {
        super(R.layout.item_search_hot);
    }

    @Override
    protected void convert(BaseViewHolder holder, TagBean item) {
        holder.setText(R.id.tv_content,"#"+item.getName());
    }
}
