/*
 * Connects SettingActivity's layout to its fields and its click handler. The constructor looks up
 * each view by id, stores it in the activity's matching field, and points the clicks of nine views
 * at the single onViewClicked method. Clickable views are also kept in this object's own fields,
 * so unbind can later detach their listeners and null out the activity's fields. Build the binding
 * only after the content view is set, and call unbind only once.
 */
package com.ixvera.inhere.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private SettingActivity target;

  /**
   * Each clicked view is held here as well as on the target, because unbind must also reach the
   * four views the activity has no field for.
   */
  private View viewa22;

  private View viewa9e;

  private View viewa25;

  private View view97b;

  private View viewa9f;

  private View viewaa1;

  private View viewaa8;

  private View viewaa9;

  private View viewaa7;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookup throws if the id is missing or the view has another type; the
    // quoted text only names the binding in that error.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Found once as a plain View, then cast for the field and reused for the listener, because
    // this view is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.ll_clear_cache, "field 'llClearCache' and method 'onViewClicked'");
    target.llClearCache = Utils.castView(view, R.id.ll_clear_cache, "field 'llClearCache'", LinearLayout.class);
    viewa22 = view;
    // The debouncing listener drops clicks that follow too quickly, so a double tap fires once;
    // every listener here calls the same onViewClicked, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'onViewClicked'");
    target.rlAbout = Utils.castView(view, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
    viewa9e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_updates, "field 'llToUpdate' and method 'onViewClicked'");
    target.llToUpdate = Utils.castView(view, R.id.ll_updates, "field 'llToUpdate'", LinearLayout.class);
    viewa25 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_out_login, "field 'btOutLogin' and method 'onViewClicked'");
    target.btOutLogin = Utils.castView(view, R.id.bt_out_login, "field 'btOutLogin'", TextView.class);
    view97b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account_safe, "field 'rlAccountSafe' and method 'onViewClicked'");
    target.rlAccountSafe = Utils.castView(view, R.id.rl_account_safe, "field 'rlAccountSafe'", RelativeLayout.class);
    viewa9f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvClearCache = Utils.findRequiredViewAsType(source, R.id.tv_clear_cache, "field 'tvClearCache'", TextView.class);
    target.tvToUpdate = Utils.findRequiredViewAsType(source, R.id.tv_to_update, "field 'tvToUpdate'", TextView.class);
    // From here on the bindings are click-only: the view is wired to onViewClicked but stored in
    // no activity field.
    view = Utils.findRequiredView(source, R.id.rl_cancellation, "method 'onViewClicked'");
    viewaa1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xieyi, "method 'onViewClicked'");
    viewaa8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zhengce, "method 'onViewClicked'");
    viewaa9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_privacy, "method 'onViewClicked'");
    viewaa7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Throws on a second call, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.llClearCache = null;
    target.rlAbout = null;
    target.llToUpdate = null;
    target.btOutLogin = null;
    target.rlAccountSafe = null;
    target.tvClearCache = null;
    target.tvToUpdate = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, so the views no
    // longer keep it reachable.
    viewa22.setOnClickListener(null);
    viewa22 = null;
    viewa9e.setOnClickListener(null);
    viewa9e = null;
    viewa25.setOnClickListener(null);
    viewa25 = null;
    view97b.setOnClickListener(null);
    view97b = null;
    viewa9f.setOnClickListener(null);
    viewa9f = null;
    viewaa1.setOnClickListener(null);
    viewaa1 = null;
    viewaa8.setOnClickListener(null);
    viewaa8 = null;
    viewaa9.setOnClickListener(null);
    viewaa9 = null;
    viewaa7.setOnClickListener(null);
    viewaa7 = null;
  }
}
