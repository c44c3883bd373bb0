/*
 * Shows the user's profile summary on the mine tab and routes taps to other screens.
 * PersonInfoPresenter delivers the profile to infoSuccess, which fills the avatar, the name, three
 * counters and the vip badge. MinePresenter delivers an unread count to getSucc, which shows or
 * hides a dot. The profile is requested once during setup and again, together with the unread
 * count, on each resume while logged in. initViewsAndEvents has to run first because it creates
 * both presenters.
 */
package com.ixvera.inhere.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.ClickUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.widget.CircleImageView;
import com.ixvera.inhere.base.BaseFragment;
import com.ixvera.inhere.base.bean.BaseBean;
import com.ixvera.inhere.base.interfaces.CommonBack;
import com.ixvera.inhere.base.manager.AccountManger;
import com.ixvera.inhere.mine.bean.ReadNumBean;
import com.ixvera.inhere.mine.bean.UserInfoBean;
import com.ixvera.inhere.mine.dialog.LikeNumDialog;
import com.ixvera.inhere.mine.presenter.MinePresenter;
import com.ixvera.inhere.mine.presenter.PersonInfoPresenter;

/**
 * Implements both callback interfaces so it can pass itself to both presenters.
 */
public class MineFragment extends BaseFragment implements PersonInfoPresenter.IGetInfoView, CommonBack<BaseBean<ReadNumBean>> {
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_mine_user_name)
    TextView tvMineUserName;
    @BindView(R.id.tv_zan_num)
    TextView tvZanNum;
    @BindView(R.id.tv_collect_num)
    TextView tvCollectNum;
    @BindView(R.id.tv_footprint_num)
    TextView tvFootprintNum;
    @BindView(R.id.ll_mine_like_num)
    LinearLayout llMineLikeNum;
    @BindView(R.id.iv_set_up)
    ImageView ivSetUp;
    @BindView(R.id.v_number)
    View v_number;
    @BindView(R.id.iv_vip)
    ImageView iv_vip;
    private PersonInfoPresenter infoPresenter;
    private LikeNumDialog likeNumDialog;
    private MinePresenter minePresenter;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        infoPresenter = new PersonInfoPresenter(mActivity, this);
        // This first profile request runs whatever the login state; minePresenter is created after
        // it, and onResume skips the unread request while it is still null.
        infoPresenter.getUserInfo(true);
        minePresenter = new MinePresenter(mActivity);
    }

    @OnClick({R.id.tv_info, R.id.tv_edit,R.id.ll_collect_num, R.id.tv_service, R.id.tv_undercarriage, R.id.tv_vip, R.id.tv_feedback, R.id.cl_info, R.id.ll_footprint_num, R.id.iv_message, R.id.iv_set_up, 2963})
    public void onClick(View view) {
        // Returns early whenever ClickUtil.canClick() is false, before any id is checked.
        if (!ClickUtil.canClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.tv_vip) {
            openActivity(MyVipActivity.class);
        } else if (id == R.id.iv_message) {
            routeActivity("/message/message");
        } else if (id == R.id.iv_set_up) {
            routeActivity("/settings/settings");
        } else if (id == R.id.tv_info || id == R.id.tv_edit) {
            // Only the profile detail and collection entries check login and send a signed-out
            // user to the login route; the other entries open directly.
            if(AccountManger.getInstance().isLogin()){
                routeActivity("/mine/person_detail");
            }else {
                routeActivity("/login/login");
            }
        } else if (id == R.id.ll_collect_num) {
            if(AccountManger.getInstance().isLogin()){
                routeActivity("/mine/collect");
            }else {
                routeActivity("/login/login");
            }
        } else if (id == R.id.tv_service) {
            routeActivity("/settings/contact");
        } else if (id == R.id.tv_undercarriage) {
            openActivity(UndercarriageActivity.class);
        } else if (id == R.id.tv_feedback) {
            routeActivity("/settings/FeedBackActivity");
        } else if (id == R.id.cl_info) {
            // The user home screen receives the current user's id under the "userId" key.
            Bundle bundle = new Bundle();
            bundle.putString("userId", AccountManger.getInstance().getUserId());
            routeActivity("/mine/UserHomeActivity", bundle);
        } else if (id == R.id.ll_footprint_num) {
            openActivity(MyFootprintActivity.class);
        }
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }


    @Override
    public void infoSuccess(UserInfoBean bean) {
        // Each view is null-checked, so a result that arrives while the views are unbound changes
        // nothing.
        if (bean != null) {
            if (null != bean.data) {
                if (ivHead != null) {
                    ImageLoader.displayCircle(getActivity(), ivHead, bean.data.getAvatar(), R.mipmap.ava_default);
                }
                if (tvMineUserName != null) {
                    tvMineUserName.setText(bean.data.getUsername());
                }
                if (tvZanNum != null) {
                    tvZanNum.setText(StringUtils.getWanStr(bean.data.getFabulous_num()));
                }
                if (tvCollectNum != null) {
                    tvCollectNum.setText(StringUtils.getWanStr(bean.data.getCollection_num()));
                }

                if (tvFootprintNum != null) {
                    tvFootprintNum.setText(StringUtils.getWanStr(bean.data.getFootprint_num()));
                }
                if(iv_vip!=null){
                    // The vip badge is shown only for group_id 2; any other value hides it.
                    iv_vip.setVisibility(bean.data.getGroup_id()==2?View.VISIBLE:View.GONE);
                }

            }
        }
    }

    @Override
    public void getSucc(BaseBean<ReadNumBean> data) {
        // Only a successful response that carries data changes the dot; anything else leaves it as
        // it was.
        if (null != data && data.isSucc() && data.getData() != null) {
            if (v_number != null) {
                // A total of 0 or less uses INVISIBLE, which keeps the dot's space in the layout.
                if (data.getData().getTotal() > 0) {
                    v_number.setVisibility(View.VISIBLE);
                } else {
                    v_number.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // While logged out nothing is requested, so the data shown last stays on screen.
        if (AccountManger.getInstance().isLogin()) {
            if (minePresenter != null && AccountManger.getInstance().isLogin()) {
                minePresenter.getReadNum(this);
            }
            setUserData();
        }
    }

    /**
     * Does nothing until initViewsAndEvents has created infoPresenter; it passes false, unlike the
     * first request made during setup.
     */
    public void setUserData() {
        if (null != infoPresenter) {
            infoPresenter.getUserInfo(false);
        }
    }

    @Override
    public void getError(int code, String error) {

    }
}
