/*
 * Shows past search keywords, one per row, from the list passed to the constructor.
 */
package com.ixvera.home_lib.adapter;

import android.widget.TextView;

import com.ixvera.home_lib.R;
import com.ixvera.home_lib.bean.HisBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SearchHistoryAdapter extends BaseQuickAdapter<HisBean, BaseViewHolder> {
    public SearchHistoryAdapter(List<HisBean> list) {
        super(R.layout.item_search_history, list);
        // Taps on the delete icon go to the item-child-click listener the host sets on this
        // adapter, together with the row's position.
        addChildClickViewIds(R.id.iv_del);
    }

    @Override
    protected void convert(BaseViewHolder holder, HisBean item) {
        ((TextView)holder.getView(R.id.tv_content)).setText(item.getKeyword());
    }
}
