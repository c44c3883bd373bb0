/*
 * Renders withdrawal records as rows showing the amount with a leading minus sign, the creation
 * time, and a status label whose text and colour depend on check_status.
 */
package com.ixvera.inhere.mine.adapter;

import android.content.Context;
import android.graphics.Color;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.inhere.mine.R;
import com.ixvera.inhere.mine.bean.MoneyListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class WithdrawalDetailAdapter extends CommonQuickAdapter<MoneyListBean.DataBean> {

    public WithdrawalDetailAdapter(Context context) {
        super(R.layout.item_waithdraw_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneyListBean.DataBean item) {
        // The minus is added by string concatenation, so the fee appears as given with "-" in
        // front, e.g. 12.50 shows as "-12.50".
        helper.setText(R.id.tv_money, "-" + item.getCash_fee());
        helper.setText(R.id.tv_time, item.getCreate_time());
        // Statuses 0 and 1 are shown in black and 2 in red. Any other value matches no case, so
        // this method leaves tv_type's text and colour unchanged.
        switch (item.getCheck_status()) {
            case 0:
                helper.setText(R.id.tv_type, "审核中");
                helper.setTextColor(R.id.tv_type, Color.parseColor("#000000"));
                break;
            case 1:
                helper.setText(R.id.tv_type, "已到账");
                helper.setTextColor(R.id.tv_type, Color.parseColor("#000000"));
                break;
            case 2:
                helper.setText(R.id.tv_type, "审核驳回");
                helper.setTextColor(R.id.tv_type, Color.parseColor("#FF2754"));
                break;
        }
    }
}
