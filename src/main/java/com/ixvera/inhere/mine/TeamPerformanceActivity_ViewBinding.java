/*
 * Wires TeamPerformanceActivity's views for ButterKnife. The constructor finds each view under the
 * given root and stores it in the matching activity field. It also attaches debounced click
 * listeners to the profit label and the right title, and both call onClick. unbind nulls the
 * fields and detaches those listeners, after which the binding cannot be used again. The
 * one-argument constructor uses the activity window's decor view as the root.
 */
package com.ixvera.inhere.mine;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TeamPerformanceActivity_ViewBinding implements Unbinder {
  private TeamPerformanceActivity target;

  /**
   * Held so that unbind can remove the listener after the activity's tvProfit field has been
   * cleared. rightTitleView below serves the same purpose.
   */
  private View profitView;

  private View rightTitleView;

  public TeamPerformanceActivity_ViewBinding(TeamPerformanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeamPerformanceActivity_ViewBinding(final TeamPerformanceActivity target, View source) {
    this.target = target;

    View view;
    target.tvCanMoney = Utils.findRequiredViewAsType(source, R.id.tv_can_money, "field 'tvCanMoney'", TextView.class);
    target.tvEstimateMoney = Utils.findRequiredViewAsType(source, R.id.tv_estimate_money, "field 'tvEstimateMoney'", TextView.class);
    target.tvFrozenMoney = Utils.findRequiredViewAsType(source, R.id.tv_frozen_money, "field 'tvFrozenMoney'", TextView.class);
    target.tvYesterdayMoney = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_money, "field 'tvYesterdayMoney'", TextView.class);
    target.tvCumulativeMoney = Utils.findRequiredViewAsType(source, R.id.tv_cumulative_money, "field 'tvCumulativeMoney'", TextView.class);
    target.tvCumulativeOutMoney = Utils.findRequiredViewAsType(source, R.id.tv_cumulative_out_money, "field 'tvCumulativeOutMoney'", TextView.class);
    // The view is looked up once and then cast, so the same instance serves as both the field and
    // the click source. A missing id throws, with the field and method named in the message.
    view = Utils.findRequiredView(source, R.id.tv_profit, "field 'tvProfit' and method 'onClick'");
    target.tvProfit = Utils.castView(view, R.id.tv_profit, "field 'tvProfit'", TextView.class);
    profitView = view;
    // Debouncing ignores repeat clicks that arrive before the main thread re-enables it, so a
    // double tap opens only one dialog or one withdraw route.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    // The nested scroll view is bound from the id nst_scoll, so the layout must use that exact id.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nst_scoll, "field 'nestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onClick'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    rightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TeamPerformanceActivity target = this.target;
    // A second unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCanMoney = null;
    target.tvEstimateMoney = null;
    target.tvFrozenMoney = null;
    target.tvYesterdayMoney = null;
    target.tvCumulativeMoney = null;
    target.tvCumulativeOutMoney = null;
    target.tvProfit = null;
    target.rvContent = null;
    target.srlRefresh = null;
    target.nestedScrollView = null;
    target.rightTitle = null;

    profitView.setOnClickListener(null);
    profitView = null;
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
  }
}
