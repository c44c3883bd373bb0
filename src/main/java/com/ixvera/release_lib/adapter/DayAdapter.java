/*
 * Binds each DayBean to a selectable row showing its duration and price, and the item's select
 * flag switches both the row background and the text colors.
 */
package com.ixvera.release_lib.adapter;

import android.graphics.Color;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.release_lib.R;
import com.ixvera.release_lib.bean.DayBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class DayAdapter extends CommonQuickAdapter<DayBean> {
    public DayAdapter() {
        super(R.layout.item_release_day_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, DayBean item) {
        // The "(VIP)" suffix is added only when getVip_switch() is exactly 1. Selected rows get
        // the filled background with white text, and other rows get the outlined background with
        // the dark text color.
        helper.setText(R.id.tv_time, item.getShow_long() + (item.getVip_switch() == 1 ? "(VIP)" : "")).setText(R.id.tv_money, item.getPrice())
                .setBackgroundResource(R.id.rl_root, item.isSelect() ? R.drawable.shape_5aa4ff_999 : R.drawable.bg_bfbfbf_999_box)
                .setTextColor(R.id.tv_time, item.isSelect() ? Color.WHITE : Color.parseColor("#ff333333"))
                .setTextColor(R.id.tv_money, item.isSelect() ? Color.WHITE : Color.parseColor("#ff333333"));
    }
}
