/*
 * Connects FollowFensFragment's list, refresh layout and search field to views in the fragment's
 * layout by id, and clears them in unbind. Utils.findRequiredViewAsType throws when an id is
 * absent or the view has the wrong type, so the layout must provide all three.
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

public class FollowFensFragment_ViewBinding implements Unbinder {
  private FollowFensFragment target;

  @UiThread
  public FollowFensFragment_ViewBinding(FollowFensFragment target, View source) {
    this.target = target;

    // The lookup is scoped to the source view, which must be the fragment's inflated layout.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowFensFragment target = this.target;
    // Clearing twice is refused with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.srlRefresh = null;
    target.edSearch = null;
  }
}
