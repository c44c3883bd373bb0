/*
 * Connects BindingBankPayActivity's view fields and confirm click to the views under a given root,
 * and undoes that in unbind. Each required lookup fails with an exception quoting the field
 * description if the id is missing or the view has the wrong type. The confirm click reaches the
 * activity's onClick through ButterKnife's debouncing listener, which drops rapid repeat clicks.
 */
package com.ixvera.inhere.mine.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.inhere.mine.R;

public class BindingBankPayActivity_ViewBinding implements Unbinder {
  private BindingBankPayActivity target;

  /**
   * Kept separately so unbind can detach the listener after the activity's own field has been
   * nulled.
   */
  private View tvConfirmView;

  public BindingBankPayActivity_ViewBinding(BindingBankPayActivity target) {
    // Uses the window's decor view as the root, so the whole activity hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  public BindingBankPayActivity_ViewBinding(final BindingBankPayActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    target.etBankCard = Utils.findRequiredViewAsType(source, R.id.et_bank_card, "field 'etBankCard'", EditText.class);
    target.etOpeningBank = Utils.findRequiredViewAsType(source, R.id.et_opening_bank, "field 'etOpeningBank'", EditText.class);
    // One lookup serves both the tvConfirm field and the click binding, hence the combined
    // description.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindingBankPayActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etBankName = null;
    target.etBankCard = null;
    target.etOpeningBank = null;
    target.tvConfirm = null;

    // Removing the listener stops clicks from reaching an activity whose fields are already null.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
