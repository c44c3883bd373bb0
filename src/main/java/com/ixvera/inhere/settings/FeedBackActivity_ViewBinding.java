/*
 * Binds the feedback screen's six views from a root view into the activity. Four of them (the
 * right title, both text fields and the submit view) are wired to one shared onViewClicked that
 * receives the clicked view. Each of those four views is also kept in a field here, so unbind can
 * remove exactly the listeners it set. unbind then clears the activity's fields and may run only
 * once.
 */
package com.ixvera.inhere.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.picture.selectgvimage.CustomSelectImageView;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View viewRightTitle;

  private View viewEdtContent;

  private View viewEdtPhone;

  private View viewTvSubmit;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Uses the window's decor view, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field and the method if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightRitle' and method 'onViewClicked'");
    target.rightRitle = Utils.castView(view, R.id.right_title, "field 'rightRitle'", TextView.class);
    viewRightTitle = view;
    // Debouncing drops a repeat click that arrives in quick succession, so a fast double tap on
    // submit produces a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound without a listener; its item clicks are handled by the adapter set in the activity.
    target.rlvType = Utils.findRequiredViewAsType(source, R.id.rlv_type, "field 'rlvType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.edt_content, "field 'edtContent' and method 'onViewClicked'");
    target.edtContent = Utils.castView(view, R.id.edt_content, "field 'edtContent'", EditText.class);
    viewEdtContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_phone, "field 'edtPhone' and method 'onViewClicked'");
    target.edtPhone = Utils.castView(view, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    viewEdtPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The image selector also gets no click listener here.
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", CustomSelectImageView.class);
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightRitle = null;
    target.rlvType = null;
    target.edtContent = null;
    target.edtPhone = null;
    target.tvSubmit = null;
    target.ivSelect = null;

    // Listeners are removed through the views kept above, since the activity's own fields are
    // already null by this point.
    viewRightTitle.setOnClickListener(null);
    viewRightTitle = null;
    viewEdtContent.setOnClickListener(null);
    viewEdtContent = null;
    viewEdtPhone.setOnClickListener(null);
    viewEdtPhone = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
