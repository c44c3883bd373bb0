/*
 * Fills item_follow_user rows with a user's nickname, avatar and a follow button whose background,
 * text color and label depend on the bean's is_follow value. Taps on the button are handed to an
 * optional OnChildClick listener with the user id and the is_follow value. The adapter only reads
 * the beans and does not change them.
 */
package com.ixvera.inhere.mine.adapter;

import android.graphics.Color;
import android.view.View;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.widget.CircleImageView;
import com.ixvera.inhere.mine.R;
import com.ixvera.inhere.mine.bean.FollowUserBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class FollowUserAdapter extends CommonQuickAdapter<FollowUserBean> {

    private OnChildClick onChildClick;

    public void setOnChildClick(OnChildClick onChildClick) {
        this.onChildClick = onChildClick;
    }

    public FollowUserAdapter() {
        super(R.layout.item_follow_user);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FollowUserBean attentionBean) {
        baseViewHolder.setText(R.id.tv_name, attentionBean.getUser_nickname());
        CircleImageView coverImage = baseViewHolder.getView(R.id.iv_cover);
        // The avatar comes from head_img, with the logo image used as both the placeholder and the
        // error image.
        ImageLoader.loadNetImage(getContext(), attentionBean.getHead_img(), R.mipmap.logo, R.mipmap.logo, coverImage);
        // is_follow equal to 1 gives the grey-text button labelled 关注; any other value gives white
        // text labelled 互相关注. Both branches set all three properties, so a reused row never keeps
        // the previous row's look.
        if (attentionBean.getIs_follow() == 1) {
            baseViewHolder.setBackgroundResource(R.id.tv_unFollow, R.drawable.shape_main_14radius_2d2f39).setTextColor(R.id.tv_unFollow, Color.parseColor("#ff666666")).setText(R.id.tv_unFollow, "关注");
        } else {
            baseViewHolder.setBackgroundResource(R.id.tv_unFollow, R.drawable.shape_main_14radius).setTextColor(R.id.tv_unFollow, Color.parseColor("#ffffff")).setText(R.id.tv_unFollow, "互相关注");
        }
        baseViewHolder.getView(R.id.tv_unFollow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, a tap on the button does nothing.
                if (onChildClick != null) {
                    onChildClick.focus(attentionBean.getUser_id(), attentionBean.getIs_follow());
                }
            }
        });
    }

    public interface OnChildClick {
        void focus(String id, int is_follow);
    }
}
