/*
 * Shows a user's profile header and a paged list of that user's posts, for the userId passed in
 * the launch extras. Whether that id equals the signed-in account decides if the counters row is
 * hidden, and the same test is passed to the list adapter as a flag. On start, the header and page
 * 1 of posts are requested once. After that, refresh and load-more move the shared page field and
 * call getDynamicList, whose callback reads page to replace or append rows. Tapping an item opens
 * its detail screen; tapping any of its child views asks for confirmation before the post is
 * deleted on the server and removed from the list.
 */
package com.ixvera.inhere.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.inhere.MineRequestApi;
import com.ixvera.inhere.base.BaseActivity;
import com.ixvera.inhere.base.adapter.HomeListAdapter;
import com.ixvera.inhere.base.bean.BaseBean;
import com.ixvera.inhere.base.bean.HomeListBean;
import com.ixvera.inhere.base.bean.ListBean;
import com.ixvera.inhere.base.manager.AccountManger;
import com.ixvera.inhere.mine.bean.OtherUserInfo;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class UserHomeActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R2.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_zanNum)
    TextView tvZanNum;
    @BindView(R2.id.tv_collection)
    TextView tvCollection;
    @BindView(R2.id.ll_number)
    LinearLayout llNumber;
    @BindView(R2.id.rv_content)
    RecyclerView rvContent;
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    private HomeListAdapter homeListAdapter;
    /**
     * Id of the profile shown; it is overwritten from the extras, where a missing key leaves it
     * null.
     */
    private String userId = "";
    private int page = 1;

    @Override
    protected void getBundleData(Bundle extras) {
        super.getBundleData(extras);
        // The value is later compared with TextUtils.equals, which accepts null without throwing.
        userId = extras.getString("userId");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_user_home;
    }

    @Override
    protected void initViewsAndEvents() {
        BarUtils.setNavBarLightMode(this,false);
        ConstraintLayout.LayoutParams layoutParams= (ConstraintLayout.LayoutParams) ivBack.getLayoutParams();
        // The back button's top margin is set to the status bar height so the button sits below
        // the status bar rather than under it.
        layoutParams.topMargin= StatusBarUtils.getStatusBarHeight(mActivity);
        ivBack.setLayoutParams(layoutParams);

        rvContent.addItemDecoration(new GridSpacingItemDecoration(2, ConvertUtils.dp2px(8), true));
        // On the user's own profile the counters row is hidden; on anyone else's it is shown.
        llNumber.setVisibility(TextUtils.equals(userId, AccountManger.getInstance().getUserId()) ? View.GONE : View.VISIBLE);
        rvContent.setAdapter(homeListAdapter = new HomeListAdapter());
        homeListAdapter.setMi(TextUtils.equals(userId, AccountManger.getInstance().getUserId()));
        homeListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle=new Bundle();
                bundle.putString("dataId",homeListAdapter.getData().get(position).getId());
                ARouter.getInstance().build("/home/InhereDetActivity").with(bundle).navigation();
            }
        });
        homeListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, final int position) {
                // Any child view click, whichever child it is, opens the confirm dialog; the right
                // button deletes the post and the left button only dismisses the dialog.
                showTwoDialog("提示", "是否删除该内容", "否", "是", new QuickActivity.IDialogListener() {
                    @Override
                    public void rightClick() {
                        // The position captured at click time is used by both the delete request
                        // and the later row removal.
                        deleteDynamic(position);
                    }

                    @Override
                    public void leftClick() {
                        dismissQuickDialog();
                    }
                });
            }
        });
        srlRefresh.setOnRefreshLoadMoreListener(this);
        // The header and the first page are requested once here; nothing is reloaded when the
        // screen comes back to the front.
        getInfo();
        getDynamicList();
    }

    @OnClick(R2.id.iv_back)
    public void onClick() {
        onBackPressed();
    }



    public void deleteDynamic(int position){
        // The id sent is read from the adapter at that position when the request is built.
        ProRequest.get(this).setUrl(MineRequestApi.getUrl("/api/dynamic/del_dynamic"))
                .addParam("dynamic_id", homeListAdapter.getData().get(position).getId())
                .build().postAsync(new ICallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                // Only a response flagged as successful removes the row and toasts the server's
                // message; a failed request leaves the list unchanged and shows nothing.
                if (data != null && data.isSucc(true)) {
                    toast(data.getMsg());
                    homeListAdapter.removeAt(position);
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    private void getInfo() {
        ProRequest.get(ActivityUtils.getTopActivity())
                .setUrl(MineRequestApi.getUrl("/api/common/get_his_info"))
                .addParam("user_id", userId)
                .build().postAsync(new ICallback<BaseBean<OtherUserInfo>>() {
            @Override
            public void onSuccess(BaseBean<OtherUserInfo> data) {
                if (data != null && data.isSucc(true) && data.getData() != null) {
                    OtherUserInfo otherUserInfo = data.getData();
                    // Header fields are filled only from a successful response that carries data,
                    // and both counts go through StringUtils.getWanStr before display.
                    ImageLoader.displayCircle(UserHomeActivity.this, ivAvatar, otherUserInfo.getAvatar());
                    tvName.setText(otherUserInfo.getUsername());
                    tvZanNum.setText(StringUtils.getWanStr(otherUserInfo.getFabulous_num()));
                    tvCollection.setText(StringUtils.getWanStr(otherUserInfo.getCollection_num()));
                }

            }

            @Override
            public void onFail(int code, String msg) {
                // A failed header request also stops both list indicators in a failed state.
                srlRefresh.finishLoadMore(false);
                srlRefresh.finishRefresh(false);
            }
        });
    }

    private void getDynamicList() {
        ProRequest.get(ActivityUtils.getTopActivity())
                .setUrl(MineRequestApi.getUrl("/api/common/get_his_dynamic"))
                .addParam("page", page)
                .addParam("pagesize", 10)
                .addParam("status", 1)
                .addParam("user_id", userId)
                .build().postAsync(new ICallback<BaseBean<ListBean<HomeListBean>>>() {
            @Override
            public void onSuccess(BaseBean<ListBean<HomeListBean>> data) {
                // Late responses that arrive after the activity starts finishing are ignored.
                if (isFinishing()) return;
                if (data != null && data.isSucc(true) && data.getData() != null && data.getData().getList() != null) {
                    if (page == 1) {
                        if (srlRefresh != null) {
                            srlRefresh.finishRefresh();
                            // This clears an earlier no-more-data state so load-more works again
                            // after a refresh.
                            srlRefresh.setNoMoreData(false);
                        }
                        // Page 1 replaces the list, and the empty-state layout is set after that
                        // load.
                        homeListAdapter.addNewData(data.getData().getList());
                        homeListAdapter.setEmptyView(R.layout.layout_information_view_no_data);
                    } else {
                        // Later pages are appended first; an empty page then closes load-more,
                        // e.g. page 4 with zero rows is marked as no more data.
                        homeListAdapter.addData(data.getData().getList());
                        if (srlRefresh != null) {
                            if (data.getData().getList().isEmpty()) {
                                srlRefresh.finishLoadMoreWithNoMoreData();
                            } else {
                                srlRefresh.finishLoadMore();
                            }
                        }
                    }

                } else {
                    // A response that is not successful or has no list finishes both indicators as
                    // done, without changing page.
                    if (srlRefresh != null) {
                        srlRefresh.finishLoadMore();
                        srlRefresh.finishRefresh();
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // A failed load-more steps page back, so the next load-more asks for it again.
                if (page > 1) {
                    page--;
                }
                if (srlRefresh != null) {
                    // Both indicators are failed, whichever kind of request was running.
                    srlRefresh.finishLoadMore(false);
                    srlRefresh.finishRefresh(false);
                }
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Page is advanced before the request so the callback's page matches the one that was
        // asked for.
        page++;
        getDynamicList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh returns to page 1, so the callback replaces the rows and resets the no-more-data
        // state.
        page = 1;
        getDynamicList();
    }
}
