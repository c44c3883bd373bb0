/*
 * Screen for entering a search keyword, showing past searches from the server in a flow layout and
 * a list of push tags. Typing and confirming, tapping a tag or tapping a history entry all route
 * to "/home/search_result" with the keyword under "keyword"; goSearch handles typed text and tag
 * taps. historyList is the one list the history adapter shows, so each server response refills it
 * in place and the adapter is notified rather than replaced. History is refetched in onResume, and
 * both deleting one entry and clearing all go through a two-button confirmation dialog first.
 */
package com.ixvera.home_lib.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.base.widget.FlowLayoutManager;
import com.ixvera.home_lib.HomeRequestApi;
import com.ixvera.home_lib.R;
import com.ixvera.home_lib.R2;
import com.ixvera.home_lib.adapter.PushTagAdapter;
import com.ixvera.home_lib.adapter.SearchHistoryAdapter;
import com.ixvera.home_lib.bean.HisBean;
import com.ixvera.inhere.base.BaseActivity;
import com.ixvera.inhere.base.bean.BaseBean;
import com.ixvera.inhere.base.manager.AccountManger;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

//手动搜索
public class SearchActivity extends BaseActivity {
    @BindView(R2.id.edit_search)
    EditText editSearch;
    @BindView(R2.id.tv_search)
    TextView tvSearch;
    @BindView(R2.id.dtv_delAll)
    TextView dtvDelAll;
    @BindView(R2.id.rlv_search_history)
    RecyclerView rlvSearchHistory;

    @BindView(R2.id.ll_view)
    LinearLayout llView;
    @BindView(R2.id.rv_push)
    RecyclerView rvPush;

    @BindView(R2.id.dtv_refresh)
    View dtvRefresh;
    private SearchHistoryAdapter historyAdapter;
    private PushTagAdapter pushTagAdapter;
    /**
     * Passed to SearchHistoryAdapter at construction, so it must be cleared and refilled rather
     * than reassigned; the history item click handler reads keywords from it by position.
     */
    private List<HisBean> historyList = new ArrayList<>();

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViewsAndEvents() {
        BarUtils.setNavBarLightMode(this, true);
        // Pads the root layout by the status bar height so its content starts below the status
        // bar.
        llView.setPadding(0, StatusBarUtils.getStatusBarHeight(mActivity), 0, 0);


        // The field is assigned inline because the tag click listener below reads pushTagAdapter's
        // data by position.
        rvPush.setAdapter(pushTagAdapter = new PushTagAdapter());
        initSearchAdapter();
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Returning false leaves the action to the default handling as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //点搜索
                    goSearch();
                }
                return false;
            }
        });
        // A tag tap copies the tag name into the search box first, because goSearch reads the
        // keyword from the EditText, not from the tag.
        pushTagAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                editSearch.setText(pushTagAdapter.getData().get(position).getName());
                goSearch();
            }
        });
        pushLabel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just once in initViewsAndEvents, so the list shows the
        // server's current history each time the screen comes back to the front.
        getHistoryList();
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    /**
     * One handler serves five views and branches on view id; iv_see shows or hides the tag list
     * and its refresh button together.
     */
    @OnClick({R2.id.rl_search_back, R2.id.dtv_refresh, R2.id.iv_see, R2.id.dtv_delAll, R2.id.tv_search})
    public void setClick(View view) {
        if (view.getId() == R.id.rl_search_back) {
            onBackPressed();
        } else if (view.getId() == R.id.dtv_delAll) {
            deleteDialog();
        } else if (view.getId() == R.id.tv_search) {
            goSearch();
        } else if (view.getId() == R.id.dtv_refresh) {
            // page starts at 1 and is only ever incremented here; nothing in this class resets it.
            page++;
            pushLabel();
        } else if (view.getId() == R.id.iv_see) {
            if (rvPush.getVisibility() == View.VISIBLE) {
                rvPush.setVisibility(View.GONE);
                dtvRefresh.setVisibility(View.GONE);
            } else {
                rvPush.setVisibility(View.VISIBLE);
                dtvRefresh.setVisibility(View.VISIBLE);
            }
        }
    }

    private void goSearch() {
        // The keyboard is hidden before the check, so it closes even when the search is rejected.
        KeyboardUtils.hideSoftInput(this);
        // Whitespace-only input counts as empty: "   " trims to "" and the hint text is toasted
        // instead of searching. Otherwise the trimmed text, not the raw input, goes into the
        // bundle.
        if (TextUtils.isEmpty(editSearch.getText().toString().trim())) {
            ToastUtils.show(mActivity, editSearch.getHint().toString().trim());
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("keyword", editSearch.getText().toString().trim());
            routeActivity("/home/search_result", bundle);
        }
    }

    /**
     * 历史记录
     */
    private void initSearchAdapter() {
        historyAdapter = new SearchHistoryAdapter(historyList);
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        rlvSearchHistory.setLayoutManager(flowLayoutManager);
        rlvSearchHistory.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Routes with the tapped entry's keyword, then also puts that keyword into the
                // search box so it is there when the user returns.
                bundle.putString("keyword", historyList.get(position).getKeyword());
                routeActivity("/home/search_result", bundle);
                editSearch.setText(historyList.get(position).getKeyword());
            }
        });
        historyAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (view.getId() == R.id.iv_del) {
                    showTwoDialog("", "确认删除历史记录？", "取消", "确定", new QuickActivity.IDialogListener() {
                        @Override
                        public void leftClick() {

                        }

                        @Override
                        public void rightClick() {
                            // The id is read from the adapter's data at the tapped position only
                            // when the dialog is confirmed; on success delete refetches the whole
                            // list rather than removing the row locally.
                            delete(historyAdapter.getData().get(position).getId());
                        }
                    });
                }
            }
        });

    }

    private void deleteDialog() {
        showTwoDialog("", "确认删除历史记录？", "取消", "确定", new QuickActivity.IDialogListener() {
            @Override
            public void leftClick() {

            }

            @Override
            public void rightClick() {

                deleteHistoryList();
            }
        });

    }

    //搜索置顶标签
    public void pushLabel() {
    }

    private int page = 1;


    /**
     * 获取历史搜索记录
     */

    public void getHistoryList() {
        // When not logged in no request is made and the list keeps whatever it already holds.
        if (!AccountManger.getInstance().isLogin()) {
            return;
        }
        ProRequest.get(this).setUrl(HomeRequestApi.getUrl("/api/dynamic/search_log")).build().postAsync(new ICallback<BaseBean<List<HisBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<HisBean>> baseBean) {
                // A failed call, an unsuccessful response or null data leaves the current list
                // untouched, since onFail does nothing.
                if (baseBean != null && baseBean.isSucc(true) && baseBean.getData() != null) {
                    // The callback arrives asynchronously and unbind sets dtvDelAll to null, so
                    // these checks skip the update if the views are gone.
                    if (historyList != null && historyAdapter != null && dtvDelAll != null) {
                        historyList.clear();
                        historyList.addAll(baseBean.getData());
                        historyAdapter.notifyDataSetChanged();
                        // The clear-all button is hidden whenever the refreshed list is empty and
                        // shown otherwise.
                        dtvDelAll.setVisibility(historyAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * 删除所有历史搜索记录
     */
    public void deleteHistoryList() {
        if (!AccountManger.getInstance().isLogin()) {
            return;
        }
        ProRequest.get(this).setUrl(HomeRequestApi.getUrl("/api/dynamic/clear_log")).build().postAsync(new ICallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean != null && baseBean.isSucc(true)) {
                    // On success the list is cleared locally instead of being refetched from the
                    // server.
                    historyList.clear();
                    historyAdapter.notifyDataSetChanged();
                    toast("清空成功");
                    // The list was just emptied, so this hides the clear-all button.
                    dtvDelAll.setVisibility(historyAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * 删除单个记录
     */
    public void delete(int id) {
        // Sends the entry id as parameter record_id; on success the whole history is reloaded
        // through getHistoryList.
        ProRequest.get(this).setUrl(HomeRequestApi.getUrl("/api/dynamic/del_log")).addParam("record_id", id).build().postAsync(new ICallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean != null && baseBean.isSucc(true)) {
                    getHistoryList();
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }


}
