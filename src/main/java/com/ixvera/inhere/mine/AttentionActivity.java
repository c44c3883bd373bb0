/*
 * Shows a searchable, paged list of followed users backed by AttentionPresenter, which reports
 * back through getSucc and getError. The page field is shared state. Refresh and search reset it
 * to 1, load-more increments it before requesting, and getError rolls a failed load-more back by
 * one. Page 1 results replace the list, while later pages are appended. Each request sends the
 * current trimmed search text, so text typed without submitting still affects the next load-more.
 */
package com.ixvera.inhere.mine;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.inhere.base.BaseActivity;
import com.ixvera.inhere.base.interfaces.CommonBack;
import com.ixvera.inhere.base.manager.AccountManger;
import com.ixvera.inhere.mine.adapter.FollowUserAdapter;
import com.ixvera.inhere.mine.bean.FollowOrAttentionBean;
import com.ixvera.inhere.mine.bean.FollowUserBean;
import com.ixvera.inhere.mine.presenter.AttentionPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注
 */
public class AttentionActivity extends BaseActivity implements CommonBack<FollowOrAttentionBean> {
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.ed_search)
    EditText edSearch;
    //分页参数
    private int page = 1, limit = 15;
    private FollowUserAdapter mAdapter;
    /**
     * Holds only the first page; later pages go straight to the adapter, so this list does not
     * hold the full content.
     */
    private List<FollowUserBean> mBean = new ArrayList<>();
    private AttentionPresenter attentionPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_follow_user;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        initStatusBar(false);
        initTitle("关注");
        attentionPresenter = new AttentionPresenter(this);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FollowUserAdapter();
        rvContent.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_information_view_no_data);
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so the callbacks see the page that was asked for;
                // getError undoes it on failure.
                page++;
                attentionPresenter.attentionRequest(String.valueOf(page), edSearch.getText().toString().trim(), AttentionActivity.this);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                attentionPresenter.attentionRequest(String.valueOf(page), edSearch.getText().toString().trim(), AttentionActivity.this);
            }
        });
        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    // Search triggers autoRefresh, which runs through onRefresh and so requests
                    // page 1 with the new text.
                    srlRefresh.autoRefresh();
                    return true;
                }
                return false;
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                AccountManger.getInstance().isLogin();
            }
        });

        // 行上的按钮：关注或取消关注，成功后刷新列表
        mAdapter.setOnChildClick((id, is_follow) -> attentionPresenter.takeOff(id, srlRefresh));

        // The initial load requests page 1 directly, matching the starting value of page.
        attentionPresenter.attentionRequest("1", edSearch.getText().toString().trim(), this);
    }

    @Override
    public void getSucc(FollowOrAttentionBean follow) {
        // A null result ends the current refresh or load-more with the no-more-data state;
        // otherwise it simply finishes it. Which of the two ends is chosen depends on page: for
        // example, page 3 with data calls finishLoadMore.
        if (follow == null) {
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
        // Page 1 clears the cached list and hands it to addNewData to replace the content; other
        // pages are appended via addData.
        if (page == 1) {
            mBean.clear();
            mBean.addAll(follow.getAttention());
            mAdapter.addNewData(mBean);
        } else {
            mAdapter.addData(follow.getAttention());
        }
    }

    @Override
    public void getError(int code, String error) {
        // A failed refresh keeps page at 1. A failed load-more decrements it, for example from 3
        // back to 2, so the next load-more retries page 3.
        if (page == 1) {
            srlRefresh.finishRefresh(false);
        } else {
            page--;
            srlRefresh.finishLoadMore(false);
        }
    }
}
