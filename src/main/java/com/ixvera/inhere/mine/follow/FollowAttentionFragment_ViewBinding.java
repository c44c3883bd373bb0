/*
 * Connects FollowAttentionFragment's list, refresh layout and search field to the fragment's
 * inflated view by id, and nulls them again in unbind. Utils.findRequiredViewAsType throws if an
 * id is missing or the view has a different type.
 */
package com.ixvera.inhere.mine.follow;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.inhere.mine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FollowAttentionFragment_ViewBinding implements Unbinder {
  private FollowAttentionFragment target;

  @UiThread
  public FollowAttentionFragment_ViewBinding(FollowAttentionFragment target, View source) {
    this.target = target;

    // Searches only the given source view, so it must be the fragment's own inflated layout.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowAttentionFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.srlRefresh = null;
    target.edSearch = null;
  }
}
