/*
 * Binds each VipBean to an item_vip row, showing name, price and duration text, and marks the
 * selected plan with an icon and a different border.
 */
package com.ixvera.inhere.mine.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.inhere.mine.R;
import com.ixvera.inhere.mine.bean.VipBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class VipAdapter extends CommonQuickAdapter<VipBean> {

    public VipAdapter() {
        super(R.layout.item_vip);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipBean item) {
        // isSelect() controls both the tick icon and the root background, so a row's selection
        // state always shows in both at once. The price is passed through StringUtils.changTVsize
        // with a 0.6f factor rather than set directly.
        helper.setVisible(R.id.iv_select, item.isSelect())
                .setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_money, StringUtils.changTVsize(item.getPrice(), 0.6f))
                .setText(R.id.tv_time, item.getShow_long())
                .setBackgroundResource(R.id.ll_root, item.isSelect() ? R.drawable.shape_5aa4ff_4_box : R.drawable.shape_cee1e6_4_box);
    }
}
