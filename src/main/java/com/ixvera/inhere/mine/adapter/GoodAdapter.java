/*
 * Shows each TypeBean's name as a label in item_good, filled with white text when the bean is
 * checked and light with dark text when it is not. Selection lives in the beans, so a caller
 * changes isCheck and rebinds the row to update how it looks.
 */
package com.ixvera.inhere.mine.adapter;

import android.graphics.Color;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.inhere.mine.R;
import com.ixvera.inhere.mine.bean.TypeBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class GoodAdapter extends CommonQuickAdapter<TypeBean> {
    public GoodAdapter() {
        super(R.layout.item_good);
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, TypeBean detailTypeBean) {
        baseViewHolder.setText(R.id.tv_skill,detailTypeBean.getName());
        // Both branches set background and text color, so a reused row never keeps the colors of
        // the item it showed before.
        if (detailTypeBean.isCheck()) {
            baseViewHolder.setBackgroundResource(R.id.tv_skill, R.drawable.shape_ff2754_999).
                    setTextColor(R.id.tv_skill, Color.parseColor("#ffffff"));
        } else {
            baseViewHolder.setBackgroundResource(R.id.tv_skill, R.drawable.shape_f6f7f9_999).
                    setTextColor(R.id.tv_skill, Color.parseColor("#333333"));
        }


    }
}
