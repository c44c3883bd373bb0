/*
 * Binds ReleaseFragment's views and click handlers. The constructor looks up each required view in
 * the source layout, stores it in the fragment's fields, and routes clicks on four views through a
 * DebouncingOnClickListener to the fragment's onClick. unbind undoes all of this and may be called
 * only once.
 */
package com.ixvera.release_lib.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.picture.selectgvimage.CustomSelectImageView;
import com.ixvera.release_lib.R;

public class ReleaseFragment_ViewBinding implements Unbinder {
  private ReleaseFragment target;

  /**
   * The four click views are kept so unbind can detach their listeners.
   */
  private View viewTypeClick;

  private View viewInputClick;

  private View viewLocationClick;

  private View viewConfirmClick;

  @UiThread
  public ReleaseFragment_ViewBinding(final ReleaseFragment target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing, and the quoted description names the field
    // in that error.
    target.vBar = Utils.findRequiredView(source, R.id.v_bar, "field 'vBar'");
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", CustomSelectImageView.class);
    View view;
    // tv_type is both a bound field and a click target, so it is looked up once, cast for the
    // field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    viewTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_input, "field 'etInput' and method 'onClick'");
    target.etInput = Utils.castView(view, R.id.et_input, "field 'etInput'", EditText.class);
    viewInputClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSelectImg = Utils.findRequiredViewAsType(source, R.id.iv_selectImg, "field 'ivSelectImg'", CustomSelectImageView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
    // ll_location and tv_confirm are click targets only, with no field on the fragment.
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'onClick'");
    viewLocationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    viewConfirmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseFragment target = this.target;
    // Clearing target first makes a second call fail here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBar = null;
    target.ivSelect = null;
    target.tvType = null;
    target.etInput = null;
    target.ivSelectImg = null;
    target.tvLocation = null;
    target.rvTag = null;

    // Listeners are detached so the views no longer hold a path back to the fragment after
    // unbinding.
    viewTypeClick.setOnClickListener(null);
    viewTypeClick = null;
    viewInputClick.setOnClickListener(null);
    viewInputClick = null;
    viewLocationClick.setOnClickListener(null);
    viewLocationClick = null;
    viewConfirmClick.setOnClickListener(null);
    viewConfirmClick = null;
  }
}
