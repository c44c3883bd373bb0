/*
 * Binds TagBean entries as "#name" labels and shows the selected state as a check drawable to the
 * right of the text.
 */
package com.ixvera.release_lib.adapter;

import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.inhere.base.bean.TagBean;
import com.ixvera.release_lib.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class TagAdapter extends CommonQuickAdapter<TagBean> {

    public TagAdapter() {
        super(R.layout.item_select_tag);
    }

    @Override
    protected void convert(BaseViewHolder helper, TagBean item) {
        helper.setText(R.id.tv_name, "#" + item.getName());
        // Both branches set the drawables, so a recycled view drops the check when its new item is
        // unselected. Passing 0 for a side leaves that side empty.
        if (item.isSelect()) {
            ((TextView) helper.getView(R.id.tv_name)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_report_select, 0);
        } else {
            ((TextView) helper.getView(R.id.tv_name)).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }
}
