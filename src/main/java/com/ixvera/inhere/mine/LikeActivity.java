/*
 * Shows a three-column grid of LikeBean items, titled as works or likes according to the isWorks
 * extra. The grid is filled with ten items built locally, and the refresh and load-more callbacks
 * do nothing. Long press, topping and delete each rewrite the flags on the shared list and repost
 * the whole list with addNewData. Tapping an item serializes the adapter's data to JSON and routes
 * to "/home/user_works" with the position and page.
 */
package com.ixvera.inhere.mine;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.utils.JSONUtils;
import com.ixvera.inhere.base.BaseActivity;
import com.ixvera.inhere.mine.adapter.LikeListAdapter;
import com.ixvera.inhere.mine.app.LikeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class LikeActivity extends BaseActivity {

    @BindView(R2.id.rv_content)
    RecyclerView rvContent;
    @BindView(R2.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    private LikeListAdapter mAdapter;
    private List<LikeBean> list = new ArrayList<>();
    /**
     * Read from the "isWorks" extra. It picks the title and is passed into each LikeBean the
     * activity builds.
     */
    private boolean isWorks = false;
    /**
     * Sent as Video_Page when an item is tapped. Nothing in this class assigns it, so it keeps its
     * default of 0.
     */
    private int page;


    @Override
    protected void getBundleData(Bundle extras) {
        isWorks = extras.getBoolean("isWorks");
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.avtivity_like;
    }

    @Override
    protected void initViewsAndEvents() {
        initStatusBar(false);
        if (isWorks) {
            initTitle("我的作品");
        } else {
            initTitle("我的喜欢");
        }
        // Lays the items out three per row.
        rvContent.setLayoutManager(new GridLayoutManager(mActivity, 3));
        mAdapter = new LikeListAdapter();
        rvContent.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_information_view_no_data);
        mAdapter.setLikeClickListener(new LikeListAdapter.OnLikeClickListener() {
            @Override
            public void OnLongClickListener(int position, LikeBean mBean) {
                // At most one item has its setup state open at a time. Example: a long press on
                // position 2 sets setup on item 2 and clears it on the other nine.
                for (int i = 0; i < list.size(); i++) {
                    if (position == i) {
                        list.get(i).setSetup(true);
                    } else {
                        list.get(i).setSetup(false);
                    }
                }
                mAdapter.addNewData(list);
            }

            @Override
            public void onToppingListener(int position, LikeBean mBean) {
                // Topping marks only the tapped item and leaves any earlier topped items as they
                // were. Every item's setup state is then closed.
                for (int i = 0; i < list.size(); i++) {
                    if (position == i) {
                        list.get(i).setTopping(true);
                    }
                    list.get(i).setSetup(false);
                }
                mAdapter.addNewData(list);
            }

            @Override
            public void onDeleteListener(int position, LikeBean mBean) {
                // Only the setup flags change here, so the list keeps all its items.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSetup(false);
                }
                mAdapter.addNewData(list);
            }
        });
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            }

        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The whole data set goes along with the tapped position, so the target screen can
                // open at that item.
                bundle.putString("Video_Json", JSONUtils.toJsonStr(adapter.getData()));
                bundle.putInt("Video_Position", position);
                bundle.putInt("Video_Page", page);
                ARouter.getInstance().build("/home/user_works").with(bundle).navigation();
            }
        });

        // The handlers above read this field when they run, so they act on the ten items built
        // here.
        list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add(new LikeBean(false, false,isWorks));
        }
        mAdapter.addNewData(list);
    }


}
