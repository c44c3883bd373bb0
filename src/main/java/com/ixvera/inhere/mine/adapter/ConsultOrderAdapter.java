/*
 * Fills item_consult_order rows from ConsultOrderBean items and forwards taps on the delete and
 * view buttons to an OnChildClick listener. Each tap sends the item's user id as a string together
 * with the row's adapter position read at the moment of the tap. The listener is supplied through
 * setOnChildClick and is called without a null check.
 */
package com.ixvera.inhere.mine.adapter;

import android.view.View;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.inhere.mine.R;
import com.ixvera.inhere.mine.bean.ConsultOrderBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ConsultOrderAdapter extends CommonQuickAdapter<ConsultOrderBean> {

    /**
     * Must be set before any row button is tapped, because both click handlers call it directly.
     */
    private OnChildClick onChildClick;

    public void setOnChildClick(OnChildClick onChildClick) {
        this.onChildClick = onChildClick;
    }

    public ConsultOrderAdapter() {
        super(R.layout.item_consult_order);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ConsultOrderBean item) {
        baseViewHolder.setText(R.id.tv_order_no, item.getUser_nickname());
        baseViewHolder.setText(R.id.tv_type, item.getUser_nickname());
        baseViewHolder.setText(R.id.tv_name, item.getUser_nickname());
        baseViewHolder.setText(R.id.tv_time, item.getUser_nickname());
        // The duration text gets the suffix 分钟 (minutes) and the money text a leading ¥.
        baseViewHolder.setText(R.id.tv_time_date, item.getUser_nickname() + "分钟");
        baseViewHolder.setText(R.id.tv_money, "¥" + item.getUser_nickname());
        baseViewHolder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read inside the click, so it reflects any row moves made
                // after binding.
                onChildClick.goDelete(String.valueOf(item.getUser_id()), baseViewHolder.getAdapterPosition());
            }
        });
        baseViewHolder.getView(R.id.tv_see).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChildClick.goSee(String.valueOf(item.getUser_id()), baseViewHolder.getAdapterPosition());
            }
        });
    }

    public interface OnChildClick {
        void goDelete(String id, int position);

        void goSee(String id, int position);
    }
}
