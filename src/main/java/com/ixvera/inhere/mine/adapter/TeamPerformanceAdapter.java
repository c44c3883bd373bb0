/*
 * Binds TeamPerformanceBean rows into item_team_performance with a circular avatar image and the
 * bean's name in the name and time fields. Every row opens the "/mine/team_direct_details" route
 * through ARouter, with the bean id under "userid" in the bundle. Unlike TeamAdapter there is no
 * type check, so every row is clickable.
 */
package com.ixvera.inhere.mine.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.widget.CircleImageView;
import com.ixvera.inhere.mine.R;
import com.ixvera.inhere.mine.bean.TeamPerformanceBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class TeamPerformanceAdapter extends CommonQuickAdapter<TeamPerformanceBean> {
    private Context mContext;

    public TeamPerformanceAdapter(Context context) {
        super(R.layout.item_team_performance);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TeamPerformanceBean teamBean) {
        if (baseViewHolder != null) {
            CircleImageView imageView = baseViewHolder.findView(R.id.niv_thumb);
            ImageLoader.loadNetImage(mContext, "",
                    R.mipmap.ava_default, imageView);
            baseViewHolder.setText(R.id.tv_name, teamBean.getName());
            baseViewHolder.setText(R.id.tv_time, teamBean.getName());
            // A new listener is set on every bind, so a recycled row always opens the detail page
            // for the bean it now shows.
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("userid", teamBean.getId());
                    ARouter.getInstance().
                            build("/mine/team_direct_details").
                            with(bundle).
                            navigation();
                }
            });
        }
    }
}
