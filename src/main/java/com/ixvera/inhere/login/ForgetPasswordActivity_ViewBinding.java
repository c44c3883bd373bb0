/*
 * ButterKnife binding for ForgetPasswordActivity. The constructor looks up each view by id in the
 * source view, casts it into the activity's field, and attaches a debouncing click listener that
 * forwards to onViewClicked. It keeps a reference to every clicked view so unbind can detach the
 * listeners and null the fields. unbind may run only once.
 */
package com.ixvera.inhere.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.inhere.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null means the bindings are already cleared.
   */
  private ForgetPasswordActivity target;

  private View edtPhoneView;
  private View tvCodeView;
  private View edtCodeView;
  private View ivWatchView;
  private View edtPwdView;
  private View rlBackView;
  /**
   * tv_register has no field in the activity; this reference exists only so its listener can be
   * removed.
   */
  private View tvRegisterView;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // The default source is the decor view, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.edt_phone, "field 'edtPhone' and method 'onViewClicked'");
    target.edtPhone = Utils.castView(view, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    edtPhoneView = view;
    // The debouncing listener ignores further clicks until the first has been handled, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_code, "field 'edtCode' and method 'onViewClicked'");
    target.edtCode = Utils.castView(view, R.id.edt_code, "field 'edtCode'", EditText.class);
    edtCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_watch, "field 'ivWatch' and method 'onViewClicked'");
    target.ivWatch = Utils.castView(view, R.id.iv_watch, "field 'ivWatch'", ImageView.class);
    ivWatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_pwd, "field 'edtPwd' and method 'onViewClicked'");
    target.edtPwd = Utils.castView(view, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    edtPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onViewClicked'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", ImageView.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for its click only; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before anything else, so a repeated call hits the check above even if a
    // later step failed.
    this.target = null;

    target.edtPhone = null;
    target.tvCode = null;
    target.edtCode = null;
    target.ivWatch = null;
    target.edtPwd = null;
    target.rl_back = null;

    // Removing listeners stops the views from holding the anonymous classes that reference the
    // activity.
    edtPhoneView.setOnClickListener(null);
    edtPhoneView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    edtCodeView.setOnClickListener(null);
    edtCodeView = null;
    ivWatchView.setOnClickListener(null);
    ivWatchView = null;
    edtPwdView.setOnClickListener(null);
    edtPwdView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
  }
}
