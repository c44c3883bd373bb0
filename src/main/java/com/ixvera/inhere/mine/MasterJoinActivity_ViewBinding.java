/*
 * Connects MasterJoinActivity's annotated fields and click handler to the views of its layout, and
 * undoes that on unbind. The constructor looks up each view by id and assigns it to the activity's
 * field. For each of the five clickable ids it also installs a debouncing listener that forwards
 * to target.onClick. Those clickable views are kept in fields of their own, so unbind can remove
 * their listeners after clearing the activity's references.
 */
package com.ixvera.inhere.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MasterJoinActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks this binding as already released.
   */
  private MasterJoinActivity target;

  private View viewIvVideo;

  private View viewTvSubmit;

  private View viewLlytType;

  private View viewLlytGood;

  private View viewTvModify;

  public MasterJoinActivity_ViewBinding(MasterJoinActivity target) {
    // Uses the window's decor view as the root, so every id is searched for in the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public MasterJoinActivity_ViewBinding(final MasterJoinActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type, so the layout and the fields must stay in step.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.edtNickName = Utils.findRequiredViewAsType(source, R.id.edt_nick_name, "field 'edtNickName'", EditText.class);
    target.edtAge = Utils.findRequiredViewAsType(source, R.id.edt_age, "field 'edtAge'", EditText.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
    target.edtIntroduce = Utils.findRequiredViewAsType(source, R.id.edt_introduce, "field 'edtIntroduce'", EditText.class);
    // A view that is both a field and a click target is found once, cast for the field, and
    // remembered for unbind.
    view = Utils.findRequiredView(source, R.id.iv_video, "field 'ivVideo' and method 'onClick'");
    target.ivVideo = Utils.castView(view, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    viewIvVideo = view;
    // The debouncing listener drops a click that follows another too closely, then calls the
    // activity's single onClick, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.nsvSubmit = Utils.findRequiredViewAsType(source, R.id.nsv_submit, "field 'nsvSubmit'", NestedScrollView.class);
    target.clFail = Utils.findRequiredViewAsType(source, R.id.cl_fail, "field 'clFail'", ConstraintLayout.class);
    target.clIng = Utils.findRequiredViewAsType(source, R.id.cl_ing, "field 'clIng'", ConstraintLayout.class);
    // These three ids get only a click handler and no field.
    view = Utils.findRequiredView(source, R.id.llyt_type, "method 'onClick'");
    viewLlytType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_good, "method 'onClick'");
    viewLlytGood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify, "method 'onClick'");
    viewTvModify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MasterJoinActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind fails the check above.
    this.target = null;

    target.ivCover = null;
    target.edtNickName = null;
    target.edtAge = null;
    target.edtMobile = null;
    target.edtIntroduce = null;
    target.ivVideo = null;
    target.tvType = null;
    target.tvGood = null;
    target.tvSubmit = null;
    target.nsvSubmit = null;
    target.clFail = null;
    target.clIng = null;

    // Listeners are removed through the remembered views because the activity's fields are already
    // null at this point.
    viewIvVideo.setOnClickListener(null);
    viewIvVideo = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewLlytType.setOnClickListener(null);
    viewLlytType = null;
    viewLlytGood.setOnClickListener(null);
    viewLlytGood = null;
    viewTvModify.setOnClickListener(null);
    viewTvModify = null;
  }
}
