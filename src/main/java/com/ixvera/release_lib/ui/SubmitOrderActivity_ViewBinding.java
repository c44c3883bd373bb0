/*
 * Wires SubmitOrderActivity to its layout. The constructor fills the three view fields and gives
 * each click target a listener that forwards to onClick; unbind clears the fields and listeners,
 * once.
 */
package com.ixvera.release_lib.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.release_lib.R;

/**
 * Binds SubmitOrderActivity's amount and pay-method marks and sends clicks on ll_wx, ll_zfb and
 * tv_pay to onClick.
 */
public class SubmitOrderActivity_ViewBinding implements Unbinder {
  private SubmitOrderActivity target;

  /**
   * Holds ll_wx, ll_zfb and tv_pay in that order, kept only so unbind can detach their listeners.
   */
  private View[] clickViews;

  public SubmitOrderActivity_ViewBinding(SubmitOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubmitOrderActivity_ViewBinding(final SubmitOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, naming the field in
    // the message.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    target.ivZfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'ivZfb'", ImageView.class);
    clickViews = new View[]{
        Utils.findRequiredView(source, R.id.ll_wx, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.ll_zfb, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'")};
    // All three views share one target method; onClick tells them apart by view id.
    for (View view : clickViews) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    SubmitOrderActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.ivWx = null;
    target.ivZfb = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
