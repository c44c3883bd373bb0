// Stand-in for SmartRefreshLayout v1's RefreshLayout, which no registry here serves: the served v2
// interface under its v1 name (finishRefresh, finishLoadMore, setNoMoreData, autoRefresh, ...).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
