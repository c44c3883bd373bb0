/*
 * Paged notice list: getNoticeList posts the current page number. Its callback handles page 1
 * through addNewData and appends later pages. Pull-to-refresh resets page to 1 and load-more
 * increments it before each request, so when the callback runs, page names the page just
 * requested. Both the refresh and load-more indicators are closed on every reply, because the
 * callback does not know which gesture started it.
 */
package com.ixvera.message_lib.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.inhere.MineRequestApi;
import com.ixvera.inhere.R;
import com.ixvera.inhere.base.BaseActivity;
import com.ixvera.inhere.base.bean.BaseBean;
import com.ixvera.inhere.base.bean.ListBean;
import com.ixvera.message_lib.bean.NoticeBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 消息中心：用户的通知，新的在前。服务端把列出的通知记为已读，返回后“我的”页的未读数随之减少。
 */
public class MessageActivity extends BaseActivity {
    private SmartRefreshLayout srlRefresh;
    /**
     * One-based page counter shared by the refresh and load-more handlers. The callback reads it
     * to choose between first-page and append handling.
     */
    private int page = 1;
    private CommonQuickAdapter<NoticeBean> mAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_message;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("消息");
        RecyclerView rvContent = findViewById(R.id.rv_content);
        srlRefresh = findViewById(R.id.srl_refresh);
        mAdapter = new CommonQuickAdapter<NoticeBean>(R.layout.item_message) {
            @Override
            protected void convert(BaseViewHolder helper, NoticeBean bean) {
                helper.setText(R.id.tv_title, bean.getTitle())
                        .setText(R.id.tv_content, bean.getContent())
                        .setText(R.id.tv_time, TimeUtils.millis2String(bean.getCreatetime() * 1000));
            }
        };
        rvContent.setLayoutManager(new LinearLayoutManager(mActivity));
        rvContent.setAdapter(mAdapter);
        // Shown while the adapter has no items, such as before the first reply or after an empty
        // first page.
        mAdapter.setEmptyView(R.layout.layout_information_view_no_data);
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request, so the callback sees the page being loaded.
                page++;
                getNoticeList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getNoticeList();
            }
        });
        // The first load uses the initial page value of 1.
        getNoticeList();
    }

    private void getNoticeList() {
        ProRequest.get(this)
                .setUrl(MineRequestApi.getUrl("/api/notice/notice_list"))
                .addParam("page", page)
                .build()
                .postAsync(new ICallback<BaseBean<ListBean<NoticeBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<ListBean<NoticeBean>> result) {
                        // Both indicators are finished because the same callback serves both
                        // refresh and load-more.
                        srlRefresh.finishRefresh();
                        srlRefresh.finishLoadMore();
                        // A reply that is null, not successful or has no data stops here after the
                        // indicators are closed, leaving the list as it was.
                        if (result == null || !result.isSucc(true) || result.getData() == null) {
                            return;
                        }
                        if (page == 1) {
                            // The first load and every refresh go through addNewData, while later
                            // pages are appended with addData.
                            mAdapter.addNewData(result.getData().getList());
                        } else {
                            mAdapter.addData(result.getData().getList());
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        // The false argument tells SmartRefreshLayout that the refresh or load
                        // failed.
                        srlRefresh.finishRefresh(false);
                        srlRefresh.finishLoadMore(false);
                    }
                });
    }
}
