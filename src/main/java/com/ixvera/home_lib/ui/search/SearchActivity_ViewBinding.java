/*
 * Connects SearchActivity's annotated fields to views in its layout and routes clicks on five of
 * those views to SearchActivity.setClick. The one-argument constructor searches the window's decor
 * view, so the content view must already be set. Each clickable view is also kept in a field here
 * so unbind can detach its listener; unbind clears both the activity's fields and these references
 * and may run only once.
 */
package com.ixvera.home_lib.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.home_lib.R;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private SearchActivity target;

    private View tvSearchView;
    private View dtvDelAllView;
    private View dtvRefreshView;
    private View ivSeeView;
    private View rlSearchBackView;

    public SearchActivity_ViewBinding(SearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type; the description string names the field in that error.
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'setClick'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        tvSearchView = view;
        // DebouncingOnClickListener blocks further clicks on all such listeners until the next
        // main-thread loop, so a quick double tap does not reach setClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dtv_delAll, "field 'dtvDelAll' and method 'setClick'");
        target.dtvDelAll = Utils.castView(view, R.id.dtv_delAll, "field 'dtvDelAll'", TextView.class);
        dtvDelAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setClick(v);
            }
        });
        target.rlvSearchHistory = Utils.findRequiredViewAsType(source, R.id.rlv_search_history, "field 'rlvSearchHistory'", RecyclerView.class);
        target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
        target.rvPush = Utils.findRequiredViewAsType(source, R.id.rv_push, "field 'rvPush'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.dtv_refresh, "field 'dtvRefresh' and method 'setClick'");
        // dtvRefresh is declared as a plain View, so the found view is assigned without a cast.
        target.dtvRefresh = view;
        dtvRefreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setClick(v);
            }
        });
        // iv_see and rl_search_back have a click handler but no activity field, so this local
        // reference is the only way unbind can detach their listeners.
        view = Utils.findRequiredView(source, R.id.iv_see, "method 'setClick'");
        ivSeeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_search_back, "method 'setClick'");
        rlSearchBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // A second unbind throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editSearch = null;
        target.tvSearch = null;
        target.dtvDelAll = null;
        target.rlvSearchHistory = null;
        target.llView = null;
        target.rvPush = null;
        target.dtvRefresh = null;

        // Removing each listener stops the views from holding an anonymous listener that
        // references the activity.
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        dtvDelAllView.setOnClickListener(null);
        dtvDelAllView = null;
        dtvRefreshView.setOnClickListener(null);
        dtvRefreshView = null;
        ivSeeView.setOnClickListener(null);
        ivSeeView = null;
        rlSearchBackView.setOnClickListener(null);
        rlSearchBackView = null;
    }
}
