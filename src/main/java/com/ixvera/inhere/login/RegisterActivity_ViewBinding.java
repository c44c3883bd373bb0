/*
 * Connects RegisterActivity to its layout by looking up each annotated field by id and casting it
 * to its declared type. Each clickable view also gets a listener that forwards the tap to
 * onViewClicked. The clickable views are kept in fields of their own because unbind needs them to
 * remove the listeners after the activity's view fields have been cleared. unbind can succeed only
 * once, and a second call throws.
 */
package com.ixvera.inhere.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the target activity from binding until unbind; it is null afterward, which is how a
 * repeated unbind is detected.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * There is one field per clickable view, twelve in all, matching the ids in onViewClicked's
   * annotation; they are used only to clear listeners in unbind.
   */
  private View edtPhoneClick;
  private View tvCodeClick;
  private View edtCodeClick;
  private View ivWatchClick;
  private View edtPwdClick;
  private View tvRegisterClick;
  private View tvLoginClick;
  private View cbTreatyClick;
  private View tvRegistrationProtocolClick;
  private View tvRivacyProtocolClick;
  private View cbTreatyTxtClick;
  private View rlBackClick;

  /**
   * Uses the window's decor view as the root, so every id is searched in the whole activity
   * window.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error message.
    view = Utils.findRequiredView(source, R.id.edt_phone, "field 'edtPhone' and method 'onViewClicked'");
    // castView fails with a message naming the field if the view found is not an EditText.
    target.edtPhone = Utils.castView(view, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    edtPhoneClick = view;
    // DebouncingOnClickListener filters out rapid repeated clicks, which helps keep a quick double
    // tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_code, "field 'edtCode' and method 'onViewClicked'");
    target.edtCode = Utils.castView(view, R.id.edt_code, "field 'edtCode'", EditText.class);
    edtCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Layout containers with no click handler are bound with findRequiredViewAsType, which finds
    // and casts in one step and keeps no separate reference.
    target.rlytCode = Utils.findRequiredViewAsType(source, R.id.rlyt_code, "field 'rlytCode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_watch, "field 'ivWatch' and method 'onViewClicked'");
    target.ivWatch = Utils.castView(view, R.id.iv_watch, "field 'ivWatch'", ImageView.class);
    ivWatchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_pwd, "field 'edtPwd' and method 'onViewClicked'");
    target.edtPwd = Utils.castView(view, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    edtPwdClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlytPwd = Utils.findRequiredViewAsType(source, R.id.rlyt_pwd, "field 'rlytPwd'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_treaty, "field 'cbTreaty' and method 'onViewClicked'");
    target.cbTreaty = Utils.castView(view, R.id.cb_treaty, "field 'cbTreaty'", ImageView.class);
    cbTreatyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_registration_protocol, "field 'tvRegistrationProtocol' and method 'onViewClicked'");
    target.tvRegistrationProtocol = Utils.castView(view, R.id.tv_registration_protocol, "field 'tvRegistrationProtocol'", TextView.class);
    tvRegistrationProtocolClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rivacy_protocol, "field 'tvRivacyProtocol' and method 'onViewClicked'");
    target.tvRivacyProtocol = Utils.castView(view, R.id.tv_rivacy_protocol, "field 'tvRivacyProtocol'", TextView.class);
    tvRivacyProtocolClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llytAgree = Utils.findRequiredViewAsType(source, R.id.llyt_agree, "field 'llytAgree'", LinearLayout.class);
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    // cb_treatyTxt and rl_back have no activity field and are bound only for their clicks, so
    // onViewClicked can tell them apart only by id.
    view = Utils.findRequiredView(source, R.id.cb_treatyTxt, "method 'onViewClicked'");
    cbTreatyTxtClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that this binding holds no reference to the activity afterward.
    this.target = null;

    // The activity's view fields are set to null, so code in the activity that runs after unbind
    // sees null views.
    target.edtPhone = null;
    target.tvCode = null;
    target.edtCode = null;
    target.rlytCode = null;
    target.ivWatch = null;
    target.edtPwd = null;
    target.rlytPwd = null;
    target.tvRegister = null;
    target.tvLogin = null;
    target.cbTreaty = null;
    target.tvRegistrationProtocol = null;
    target.tvRivacyProtocol = null;
    target.llytAgree = null;
    target.llLogin = null;

    // Each kept view has its listener detached so that it no longer holds a callback referencing
    // the activity, and then the reference itself is dropped.
    edtPhoneClick.setOnClickListener(null);
    edtPhoneClick = null;
    tvCodeClick.setOnClickListener(null);
    tvCodeClick = null;
    edtCodeClick.setOnClickListener(null);
    edtCodeClick = null;
    ivWatchClick.setOnClickListener(null);
    ivWatchClick = null;
    edtPwdClick.setOnClickListener(null);
    edtPwdClick = null;
    tvRegisterClick.setOnClickListener(null);
    tvRegisterClick = null;
    tvLoginClick.setOnClickListener(null);
    tvLoginClick = null;
    cbTreatyClick.setOnClickListener(null);
    cbTreatyClick = null;
    tvRegistrationProtocolClick.setOnClickListener(null);
    tvRegistrationProtocolClick = null;
    tvRivacyProtocolClick.setOnClickListener(null);
    tvRivacyProtocolClick = null;
    cbTreatyTxtClick.setOnClickListener(null);
    cbTreatyTxtClick = null;
    rlBackClick.setOnClickListener(null);
    rlBackClick = null;
  }
}
