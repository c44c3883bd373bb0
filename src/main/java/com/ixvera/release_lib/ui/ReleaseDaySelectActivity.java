/*
 * Lets the user pick a publish duration for a listing and place an order for it. On start it reads
 * list_id from the bundle, then loads the duration options from the duration_list endpoint. It
 * marks the first option as selected and shows the options in a single-column list, where tapping
 * an item makes it the only selected one. Tapping pay takes the selected option, stops member-only
 * options for users outside group 2, and posts an order with that product id and list_id. The
 * screen closes when the order succeeds.
 */
package com.ixvera.release_lib.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.inhere.base.BaseActivity;
import com.ixvera.inhere.base.bean.BaseBean;
import com.ixvera.inhere.base.manager.AccountManger;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.release_lib.R;
import com.ixvera.release_lib.R2;
import com.ixvera.release_lib.ReleaseRequestApi;
import com.ixvera.release_lib.adapter.DayAdapter;
import com.ixvera.release_lib.bean.DayBean;
import com.blankj.utilcode.util.ConvertUtils;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;

import java.util.List;

/**
 * 发布天数
 */
public class ReleaseDaySelectActivity extends BaseActivity {

    @BindView(R2.id.rv_content)
    RecyclerView rvContent;
    private DayAdapter dayAdapter;
    private String list_id;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_release_day_select;
    }

    @Override
    protected void getBundleData(Bundle bundle) {
        super.getBundleData(bundle);
        list_id = bundle.getString("list_id");
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("发布天数");
        dayAdapter = new DayAdapter();

        rvContent.setAdapter(dayAdapter);
        // Span count 1 with 20dp spacing and no edge spacing stacks the options in one column.
        rvContent.addItemDecoration(new GridSpacingItemDecoration(1, ConvertUtils.dp2px(20), false));
        rvContent.setItemAnimator(null);

        dayAdapter.setOnItemClickListener((adapter, view, position) -> {

            // Clearing every flag before setting the tapped one keeps at most one option selected.
            // The full refresh then redraws the old selection as unselected.
            for (DayBean dayBean : dayAdapter.getData()) {
                dayBean.setSelect(false);
            }
            dayAdapter.getData().get(position).setSelect(true);
            dayAdapter.notifyDataSetChanged();
        });

        getData();

    }

    @OnClick(R2.id.tv_pay)
    public void onClick() {
        buy();
    }

    private void buy() {
        // The first selected option is used. Null means none is selected, which happens when the
        // loaded list was empty.
        DayBean day = null;
        for (DayBean dayBean : dayAdapter.getData()) {
            if (dayBean.isSelect()) {
                day = dayBean;
                break;
            }
        }
        if (day == null) {
            toast("请选择发布时长");
            return;
        }
        // Options with vip_switch 1 require group_id 2. Any other group gets a prompt to open
        // membership, and no order is sent.
        if (day.getVip_switch() == 1) {
            if (AccountManger.getInstance().getUserInfo().getGroup_id() != 2) {
                toast("请先开通会员");
                return;
            }
        }
        ProRequest.get(mActivity)
                .setUrl(ReleaseRequestApi.getUrl("/api/pay/write_order"))
                .addParam("product_id", day.getId())
                .addParam("type", 1)
                .addParam("list_id", list_id)
                .build()
                .postAsync(true, new ICallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        // Only a successful response shows the server message and closes the
                        // screen. On failure onFail is empty, so the screen stays open and shows
                        // nothing.
                        if (data != null && data.isSucc(true)) {
                            toast(data.getMsg());
                            finish();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    private void getData() {
        ProRequest.get(this)
                .setUrl(ReleaseRequestApi.getUrl("/api/common/duration_list"))
                .addParam("type",1)
                .build().postAsync(new ICallback<BaseBean<List<DayBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<DayBean>> data) {
                // hideProgress runs on both success and failure, so the loader is dismissed either
                // way.
                hideProgress();
                if (data != null && data.isSucc(true)) {
                    // Preselecting the first option lets the user pay without tapping. An empty
                    // list skips this, so pay then shows the choose-a-duration prompt.
                    if (!data.getData().isEmpty()) {
                        data.getData().get(0).setSelect(true);
                    }
                    dayAdapter.addNewData(data.getData());
                }
            }

            @Override
            public void onFail(int code, String msg) {
                hideProgress();
            }
        });
    }
}
