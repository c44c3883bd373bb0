/*
 * Shows a paged list of teams for one type value inside a pull-to-refresh layout. The type is kept
 * in the fragment arguments so that it survives recreation. The view setup builds the presenter
 * and the adapter, then wires refresh and load-more to TeamPresenter.getTeamList with this
 * fragment as the callback. The page field is the state these paths share: refresh sets it to 1,
 * load-more raises it, and a failed load-more lowers it again. getSucc and getError read page to
 * tell which kind of load just ended.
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
import com.ixvera.inhere.mine.adapter.TeamAdapter;
import com.ixvera.inhere.mine.bean.TeamBean;
import com.ixvera.inhere.mine.presenter.TeamPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ClassTeamListFragment extends BaseFragment implements CommonBack<List<TeamBean>> {
    @BindView(R2.id.rv_content)
    RecyclerView rvContent;
    @BindView(R2.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    private TeamAdapter teamAdapter;
    /**
     * Team type sent with every list request; it stays 0 when the fragment has no arguments.
     */
    private int mType = 0;
    /**
     * Page last requested; it is 0 until the first refresh sets it to 1.
     */
    private int page;
    private TeamPresenter teamPresenter;

    public ClassTeamListFragment() {
    }

    /**
     * Private, so callers go through getInstance; the arguments bundle written here is what
     * onCreate reads back after recreation.
     */
    private ClassTeamListFragment(int mType) {
        this.mType = mType;
        Bundle arguments = new Bundle();
        arguments.putInt("mType", mType);
        setArguments(arguments);
    }

    public static ClassTeamListFragment getInstance(int mType) {
        return new ClassTeamListFragment(mType);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment the system recreates comes back through the no-argument constructor, with
        // its arguments.
        if (getArguments() != null) {
            mType = getArguments().getInt("mType");
        }
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {
        // autoRefresh fires onRefresh on the listener set in initViewsAndEvents, which loads page
        // 1.
        srlRefresh.autoRefresh();
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        teamPresenter = new TeamPresenter(mActivity);
        teamAdapter = new TeamAdapter(mActivity);
        rvContent.setLayoutManager(new LinearLayoutManager(mActivity));
        rvContent.setAdapter(teamAdapter);
        teamAdapter.setEmptyView(R.layout.layout_information_view_no_data);
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request. If the load fails, getError takes it
                // back, so the next load-more asks for the same page again.
                page++;
                teamPresenter.getTeamList(page, mType, null, ClassTeamListFragment.this);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                teamPresenter.getTeamList(page, mType, null, ClassTeamListFragment.this);
            }
        });

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_recycler_refresh;
    }

    @Override
    public void getSucc(List<TeamBean> data) {
        // A null reply closes whichever load ran and marks that there is no more data. A non-null
        // reply closes the load normally.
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
        // Page 1 replaces the rows and re-enables load-more after a previous no-more state; later
        // pages append.
        if (page == 1) {
            teamAdapter.addNewData(data);
            srlRefresh.setNoMoreData(false);
        } else {
            teamAdapter.addData(data);
            // A short page means the list has ended. For example, 7 rows on page 3 stop load-more,
            // while exactly 10 rows leave it on.
            if (data != null && data.size() < 10) {
                srlRefresh.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void getError(int code, String error) {
        // srlRefresh is nulled when the views are unbound, so a reply that arrives after that is
        // ignored here.
        if (srlRefresh != null) {
            if (page == 1) {
                srlRefresh.finishRefresh(false);
            } else {
                // Undoes the increment from onLoadMore.
                page--;
                srlRefresh.finishLoadMore(false);
            }
            srlRefresh.setNoMoreData(false);
        }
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
