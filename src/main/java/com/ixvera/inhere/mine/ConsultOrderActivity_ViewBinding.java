/*
 * Binds the list and refresh layout of a ConsultOrderActivity by id from the decor view, or from a
 * given root view, and sets both fields back to null in unbind. Each lookup checks the view's
 * type. unbind may run only once, because the target is cleared on the first call.
 */
package com.ixvera.inhere.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConsultOrderActivity_ViewBinding implements Unbinder {
  private ConsultOrderActivity target;

  @UiThread
  public ConsultOrderActivity_ViewBinding(ConsultOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsultOrderActivity_ViewBinding(ConsultOrderActivity target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultOrderActivity target = this.target;
    // A null target means this binding has already been unbound, so a repeat call throws instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.srlRefresh = null;
  }
}
