/*
 * Binds a UserWalletDetailActivity to its layout. The constructor stores the three tab underline
 * views, the three header texts, the pager and the title icon in the activity's fields. The title
 * icon and the three header containers get debouncing listeners that call the activity's setClick.
 * unbind clears the stored fields, detaches all four listeners and drops the kept views, and it
 * throws if called a second time.
 */
package com.ixvera.inhere.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserWalletDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a repeat call detects the null and throws.
   */
  private UserWalletDetailActivity target;

  /**
   * Views holding click listeners, kept only so that unbind can detach them.
   */
  private View llSynopsisView;
  private View llLessonView;
  private View llAssessView;
  private View ivRightView;

  public UserWalletDetailActivity_ViewBinding(UserWalletDetailActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public UserWalletDetailActivity_ViewBinding(final UserWalletDetailActivity target, View source) {
    this.target = target;

    // The underline views stay plain Views, so they are looked up without a type cast.
    target.vSynopsisView = Utils.findRequiredView(source, R.id.v_synopsis_view, "field 'vSynopsisView'");
    target.tvSynopsis = Utils.findRequiredViewAsType(source, R.id.tv_synopsis, "field 'tvSynopsis'", TextView.class);
    target.vLessonView = Utils.findRequiredView(source, R.id.v_lesson_view, "field 'vLessonView'");
    target.tvLesson = Utils.findRequiredViewAsType(source, R.id.tv_lesson, "field 'tvLesson'", TextView.class);
    target.vAssessView = Utils.findRequiredView(source, R.id.v_assess_view, "field 'vAssessView'");
    target.tvAssess = Utils.findRequiredViewAsType(source, R.id.tv_assess, "field 'tvAssess'", TextView.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    View view;
    // The title icon is both a field and a click source, so the lookup is done once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'setClick'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    // The header containers are bound only for clicks, and the activity has no field for them.
    // setClick tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_synopsis, "method 'setClick'");
    llSynopsisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lesson, "method 'setClick'");
    llLessonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_assess, "method 'setClick'");
    llAssessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserWalletDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before the fields are nulled.
    this.target = null;

    target.vSynopsisView = null;
    target.tvSynopsis = null;
    target.vLessonView = null;
    target.tvLesson = null;
    target.vAssessView = null;
    target.tvAssess = null;
    target.vpContent = null;
    target.ivRight = null;

    // Removing the listeners drops their captured reference to the activity.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    llSynopsisView.setOnClickListener(null);
    llSynopsisView = null;
    llLessonView.setOnClickListener(null);
    llLessonView = null;
    llAssessView.setOnClickListener(null);
    llAssessView = null;
  }
}
