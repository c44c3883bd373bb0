/*
 * Lays out recharge amount options in item_recharge, highlighting the option whose bean is
 * selected and passing every tap on an option to the listener given to the constructor. The amount
 * label is the bean's trimmed name followed by 元, passed through changTVsize so the 元 part is
 * drawn smaller than the number. Which option is selected is kept in the beans, and this adapter
 * only displays it.
 */
package com.ixvera.inhere.mine.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.inhere.mine.R;
import com.ixvera.inhere.mine.bean.RechargeBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RechargeAdapter extends CommonQuickAdapter<RechargeBean> {
    private OnItemClickListener listener;
    private Context mContext;
    private List<RechargeBean> list = new ArrayList<>();

    /**
     * The listener is called without a null check, so it must not be null.
     */
    public RechargeAdapter(Context mContext, List<RechargeBean> list, OnItemClickListener listener) {
        super(R.layout.item_recharge);
        this.mContext = mContext;
        this.list = list;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RechargeBean evaluateBean) {
        if (baseViewHolder != null) {
            baseViewHolder.getView(R.id.cl_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(baseViewHolder.getLayoutPosition(), evaluateBean);
                }
            });
            // The selected option gets the image background, a visible marker and the accent
            // number color; the others get the bordered shape, a hidden marker and grey text. Both
            // branches set all three, so reused rows never keep the previous item's state.
            if (evaluateBean.isSelect()) {
                baseViewHolder.setBackgroundResource(R.id.cl_item, R.mipmap.ic_recharg_item_bg);
                baseViewHolder.setVisible(R.id.v_select, true);
                baseViewHolder.setTextColorRes(R.id.tv_num, R.color.color_FF6464);
            } else {
                baseViewHolder.setBackgroundResource(R.id.cl_item, R.drawable.shape_cbc_border_4radius_fff);
                baseViewHolder.setVisible(R.id.v_select, false);
                baseViewHolder.setTextColorRes(R.id.tv_num, R.color.color_666666);
            }
            // Example: a name of " 50 " becomes "50元", which changTVsize draws with 元 at 80% size.
            baseViewHolder.setText(R.id.tv_num, changTVsize(evaluateBean.getName().trim() + "元"));
        }

    }

    /**
     * Scales from the first 元 to the end of the string by 0.8. Example: for "100元" the span runs
     * from index 3 to 4. A string with no 元 comes back unstyled, and a null string throws when
     * contains is called.
     */
    public static SpannableString changTVsize(String string) {
        SpannableString spannableString = new SpannableString(string);
        if (string.contains("元")) {
            spannableString.setSpan(new RelativeSizeSpan(0.8f), string.indexOf("元"), string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public interface OnItemClickListener {
        void onClick(int position, RechargeBean bean);
    }
}
