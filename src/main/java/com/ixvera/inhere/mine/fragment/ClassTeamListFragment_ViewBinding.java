/*
 * Finds the list view and the refresh layout by id in the given root view and stores them in the
 * fragment's fields. unbind clears both fields and drops the fragment, and calling unbind a second
 * time throws IllegalStateException.
 */
package com.ixvera.inhere.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.inhere.mine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassTeamListFragment_ViewBinding implements Unbinder {
  private ClassTeamListFragment target;

  public ClassTeamListFragment_ViewBinding(ClassTeamListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or has another type; the quoted text
    // names the field in that failure.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ClassTeamListFragment target = this.target;
    // The target is nulled below, so this check is what makes a second unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.srlRefresh = null;
  }
}
