/*
 * Connects BindingAliPayActivity's five view fields and three clickable views to the activity, and
 * releases them on unbind. The constructor looks up each id under the given root, assigns the
 * typed views to the activity's fields, and gives iv_addImg, tv_code and tv_confirm a
 * DebouncingOnClickListener that forwards to onClick. unbind nulls those fields and removes the
 * listeners, and it can run only once.
 */
package com.ixvera.inhere.mine.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.inhere.mine.R;

public class BindingAliPayActivity_ViewBinding implements Unbinder {
  private BindingAliPayActivity target;

  private View viewAddImg;

  private View viewCode;

  private View viewConfirm;

  public BindingAliPayActivity_ViewBinding(BindingAliPayActivity target) {
    // Searches from the activity window's decor view, so every bound id must be inside that
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public BindingAliPayActivity_ViewBinding(BindingAliPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // so the layout must match these types.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // iv_addImg is both a field and a click target, so it is looked up once as a plain View and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.iv_addImg, "field 'ivAddImg' and method 'onClick'");
    target.ivAddImg = Utils.castView(view, R.id.iv_addImg, "field 'ivAddImg'", ImageView.class);
    viewAddImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    viewCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_confirm has no field in the activity. Only the view is kept here, so that unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local first so the activity's fields can still be cleared after this.target is
    // set to null, which also makes a second call throw.
    BindingAliPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to its views, so the activity must not
    // use them after unbind.
    target.etName = null;
    target.ivAddImg = null;
    target.tvPhone = null;
    target.edtCode = null;
    target.tvCode = null;

    viewAddImg.setOnClickListener(null);
    viewAddImg = null;
    viewCode.setOnClickListener(null);
    viewCode = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
