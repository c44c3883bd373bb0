// Stand-in for SmartRefreshLayout v1's OnRefreshLoadMoreListener, which no registry here serves;
// SmartRefreshLayout (v1 stand-in) calls it from the served v2 layout's refresh and load-more.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener extends OnLoadMoreListener {
    void onRefresh(RefreshLayout refreshLayout);
}
