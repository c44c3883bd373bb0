/*
 * ButterKnife binding for PasswordUpActivity that looks up eight views in the layout and assigns
 * them to the activity's fields. No click listeners are attached, so unbind only nulls the fields.
 */
package com.ixvera.inhere.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.inhere.base.tablayout.PasswordView;

public class PasswordUpActivity_ViewBinding implements Unbinder {
  private PasswordUpActivity target;

  public PasswordUpActivity_ViewBinding(PasswordUpActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PasswordUpActivity_ViewBinding(PasswordUpActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type.
    target.tvTop1 = Utils.findRequiredViewAsType(source, R.id.tv_top1, "field 'tvTop1'", TextView.class);
    target.vView1 = Utils.findRequiredView(source, R.id.v_view1, "field 'vView1'");
    target.tvTop2 = Utils.findRequiredViewAsType(source, R.id.tv_top2, "field 'tvTop2'", TextView.class);
    target.vView2 = Utils.findRequiredView(source, R.id.v_view2, "field 'vView2'");
    target.tvTop3 = Utils.findRequiredViewAsType(source, R.id.tv_top3, "field 'tvTop3'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvConnet = Utils.findRequiredViewAsType(source, R.id.tv_connet, "field 'tvConnet'", TextView.class);
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", PasswordView.class);
  }

  @Override
  public void unbind() {
    PasswordUpActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTop1 = null;
    target.vView1 = null;
    target.tvTop2 = null;
    target.vView2 = null;
    target.tvTop3 = null;
    target.tvTitle = null;
    target.tvConnet = null;
    target.etText = null;
  }
}
