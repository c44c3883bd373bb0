/*
 * Shows a paged list of consult orders, with pull-to-refresh and load-more. The refresh layout's
 * listener sets page and asks the presenter for that page, passing this activity as the callback.
 * getSucc or getError then closes the indicator and fills the adapter or rolls page back. The
 * shared page field drives the choice: 1 means a refresh, and any higher value means a load-more.
 * Tapping a row's delete action opens a confirm dialog whose right button shows a toast. Tapping
 * its view action routes to "/mine/playback".
 */
package com.ixvera.inhere.mine;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.base.ui.QuickActivity;
import com.ixvera.inhere.base.BaseActivity;
import com.ixvera.inhere.base.interfaces.CommonBack;
import com.ixvera.inhere.mine.adapter.ConsultOrderAdapter;
import com.ixvera.inhere.mine.bean.ConsultOrderBean;
import com.ixvera.inhere.mine.presenter.ConsultOrderPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ConsultOrderActivity extends BaseActivity implements CommonBack<List<ConsultOrderBean>> {


    @BindView(R2.id.rv_content)
    RecyclerView rvContent;
    @BindView(R2.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    private ConsultOrderAdapter adapter;

    private ConsultOrderPresenter presenter;
    /**
     * The number of the last page requested, starting at 1. getSucc and getError read it to tell a
     * refresh from a load-more.
     */
    private int page=1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_consult_order;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("咨询订单");

        // The presenter and adapter must exist before autoRefresh below fires onRefresh, which
        // uses both.
        presenter=new ConsultOrderPresenter(mActivity);
        adapter=new ConsultOrderAdapter();
        rvContent.setLayoutManager(new LinearLayoutManager(mActivity));
        rvContent.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_information_view_no_data);
        adapter.setOnChildClick(new ConsultOrderAdapter.OnChildClick() {
            @Override
            public void goDelete(String id, int position) {
                showTwoDialog("提示", "您确认要删除咨询订单记录吗？", "取消", "确认删除", new QuickActivity.IDialogListener() {
                    @Override
                    public void rightClick() {
                        toast("确认删除");
                    }
                    @Override
                    public void leftClick() {
                    }
                });
            }

            @Override
            public void goSee(String id, int position) {
                routeActivity("/mine/playback");
            }
        });
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the request. If the request fails, getError lowers it
                // again.
                page++;
                presenter.getConsultOrderList(page,ConsultOrderActivity.this);
            }
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting page to 1 makes getSucc replace the rows instead of appending them.
                page=1;
                presenter.getConsultOrderList(page,ConsultOrderActivity.this);

            }
        });
        // autoRefresh starts the refresh animation and fires onRefresh, so the first page loads
        // without a pull from the user.
        srlRefresh.autoRefresh();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Worked case: with page at 3 and ten rows returned, the load-more indicator closes normally
     * and addData appends the rows after the earlier pages.
     */
    @Override
    public void getSucc(List<ConsultOrderBean> data) {
        // When data is null the indicator finishes with no more data and nothing is shown.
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
            // A refresh replaces the rows; a load-more appends its page.
            if (page == 1) {
                adapter.addNewData(data);
            } else {
                adapter.addData(data);
            }
        }

    }

    /**
     * After a failed load-more, page steps back by one. Example: a failure on page 2 leaves page
     * at 1, so the next load-more asks for page 2 again.
     */
    @Override
    public void getError(int code, String error) {
        if(page==1){
            srlRefresh.finishRefresh(false);
        }else{
            page--;
            srlRefresh.finishLoadMore(false);
        }
        // Clears any earlier no-more-data state, so load-more works again after a failure.
        srlRefresh.setNoMoreData(false);
    }
}
