/*
 * Shows the wallet balance and a paged list of money detail records, and routes to the binding,
 * withdraw, recharge and detail screens. WalletPresenter makes both requests. getmyMoney fills the
 * balance and stores the returned bean, and getMoneyDetail reports back to this activity through
 * getSucc and getError. The page field is shared by the refresh listener and those callbacks. They
 * read it to choose between replacing and appending rows, and between finishing a refresh and
 * finishing a load-more.
 */
package com.ixvera.inhere.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.inhere.base.BaseActivity;
import com.ixvera.inhere.base.interfaces.CommonBack;
import com.ixvera.inhere.mine.adapter.UserWalletAdapter;
import com.ixvera.inhere.mine.bean.MoneyDetailBean;
import com.ixvera.inhere.mine.bean.MyMoneyBean;
import com.ixvera.inhere.mine.presenter.WalletPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 我的钱包
 */
public class UserWalletActivity extends BaseActivity implements CommonBack<MoneyDetailBean> {

    @BindView(R2.id.img_back)
    ImageView imgBack;
    @BindView(R2.id.tv_wallet)
    TextView tvWallet;
    @BindView(R2.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R2.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R2.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R2.id.right_title)
    TextView rightTitle;
    @BindView(R2.id.rv_content)
    RecyclerView rlvList;
    @BindView(R2.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    /**
     * Page of the next detail request; 1 means the rows are replaced, and a higher value means
     * they are appended.
     */
    private int page = 1;
    private int change_type = 0;
    private WalletPresenter walletPresenter;
    private UserWalletAdapter mUserWalletAdapter;
    /**
     * Balance data from the last getmyMoney success; it stays null until then and is handed to the
     * withdraw screen.
     */
    private MyMoneyBean bean;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void initViewsAndEvents() {
        initStatusBar(false);
        initTitle("我的余额");
        initRightTextTitle("绑定账户");

        // The presenter is created before the listener and the first request that use it.
        walletPresenter = new WalletPresenter(mActivity);
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                walletPresenter.getMoneyDetail(0, "", "", page, UserWalletActivity.this);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                walletPresenter.getMoneyDetail(0, "", "", page, UserWalletActivity.this);
            }
        });
        // The first detail page is requested before initView creates the adapter; getSucc uses
        // mUserWalletAdapter, so it depends on the callback arriving after initView has run.
        walletPresenter.getMoneyDetail(0, "", "", page, this);
        initView();


    }


    private void initView() {
        rlvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mUserWalletAdapter = new UserWalletAdapter(mActivity, 0);
        rlvList.setAdapter(mUserWalletAdapter);
        // The empty-state layout is set up front, so it shows until rows arrive.
        mUserWalletAdapter.setEmptyView(R.layout.layout_information_view_no_data);
    }


    @OnClick({R2.id.right_title, R2.id.tv_withdraw, R2.id.tv_recharge, R2.id.tv_birthday})
    public void setClick(View view) {
        int id = view.getId();
        if (id == R.id.right_title) {
            routeActivity("/mine/binding_acc_ac");
        } else if (id == R.id.tv_withdraw) {
            // Withdraw opens only after the balance has loaded; before that, the tap does nothing.
            if (bean != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", bean);
                openActivity(WithdrawActivity.class, bundle);
            }

        } else if (id == R.id.tv_recharge) {
            routeActivity("/mine/recharge");
        } else if (id == R.id.tv_birthday) {
            routeActivity("/mine/user_wallet_detail");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The balance is requested each time the screen becomes visible, so it updates after
        // returning from the withdraw or recharge screens.
        getWallet();
    }

    private void getWallet() {
        if (walletPresenter != null) {
            walletPresenter.getmyMoney(new CommonBack<MyMoneyBean>() {
                @Override
                public void getSucc(MyMoneyBean data) {
                    if (data != null) {
                        bean = data;
                        // The balance shown is the withdraw_distribution_money value exactly as
                        // returned.
                        if (tvWallet != null)
                            tvWallet.setText(data.getWithdraw_distribution_money());
                    }
                }

                @Override
                public void getError(int status, String msg) {

                }
            });

        }
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    public void getSucc(MoneyDetailBean data) {
        // A null result ends paging for the running request kind: the refresh or load-more
        // finishes with no more data, and no rows change.
        if (data == null) {
            if (page == 1) {
                srlRefresh.finishRefreshWithNoMoreData();
            } else {
                srlRefresh.finishLoadMoreWithNoMoreData();
            }
            return;
        } else {
            if (page == 1) {
                srlRefresh.finishRefresh();

            } else {
                srlRefresh.finishLoadMore();
            }
        }
        // Page 1 replaces the rows, and later pages append to them.
        if (page == 1) {
            mUserWalletAdapter.addNewData(data.getData());
        } else {
            mUserWalletAdapter.addData(data.getData());
        }
    }

    @Override
    public void getError(int status, String msg) {
        if (page == 1) {
            srlRefresh.finishRefresh(false);
        } else {
            // A failed load-more steps page back, e.g. 3 becomes 2, so the next load-more asks for
            // page 3 again; a failed refresh keeps page at 1.
            page--;
            srlRefresh.finishLoadMore(false);
        }
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

}
