/*
 * Binds CreateTagActivity's views by finding the text field, casting it into tvContent, and
 * routing clicks on both the text field and the add button to onClick through debouncing
 * listeners. Both views are kept so unbind can detach their listeners and clear the activity's
 * field.
 */
package com.ixvera.release_lib.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.release_lib.R;

public class CreateTagActivity_ViewBinding implements Unbinder {
  private CreateTagActivity target;

  private View tvContentView;
  private View tvAddView;

  public CreateTagActivity_ViewBinding(CreateTagActivity target) {
    // Searches from the window's decor view, so this constructor needs the activity's content
    // already set.
    this(target, target.getWindow().getDecorView());
  }

  public CreateTagActivity_ViewBinding(final CreateTagActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent' and method 'onClick'");
    target.tvContent = Utils.castView(view, R.id.tv_content, "field 'tvContent'", EditText.class);
    tvContentView = view;
    // The debouncing listener forwards a tap to doClick, so onClick is the single entry point for
    // both views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CreateTagActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    // Removing the listeners drops the anonymous classes' reference to the activity.
    tvContentView.setOnClickListener(null);
    tvContentView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
