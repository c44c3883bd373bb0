/*
 * Pages through the user's collected items via CollectPresenter and shows them in a grid whose
 * spacing is set for two columns. Tapping an item opens the detail route with its list id. Refresh
 * sets page back to 1 and load-more advances it. The shared callback in getMyCollectList reads
 * page to choose between replacing and appending, and which indicator to finish. After a
 * successful deleteMyCollectList, an auto refresh reloads from page 1.
 */
package com.ixvera.inhere.mine;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.inhere.base.BaseActivity;
import com.ixvera.inhere.base.adapter.InhereAdapter;
import com.ixvera.inhere.base.bean.InhereBean;
import com.ixvera.inhere.base.interfaces.CommonBack;
import com.ixvera.inhere.mine.presenter.CollectPresenter;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class MyCollectionActivity extends BaseActivity implements OnRefreshLoadMoreListener {

  @BindView(R2.id.rv_content)
  RecyclerView rvResult;
  @BindView(R2.id.srl_refresh)
  SmartRefreshLayout srlRefresh;
  private InhereAdapter inhereAdapter;
  /**
   * 1-based number of the page last requested. It is read when the response arrives, so it must
   * not change while a request is in flight.
   */
  private int page = 1;
  private CollectPresenter mPresenter;

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.activity_my_collection;
  }

  @Override
  protected void initViewsAndEvents() {
    BarUtils.setNavBarLightMode(this, true);
    initTitle("我的收藏");
    mPresenter = new CollectPresenter(mActivity);
    inhereAdapter = new InhereAdapter();
    rvResult.setAdapter(inhereAdapter);
    inhereAdapter.setCollection(true);
    // Spacing for two columns, 8dp converted to pixels, with the outer edges included.
    rvResult.addItemDecoration(new GridSpacingItemDecoration(2, ConvertUtils.dp2px(8), true));
    inhereAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The tapped item's list id is passed to the detail screen under the key "dataId".
        bundle.putString("dataId", inhereAdapter.getData().get(position).getList_id());
        routeActivity("/home/InhereDetActivity", bundle);
      }
    });
    srlRefresh.setOnRefreshLoadMoreListener(this);

    getMyCollectList();
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    // Advances to the next page before fetching. getError steps back if this request fails.
    page += 1;
    getMyCollectList();
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    page = 1;
    getMyCollectList();
  }

  public void getMyCollectList() {
    mPresenter.getCollectionList(page, new CommonBack<List<InhereBean>>() {
      @Override
      public void getSucc(List<InhereBean> data) {
        // Only a non-null list is handled. On null, neither the list nor the indicators are
        // touched.
        if (data != null) {
          // An empty first page ends the refresh, marks no more data and installs the empty view.
          // An empty later page only marks no more data for load-more.
          if (data.isEmpty()) {
            if (page == 1) {
              srlRefresh.finishRefreshWithNoMoreData();
              inhereAdapter.setEmptyView(R.layout.layout_information_view_no_data);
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
          // Page 1 replaces the adapter's content and later pages append. For example, page 3
          // returning 0 items appends nothing and stops further load-more.
          if (page == 1) {
            inhereAdapter.addNewData(data);
          } else {
            inhereAdapter.addData(data);
          }
        }
      }

      @Override
      public void getError(int code, String msg) {
        if (page == 1) {
          srlRefresh.finishRefresh(false);
        } else {
          // Undoes the increment from onLoadMore. If page 2 to 3 fails, page is 2 again, so the
          // next load-more retries page 3.
          page -= 1;
          srlRefresh.finishLoadMore(false);
        }
        // Clears any earlier no-more-data state so load-more can be tried again after an error.
        srlRefresh.setNoMoreData(false);
      }
    });
  }

  public void deleteMyCollectList(String collectId) {
    mPresenter.deleteMyCollectList(collectId, new CommonBack<BaseResponse>() {
      @Override
      public void getSucc(BaseResponse data) {
        // autoRefresh runs the refresh indicator and calls onRefresh, which resets page to 1 and
        // refetches the whole list.
        srlRefresh.autoRefresh();
      }

      @Override
      public void getError(int code, String msg) {

      }
    });
  }

}
