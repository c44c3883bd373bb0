/*
 * Connects LoginActivity's fields to the views of its inflated layout and forwards clicks on
 * fourteen views to onViewClicked. The constructor looks up each required view, casts it into the
 * matching activity field and attaches a debouncing listener. For each clickable view it keeps its
 * own reference so that unbind can later detach the listener. unbind may run only once: it nulls
 * the activity's fourteen view fields and every listener, and a second call throws.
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

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, so a null value here also marks the bindings as
     * already cleared.
     */
    private LoginActivity target;

    /**
     * References kept only so that unbind can remove each click listener. Views that get no
     * listener have no entry here.
     */
    private View edtPhoneView;
    private View edtPasswordView;
    private View tvLoginView;
    private View tvRegistView;
    private View tvForgetPsdView;
    private View ivShowPasswordView;
    private View cbTreatyView;
    private View tvCodeLoginView;
    private View edtCodeView;
    private View tvCodeView;
    private View ivWxLoginView;
    private View cbTreatyTxtView;
    private View tvRegistrationProtocolView;
    private View tvRivacyProtocolView;

    /**
     * Binds against the window's decor view. It must therefore run after the layout is set, or the
     * required-view lookups throw because the ids are missing.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // The description string goes into the exception message if the view is missing. castView
        // then checks that the view is an EditText and fails with the same wording if it is not.
        view = Utils.findRequiredView(source, R.id.edt_phone, "field 'edtPhone' and method 'onViewClicked'");
        target.edtPhone = Utils.castView(view, R.id.edt_phone, "field 'edtPhone'", EditText.class);
        edtPhoneView = view;
        // ButterKnife's DebouncingOnClickListener collapses a rapid burst of taps into one call,
        // which limits repeated presenter requests from double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view through so that onViewClicked can branch on its id.
                // Every listener in this constructor forwards to the same method.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edt_password, "field 'edtPassword' and method 'onViewClicked'");
        target.edtPassword = Utils.castView(view, R.id.edt_password, "field 'edtPassword'", EditText.class);
        edtPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        tvLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_regist, "field 'tvRegist' and method 'onViewClicked'");
        target.tvRegist = Utils.castView(view, R.id.tv_regist, "field 'tvRegist'", TextView.class);
        tvRegistView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_psd, "field 'tvForgetPsd' and method 'onViewClicked'");
        target.tvForgetPsd = Utils.castView(view, R.id.tv_forget_psd, "field 'tvForgetPsd'", TextView.class);
        tvForgetPsdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_show_password, "field 'ivShowPassword' and method 'onViewClicked'");
        target.ivShowPassword = Utils.castView(view, R.id.iv_show_password, "field 'ivShowPassword'", ImageView.class);
        ivShowPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Layout containers are bound as fields only. They get no click listener and no stored
        // reference.
        target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
        target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
        target.llRegister = Utils.findRequiredViewAsType(source, R.id.ll_register, "field 'llRegister'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.cb_treaty, "field 'cbTreaty' and method 'onViewClicked'");
        target.cbTreaty = Utils.castView(view, R.id.cb_treaty, "field 'cbTreaty'", ImageView.class);
        cbTreatyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rlyt_code is only shown or hidden by goLogin, so it is bound without a click listener.
        target.rlyt_code = Utils.findRequiredViewAsType(source, R.id.rlyt_code, "field 'rlyt_code'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_codeLogin, "field 'tv_codeLogin' and method 'onViewClicked'");
        target.tv_codeLogin = Utils.castView(view, R.id.tv_codeLogin, "field 'tv_codeLogin'", TextView.class);
        tvCodeLoginView = view;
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
        view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
        target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
        tvCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These four views have no field on the activity. They are looked up only to attach the
        // click forwarder, and the stored reference is used for detaching it later.
        view = Utils.findRequiredView(source, R.id.iv_wxLogin, "method 'onViewClicked'");
        ivWxLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_treatyTxt, "method 'onViewClicked'");
        cbTreatyTxtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_registration_protocol, "method 'onViewClicked'");
        tvRegistrationProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rivacy_protocol, "method 'onViewClicked'");
        tvRivacyProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying the target and nulling the field before clearing makes a repeated unbind fail at
        // the null check instead of running twice.
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the view fields stops the activity from holding views after unbinding. Code in
        // LoginActivity that touches these fields afterwards would hit null.
        target.edtPhone = null;
        target.edtPassword = null;
        target.tvLogin = null;
        target.tvRegist = null;
        target.tvForgetPsd = null;
        target.ivShowPassword = null;
        target.llPassword = null;
        target.llPhone = null;
        target.llRegister = null;
        target.cbTreaty = null;
        target.rlyt_code = null;
        target.tv_codeLogin = null;
        target.edtCode = null;
        target.tvCode = null;

        // Each listener is an anonymous class that captures the target. Removing it breaks the
        // reference from the views back to the activity before the stored reference is dropped.
        edtPhoneView.setOnClickListener(null);
        edtPhoneView = null;
        edtPasswordView.setOnClickListener(null);
        edtPasswordView = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
        tvRegistView.setOnClickListener(null);
        tvRegistView = null;
        tvForgetPsdView.setOnClickListener(null);
        tvForgetPsdView = null;
        ivShowPasswordView.setOnClickListener(null);
        ivShowPasswordView = null;
        cbTreatyView.setOnClickListener(null);
        cbTreatyView = null;
        tvCodeLoginView.setOnClickListener(null);
        tvCodeLoginView = null;
        edtCodeView.setOnClickListener(null);
        edtCodeView = null;
        tvCodeView.setOnClickListener(null);
        tvCodeView = null;
        ivWxLoginView.setOnClickListener(null);
        ivWxLoginView = null;
        cbTreatyTxtView.setOnClickListener(null);
        cbTreatyTxtView = null;
        tvRegistrationProtocolView.setOnClickListener(null);
        tvRegistrationProtocolView = null;
        tvRivacyProtocolView.setOnClickListener(null);
        tvRivacyProtocolView = null;
    }
}
