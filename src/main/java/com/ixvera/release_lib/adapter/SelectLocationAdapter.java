/*
 * Lists SelectLocationBean entries, showing the point's title and a one-line address, with a tick
 * visible only on the selected item.
 */
package com.ixvera.release_lib.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.release_lib.R;
import com.ixvera.release_lib.bean.SelectLocationBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SelectLocationAdapter extends CommonQuickAdapter<SelectLocationBean> {

    public SelectLocationAdapter() {
        super(R.layout.item_select_location);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectLocationBean item) {
        // The address joins province, city, ad name and snippet with no separators. getPoiItem()
        // must be non-null, or binding throws.
        helper.setText(R.id.tv_title, item.getPoiItem().getTitle())
                .setText(R.id.tv_des, item.getPoiItem().getProvinceName() + item.getPoiItem().getCityName() + item.getPoiItem().getAdName() + item.getPoiItem().getSnippet())
                .setVisible(R.id.iv_select, item.isSelect());
    }
}
