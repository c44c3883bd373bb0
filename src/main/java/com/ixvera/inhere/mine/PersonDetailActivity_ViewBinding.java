/*
 * Connects PersonDetailActivity's view fields and click handling to a layout tree, and undoes that
 * on unbind. The constructor finds each required view under a root view and casts it into a field
 * of the activity. It gives five views a debouncing click listener, and each listener passes the
 * clicked view to the activity's single onViewClicked, so that method must tell the views apart by
 * id. References to the five clickable views are kept here so unbind can remove their listeners.
 * unbind clears everything once and throws on any later call.
 */
package com.ixvera.inhere.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.CircleImageView;

public class PersonDetailActivity_ViewBinding implements Unbinder {
  private PersonDetailActivity target;

  private View viewEdtNickName;

  private View viewTvSubmit;

  private View viewLlytHeader;

  private View viewLlytSex;

  private View viewLlytBirthday;

  /**
   * The search root is the window's decor view, so the activity's content view must already be set
   * when this runs.
   */
  public PersonDetailActivity_ViewBinding(PersonDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonDetailActivity_ViewBinding(final PersonDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted text names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'ivBack'", ImageView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.edtIdName = Utils.findRequiredViewAsType(source, R.id.edt_id_name, "field 'edtIdName'", TextView.class);
    // edt_nick_name is both a field and a click source, so one lookup is cast into the field and
    // also gets the listener.
    view = Utils.findRequiredView(source, R.id.edt_nick_name, "field 'edtNickName' and method 'onViewClicked'");
    target.edtNickName = Utils.castView(view, R.id.edt_nick_name, "field 'edtNickName'", EditText.class);
    viewEdtNickName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three llyt_ rows have no field on the activity. They are looked up here only so their
    // clicks reach onViewClicked and their listeners can be removed later.
    view = Utils.findRequiredView(source, R.id.llyt_header, "method 'onViewClicked'");
    viewLlytHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_sex, "method 'onViewClicked'");
    viewLlytSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_birthday, "method 'onViewClicked'");
    viewLlytBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PersonDetailActivity target = this.target;
    // target is set to null on the first call, so a second unbind fails here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivHeader = null;
    target.edtIdName = null;
    target.edtNickName = null;
    target.tvSex = null;
    target.tvBirthday = null;
    target.tvSubmit = null;

    // Setting the listeners to null drops the anonymous listeners, each of which holds the
    // activity.
    viewEdtNickName.setOnClickListener(null);
    viewEdtNickName = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewLlytHeader.setOnClickListener(null);
    viewLlytHeader = null;
    viewLlytSex.setOnClickListener(null);
    viewLlytSex = null;
    viewLlytBirthday.setOnClickListener(null);
    viewLlytBirthday = null;
  }
}
