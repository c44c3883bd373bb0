/*
 * Binds TeamBean rows into item_team_adapter with an avatar image and the bean's name in the name,
 * level and time fields. Rows whose type is 0 show the v_back view and open the
 * "/mine/team_direct_details" route through ARouter, passing the bean id as "userid". Rows of any
 * other type hide that view and have no click handler.
 */
package com.ixvera.inhere.mine.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.inhere.mine.R;
import com.ixvera.inhere.mine.bean.TeamBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class TeamAdapter extends CommonQuickAdapter<TeamBean> {
    private Context mContext;

    public TeamAdapter(Context context) {
        super(R.layout.item_team_adapter);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TeamBean teamBean) {
        if (baseViewHolder != null) {
            RadiusImageView imageView = baseViewHolder.findView(R.id.niv_thumb);
            ImageLoader.loadNetImage(mContext, "",
                    R.mipmap.ava_default, imageView);
            baseViewHolder.setText(R.id.tv_name, teamBean.getName());
            baseViewHolder.setText(R.id.tv_level, teamBean.getName());
            baseViewHolder.setText(R.id.tv_time, teamBean.getName());
            // Only type 0 rows are clickable.
            if (teamBean.getType() == 0) {
                baseViewHolder.setVisible(R.id.v_back, true);
                baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The bean id goes in the bundle under the "userid" key, and the bundle is
                        // attached to the route.
                        bundle.putString("userid", teamBean.getId());
                        ARouter.getInstance().
                                build("/mine/team_direct_details").
                                with(bundle).
                                navigation();
                    }
                });
            } else {
                baseViewHolder.setVisible(R.id.v_back, false);
                // Clearing the listener stops a recycled row from keeping the navigation handler
                // it got while showing a type 0 bean.
                baseViewHolder.itemView.setOnClickListener(null);
            }
        }
    }
}
