/*
 * Looks up the tv_type and tv_money labels under a root view and stores them in
 * SubmitReviewActicity's fields. No click listeners are set. unbind nulls both fields and throws
 * if the binding was already cleared.
 */
package com.ixvera.inhere.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SubmitReviewActicity_ViewBinding implements Unbinder {
  private SubmitReviewActicity target;

  public SubmitReviewActicity_ViewBinding(SubmitReviewActicity target) {
    // The decor view is used as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SubmitReviewActicity_ViewBinding(SubmitReviewActicity target, View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    SubmitReviewActicity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvMoney = null;
  }
}
