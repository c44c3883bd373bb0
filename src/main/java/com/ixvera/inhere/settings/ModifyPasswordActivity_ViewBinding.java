/*
 * Binds the password screen's fields to views found by id. It routes clicks on the two password
 * fields and the submit button to the activity's onViewClicked. The three clickable views are also
 * kept in this object so unbind can remove their listeners. Unbind then nulls the activity's
 * fields, and a repeated unbind throws.
 */
package com.ixvera.inhere.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  /**
   * Kept only so unbind can detach the click listener from the same view.
   */
  private View editNewPasswordView;
  private View editPasswordView;
  private View submitView;

  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target, View source) {
    this.target = target;

    // viewLine is looked up as a plain View, so no type cast is needed.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
    View view;
    // The description string names the field and the method, and it appears in the error raised if
    // the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.edt_modify_new_password, "field 'edtModifyNewPassword' and method 'onViewClicked'");
    target.edtModifyNewPassword = Utils.castView(view, R.id.edt_modify_new_password, "field 'edtModifyNewPassword'", EditText.class);
    editNewPasswordView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onViewClicked, which
    // tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_modify_password, "field 'edtModifyPassword' and method 'onViewClicked'");
    target.edtModifyPassword = Utils.castView(view, R.id.edt_modify_password, "field 'edtModifyPassword'", EditText.class);
    editPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_password_submit, "field 'tvModifyPasswordSubmit' and method 'onViewClicked'");
    target.tvModifyPasswordSubmit = Utils.castView(view, R.id.tv_modify_password_submit, "field 'tvModifyPasswordSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLine = null;
    target.llytTitle = null;
    target.edtModifyNewPassword = null;
    target.edtModifyPassword = null;
    target.tvModifyPasswordSubmit = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    editNewPasswordView.setOnClickListener(null);
    editNewPasswordView = null;
    editPasswordView.setOnClickListener(null);
    editPasswordView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
