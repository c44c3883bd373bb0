/*
 * Binds the phone screen's two text fields and two buttons by id, and sends clicks on all four to
 * the activity's onViewClicked. Each clickable view is also held here so unbind can remove its
 * listener. Unbind nulls the activity's fields, and calling it twice throws.
 */
package com.ixvera.inhere.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  private ModifyPhoneActivity target;

  /**
   * References kept for unbind, one per view given a click listener.
   */
  private View editCodeView;
  private View codeButtonView;
  private View newPhoneView;
  private View confirmView;

  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Fails with this description if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.edt_modify_code, "field 'edtModifyCode' and method 'onViewClicked'");
    // castView checks that the found view is an EditText before assigning it.
    target.edtModifyCode = Utils.castView(view, R.id.edt_modify_code, "field 'edtModifyCode'", EditText.class);
    editCodeView = view;
    // Clicks are debounced, then forwarded; onViewClicked branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_code, "field 'tvModifyCode' and method 'onViewClicked'");
    target.tvModifyCode = Utils.castView(view, R.id.tv_modify_code, "field 'tvModifyCode'", TextView.class);
    codeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_modify_new_phone, "field 'edtModifyNewPhone' and method 'onViewClicked'");
    target.edtModifyNewPhone = Utils.castView(view, R.id.edt_modify_new_phone, "field 'edtModifyNewPhone'", EditText.class);
    newPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_confirm, "field 'tvModifyConfirm' and method 'onViewClicked'");
    target.tvModifyConfirm = Utils.castView(view, R.id.tv_modify_confirm, "field 'tvModifyConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPhoneActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtModifyCode = null;
    target.tvModifyCode = null;
    target.edtModifyNewPhone = null;
    target.tvModifyConfirm = null;

    // Removing the listeners releases the anonymous classes that hold the activity.
    editCodeView.setOnClickListener(null);
    editCodeView = null;
    codeButtonView.setOnClickListener(null);
    codeButtonView = null;
    newPhoneView.setOnClickListener(null);
    newPhoneView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
