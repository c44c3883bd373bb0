/*
 * Lists wallet balance changes in item_wallet_detail, one row for each record, showing its remark,
 * its creation time and its signed amount.
 */
package com.ixvera.inhere.mine.adapter;

import android.content.Context;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.inhere.mine.R;
import com.ixvera.inhere.mine.bean.MoneyDetailBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class UserWalletAdapter extends CommonQuickAdapter<MoneyDetailBean.DataBean> {

    private Context mContext;
    private int type = 0;

    public UserWalletAdapter(Context context, int type) {
        super(R.layout.item_wallet_detail);
        mContext = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, MoneyDetailBean.DataBean data) {
        if (holder != null) {
            holder.setText(R.id.tv_name, data.getRemark());
            holder.setText(R.id.tv_time, data.getCreate_time());
            // Amounts containing "-" are shown as they are and all others get a leading "+":
            // "10.00" shows as "+10.00", while "-5.00" stays "-5.00". change_money must not be
            // null, because contains is called on it.
            if (data.getChange_money().contains("-")) {
                holder.setText(R.id.tv_money, data.getChange_money());
                holder.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.black));
            } else {
                holder.setText(R.id.tv_money, "+" + data.getChange_money());
                holder.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.black));
            }
        }
    }
}
