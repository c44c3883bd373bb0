/*
 * Shows a paged, searchable list of the user's fans. Refresh and load-more call the presenter's
 * fansRequest with an int page number and the trimmed search text, with this fragment as the
 * callback that receives getSucc or getError. The shared page field decides how each answer is
 * applied. Page 1 replaces the list and posts the fans total as EventMessage type 1, which
 * FollowActivity shows in its header. Later pages are appended.
 */
package com.ixvera.inhere.mine.follow;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.inhere.base.BaseFragment;
import com.ixvera.inhere.base.interfaces.CommonBack;
import com.ixvera.inhere.base.manager.AccountManger;
import com.ixvera.inhere.mine.R;
import com.ixvera.inhere.mine.R2;
import com.ixvera.inhere.mine.adapter.FollowUserAdapter;
import com.ixvera.inhere.mine.bean.EventMessage;
import com.ixvera.inhere.mine.bean.FollowOrAttentionBean;
import com.ixvera.inhere.mine.bean.FollowUserBean;
import com.ixvera.inhere.mine.presenter.AttentionPresenter;
import com.ixvera.inhere.mine.utils.EventBusUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能 : 粉丝页面
 */
public class  FollowFensFragment extends BaseFragment implements CommonBack<FollowOrAttentionBean> {


    @BindView(R2.id.rv_content)
    RecyclerView rvContent;
    @BindView(R2.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R2.id.ed_search)
    EditText edSearch;

    private AttentionPresenter attentionPresenter;

    private FollowUserAdapter mAdapter;
    /**
     * Numbered from 1. It is raised before each load-more, reset on refresh and rolled back when a
     * load-more fails.
     */
    private int page = 1;
    private int limit = 15;

    /**
     * Keeps the first page's rows only, and later pages are appended through the adapter.
     */
    private List<FollowUserBean> mbean = new ArrayList<>();


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_follow;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        attentionPresenter = new AttentionPresenter(getActivity());

        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new FollowUserAdapter();
        rvContent.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_information_view_no_data);

        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                // Unlike the following list, the page goes to the presenter as an int.
                attentionPresenter.fansRequest(page,edSearch.getText().toString().trim(),FollowFensFragment.this);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page=1;
                attentionPresenter.fansRequest(page,edSearch.getText().toString().trim(),FollowFensFragment.this);
            }
        });
        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Searching resets to page 1 and calls autoRefresh, so onRefresh sends the new
                // text. Other editor actions return false and are left to the editor.
                if(actionId== EditorInfo.IME_ACTION_SEARCH){
                    page=1;
                    srlRefresh.autoRefresh();
                    return true;
                }
                return false;
            }
        });
        // 行上的按钮：关注或取消关注，成功后刷新列表
        mAdapter.setOnChildClick((id, is_follow) -> attentionPresenter.takeOff(id, srlRefresh));
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                AccountManger.getInstance().isLogin();
            }
        });

    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {
        // The initial load goes through autoRefresh, which shows the indicator and calls onRefresh
        // with page 1.
        srlRefresh.autoRefresh();
    }

    @Override
    public void getSucc(FollowOrAttentionBean bean) {
        // A null result closes the indicator that matches the current page with the no-more-data
        // flag, so further load-more is stopped. For example, null at page 2 calls
        // finishLoadMoreWithNoMoreData.
        if (bean==null){
            if (page==1){
                srlRefresh.finishRefreshWithNoMoreData();
            }else {
                srlRefresh.finishLoadMoreWithNoMoreData();
            }
        }else {
            if (page==1){
                srlRefresh.finishRefresh();

            }else {
                srlRefresh.finishLoadMore();
            }
        }
        // Page 1 replaces the list and reports the total; later pages only add to it.
        if (page==1){
            // Clearing first means a new search or refresh shows only the rows just received.
            mbean.clear();
            mbean.addAll(bean.getFans());
            mAdapter.addNewData(mbean);
            // Type 1 makes FollowActivity store this as the fans count.
            EventBusUtils.post(new EventMessage<>(1,bean.getFans_num()));
        }else {
            mAdapter.addData(bean.getFans());
        }
    }

    @Override
    public void getError(int code, String error) {
        // After a failed load-more, page goes back one step, e.g. from 4 to 3, so the next attempt
        // requests 4 again. A failed refresh leaves page at 1.
        if (page == 1) {
            srlRefresh.finishRefresh(false);
        } else {
            page--;
            srlRefresh.finishLoadMore(false);
        }
    }
}
