/*
 * Binds the views of a CargoDataActivity onto its fields and sends clicks on the details row to
 * the activity's onClick, then undoes all of it in unbind. The one-argument constructor uses the
 * window's decor view as the root for the id lookups. The two-argument constructor finds each view
 * by id and checks its type; a view that is missing or of another type makes the lookup report an
 * error. Call unbind once per binding, since a second call throws.
 */
package com.ixvera.inhere.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CargoDataActivity_ViewBinding implements Unbinder {
  private CargoDataActivity target;

  /**
   * A separate reference to the details row, so unbind can still remove its listener after the
   * activity's own llDetailsView field has been set to null.
   */
  private View viewDetails;

  @UiThread
  public CargoDataActivity_ViewBinding(CargoDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CargoDataActivity_ViewBinding(final CargoDataActivity target, View source) {
    this.target = target;

    View view;
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.tvOrderCumulative = Utils.findRequiredViewAsType(source, R.id.tv_order_cumulative, "field 'tvOrderCumulative'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    // The view is looked up only once, then used both to fill the typed field and to attach the
    // click listener.
    view = Utils.findRequiredView(source, R.id.ll_details_view, "field 'llDetailsView' and method 'onClick'");
    target.llDetailsView = Utils.castView(view, R.id.ll_details_view, "field 'llDetailsView'", LinearLayout.class);
    viewDetails = view;
    // The debouncing listener drops rapid repeat clicks, so a fast double tap calls target.onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nst_scoll, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CargoDataActivity target = this.target;
    // A null target means unbind has already run on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call to unbind takes the throw above.
    this.target = null;

    target.tvOrderNum = null;
    target.tvOrderMoney = null;
    target.tvOrderCumulative = null;
    target.tvTotalMoney = null;
    target.llDetailsView = null;
    target.rvContent = null;
    target.srlRefresh = null;
    target.nestedScrollView = null;

    // Removing the listener stops the row from holding the anonymous listener, which in turn holds
    // the activity.
    viewDetails.setOnClickListener(null);
    viewDetails = null;
  }
}
