/*
 * Lists report reasons by name and marks a selected one with a check icon drawn at the end of its
 * text.
 */
package com.ixvera.home_lib.adapter;

import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.home_lib.R;
import com.ixvera.inhere.base.bean.ConfigureBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ReportTypeAdapter extends CommonQuickAdapter<ConfigureBean.ReportTypeBean> {
    public ReportTypeAdapter() {
        super(R.layout.item_report_type);
    }
    @Override
    protected void convert(BaseViewHolder holder, ConfigureBean.ReportTypeBean item) {
        holder.setText(R.id.tv_report,item.getName());
        // The else branch clears the icon, because a recycled row may still carry it from a
        // previously selected item.
        if (item.isSelect()){
            ((TextView)holder.getView(R.id.tv_report)).setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.ic_report_select,0);
        }else {
            ((TextView)holder.getView(R.id.tv_report)).setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        }
    }
}
