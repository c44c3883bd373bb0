/*
 * Shows a paged wallet detail list in a pull-to-refresh layout, filtered by a type, a page mode
 * and an optional date range. mType and mTypePage are carried in the fragment arguments;
 * setStartEnd replaces them and the dates at run time and then reloads. The listener reads these
 * fields when each request is sent, so a change applies to the next load. page is shared between
 * the listener and the callbacks: refresh sets it to 1, load-more raises it, and a failed
 * load-more lowers it back.
 */
package com.ixvera.inhere.mine.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.inhere.base.BaseFragment;
import com.ixvera.inhere.base.interfaces.CommonBack;
import com.ixvera.inhere.mine.R;
import com.ixvera.inhere.mine.R2;
import com.ixvera.inhere.mine.adapter.UserWalletAdapter;
import com.ixvera.inhere.mine.bean.MoneyDetailBean;
import com.ixvera.inhere.mine.presenter.WalletPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Wallet detail list. When mTypePage is 0 it loads from getMoneyDetail with the date range; any
 * other value loads from getVirtualMoneyList. Both are asked for the page number.
 */
public class ClassWalltListFragment extends BaseFragment implements CommonBack<MoneyDetailBean> {
    @BindView(R2.id.rv_content)
    RecyclerView rvContent;
    @BindView(R2.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    private UserWalletAdapter mUserWalletAdapter;
    /**
     * Type sent with either wallet request.
     */
    private int mType = 0;
    /**
     * Page mode: it chooses the request, is given to the adapter, and is stored on each reply.
     */
    private int mTypePage = 0;
    private int page;
    private WalletPresenter walletPresenter;
    /**
     * Bounds of the date range, sent only with getMoneyDetail; both are empty until setStartEnd
     * supplies them.
     */
    private String start_data = "";
    private String end_data = "";

    public ClassWalltListFragment() {
    }

    private ClassWalltListFragment(int mType, int mTypePage) {
        this.mType = mType;
        this.mTypePage = mTypePage;
        Bundle arguments = new Bundle();
        arguments.putInt("mType", mType);
        arguments.putInt("mTypePage", mTypePage);
        setArguments(arguments);
    }

    /**
     * Stores the new filter and reloads from page 1. Before the views are bound srlRefresh is
     * null, so the values are only kept and the first refresh uses them. They live only in fields;
     * the arguments still hold the values given to getInstance.
     */
    public void setStartEnd(int mType, int mTypePage, String start_data, String end_data) {
        this.mType = mType;
        this.mTypePage = mTypePage;
        this.start_data = start_data;
        this.end_data = end_data;
        if (srlRefresh != null) {
            srlRefresh.autoRefresh();
        }
    }

    public static ClassWalltListFragment getInstance(int mType, int mTypePage) {
        return new ClassWalltListFragment(mType, mTypePage);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment the system recreates comes back through the no-argument constructor, with
        // its arguments.
        if (getArguments() != null) {
            mType = getArguments().getInt("mType");
            mTypePage = getArguments().getInt("mTypePage");
        }
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {
        srlRefresh.autoRefresh();
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        walletPresenter = new WalletPresenter(mActivity);
        // The adapter receives the page mode once, when it is built here.
        mUserWalletAdapter = new UserWalletAdapter(mActivity, mTypePage);
        rvContent.setLayoutManager(new LinearLayoutManager(mActivity));
        rvContent.setAdapter(mUserWalletAdapter);
        mUserWalletAdapter.setEmptyView(R.layout.layout_information_view_no_data);
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request; getError takes it back on failure, so a retry asks
                // for the same page.
                page++;
                if (mTypePage == 0) {
                    walletPresenter.getMoneyDetail(mType, start_data, end_data, page, ClassWalltListFragment.this);
                } else {
                    walletPresenter.getVirtualMoneyList(mType, page, ClassWalltListFragment.this);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                if (mTypePage == 0) {
                    walletPresenter.getMoneyDetail(mType, start_data, end_data, page, ClassWalltListFragment.this);
                } else {
                    walletPresenter.getVirtualMoneyList(mType, page, ClassWalltListFragment.this);
                }
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_recycler_refresh;
    }


    @Override
    public void getSucc(MoneyDetailBean data) {
        // A null reply closes the current load with no more data. The early return below then
        // leaves the rows as they were.
        if (data == null) {
            if (page == 1) {
                srlRefresh.finishRefreshWithNoMoreData();
            } else {
                srlRefresh.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (page == 1) {
                srlRefresh.finishRefresh();
            } else {
                srlRefresh.finishLoadMore();
            }
        }
        if (data == null) {
            return;
        }
        // Page 1 replaces the rows and re-enables load-more; later pages append. setType stores
        // the page mode on the reply before its rows are taken.
        if (page == 1) {
            data.setType(mTypePage);
            mUserWalletAdapter.addNewData(data.getData());
            srlRefresh.setNoMoreData(false);
        } else {
            data.setType(mTypePage);
            mUserWalletAdapter.addData(data.getData());
        }
    }


    @Override
    public void getError(int code, String error) {
        // A failed refresh is closed as failed. A failed load-more also steps page back by one,
        // and both cases re-enable load-more.
        if (page == 1) {
            srlRefresh.finishRefresh(false);
        } else {
            page--;
            srlRefresh.finishLoadMore(false);
        }
        srlRefresh.setNoMoreData(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (rvContent != null) {
            // Detaches the adapter from the list view that is being torn down.
            rvContent.setAdapter(null);
        }
    }
}
