/*
 * Shows the signed-in user's membership: avatar, name, plan state, a benefits text from the cached
 * config, and a list of plans fetched from the server. Picking a plan makes it the only selected
 * one. Buying or renewing posts that plan's id to create an order, then opens the order-submit
 * screen with the result. Each resume reloads user info through PersonInfoPresenter, and
 * infoSuccess stores it and switches the header between member dates with a renew button and a
 * not-a-member label. The right title reads the cached config and offers to open the dialer on the
 * hotline number.
 */
package com.ixvera.inhere.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.utils.SPObjectUtils;
import com.ixvera.inhere.MineRequestApi;
import com.ixvera.inhere.base.BaseActivity;
import com.ixvera.inhere.base.bean.BaseBean;
import com.ixvera.inhere.base.bean.ConfigureBean;
import com.ixvera.inhere.base.bean.CreateOrderBean;
import com.ixvera.inhere.base.manager.AccountManger;
import com.ixvera.inhere.mine.adapter.VipAdapter;
import com.ixvera.inhere.mine.bean.UserInfoBean;
import com.ixvera.inhere.mine.bean.VipBean;
import com.ixvera.inhere.mine.presenter.PersonInfoPresenter;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;

import java.util.List;

public class MyVipActivity extends BaseActivity implements PersonInfoPresenter.IGetInfoView {
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_vipType)
    TextView tvVipType;
    @BindView(R.id.tv_renew)
    TextView tvRenew;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.tv_quanyi)
    TextView tvQuanyi;
    private VipAdapter vipAdapter;
    private PersonInfoPresenter infoPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_vip;
    }

    @Override
    protected void initViewsAndEvents() {
        BarUtils.setNavBarLightMode(this, false);
        initTitle("我的会员");
        initRightTextTitle("联系客服");
        // The right title view is looked up by id here only to recolor it white.
        TextView tvright = findViewById(R.id.right_title);
        tvright.setTextColor(ColorUtils.getColor(R.color.white));
        vipAdapter = new VipAdapter();
        rvContent.setAdapter(vipAdapter);
        // With no item animator, the full redraw on each selection change happens without
        // animation.
        rvContent.setItemAnimator(null);
        rvContent.addItemDecoration(new GridSpacingItemDecoration(2, ConvertUtils.dp2px(12), true));
        // Keeps selection single: every plan is cleared, the tapped one is set, and the whole list
        // is redrawn because two rows change at once.
        vipAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                for (VipBean datum : vipAdapter.getData()) {
                    datum.setSelect(false);
                }
                vipAdapter.getData().get(position).setSelect(true);
                vipAdapter.notifyDataSetChanged();
            }
        });
        // Avatar and name come from the account already stored, not from the refresh that onResume
        // starts.
        ImageLoader.displayCircle(this, ivAvatar, AccountManger.getInstance().getUserInfo().getAvatar());
        tvName.setText(AccountManger.getInstance().getUserInfo().getUsername());
        // The benefits text is HTML from the config cached under "config"; with no cached config
        // the view keeps its layout text.
        ConfigureBean configureBean = SPObjectUtils.getInstance().readObject("config", ConfigureBean.class);
        if (configureBean != null) {
            tvQuanyi.setText(Html.fromHtml(configureBean.getVip_mind()));
        }
        // The presenter must exist before onResume, which calls it each time the screen comes
        // back.
        infoPresenter = new PersonInfoPresenter(mActivity, this);
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        infoPresenter.getUserInfo(false);
    }

    @OnClick({R.id.right_title, R.id.tv_renew, R.id.tv_buy})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.right_title) {
            // The hotline dialog appears only when a config is cached; otherwise the tap does
            // nothing.
            ConfigureBean configureBean = SPObjectUtils.getInstance().readObject("config", ConfigureBean.class);
            if (configureBean != null) {
                final String tel = configureBean.getConsumer_hotline();
                showTwoDialog("拨打电话", configureBean.getConsumer_hotline(), "取消", "确定", new QuickActivity.IDialogListener() {
                    @Override
                    public void rightClick() {
                        // ACTION_DIAL opens the dialer with the number filled in, and the user
                        // still places the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }

                    @Override
                    public void leftClick() {

                    }
                });

            }
        } else if (id == R.id.tv_buy || id == R.id.tv_renew) {
            // A member renews by ordering the selected plan, as a first purchase does.
            buy();
        }
    }

    private void buy() {
        // If no plan is selected, id stays the initial value and is posted as is; getData
        // preselects the first plan, so once plans have loaded one is set.
        String id = "";
        // Under single selection at most one plan matches, and the loop keeps the last match.
        for (VipBean datum : vipAdapter.getData()) {
            if (datum.isSelect()) {
                id = datum.getId();
            }
        }
        ProRequest.get(mActivity).setUrl(MineRequestApi.getUrl("/api/pay/write_order"))
                .addParam("product_id", id)
                .addParam("type", 2)
                .build().postAsync(new ICallback<BaseBean<CreateOrderBean>>() {
            @Override
            public void onSuccess(BaseBean<CreateOrderBean> data) {
                // Only a response that carries order data opens the submit screen, which receives
                // that data under the key createOrder.
                if (data != null && data.getData() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("createOrder", data.getData());
                    routeActivity("/release/SubmitOrderActivity", bundle);
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    private void getData() {
        ProRequest.get(mActivity).setUrl(MineRequestApi.getUrl("/api/common/v_goods_list"))
                .addParam("type", 1)
                .build().postAsync(new ICallback<BaseBean<List<VipBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<VipBean>> data) {
                // A missing or empty list leaves the adapter untouched.
                if (data != null && data.getData() != null && !data.getData().isEmpty()) {
                    // The first plan is preselected so that buy has an id before any tap.
                    data.getData().get(0).setSelect(true);
                    vipAdapter.addNewData(data.getData());
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    public void infoSuccess(UserInfoBean result) {
        // A null result or body keeps the stored user info, and the header is still redrawn from
        // it.
        if (result != null && result.data != null) {
            AccountManger.getInstance().setUserInfo(result.data);
        }
        // Group id 2 marks a member: the VIP icon and the start-end dates show and renew appears.
        // Any other value clears the icon, shows "未开通会员" and hides renew.
        if (AccountManger.getInstance().getUserInfo().getGroup_id() == 2) {
            // The null checks let this run even after unbind has cleared the bound views.
            if (tvVipType != null) {
                tvVipType.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_vip_vip,0,0,0);
                tvVipType.setText(AccountManger.getInstance().getUserInfo().getStart_time()+"-"+AccountManger.getInstance().getUserInfo().getEnd_time());
            }
            if (tvRenew != null) {
                tvRenew.setVisibility(View.VISIBLE);
            }
        } else {
            if (tvVipType != null) {
                tvVipType.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                tvVipType.setText("未开通会员");
            }
            if (tvRenew != null) {
                tvRenew.setVisibility(View.GONE);
            }
        }
    }
}
