/*
 * Binds the activity's RecyclerView and refresh layout fields to views found in the layout, and
 * clears them again on unbind.
 */
package com.ixvera.inhere.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UndercarriageActivity_ViewBinding implements Unbinder {
  private UndercarriageActivity target;

  @UiThread
  public UndercarriageActivity_ViewBinding(UndercarriageActivity target) {
    // Without an explicit root, the views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UndercarriageActivity_ViewBinding(UndercarriageActivity target, View source) {
    this.target = target;

    target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvResult'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UndercarriageActivity target = this.target;
    // A second unbind call throws instead of clearing twice, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvResult = null;
    target.srlRefresh = null;
  }
}
