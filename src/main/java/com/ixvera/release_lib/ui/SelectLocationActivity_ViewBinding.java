/*
 * Looks up the views SelectLocationActivity needs in a root view, assigns rvContent and routes
 * right_title clicks to onClick through a debouncing listener; unbind reverses both.
 */
package com.ixvera.release_lib.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.release_lib.R;

/**
 * Binds rvContent to SelectLocationActivity and sends clicks on right_title to onClick.
 */
public class SelectLocationActivity_ViewBinding implements Unbinder {
  private SelectLocationActivity target;

  private View view1;

  public SelectLocationActivity_ViewBinding(SelectLocationActivity target) {
    // Uses the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SelectLocationActivity_ViewBinding(final SelectLocationActivity target, View source) {
    this.target = target;

    View view;
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    // findRequiredView throws when the id is missing, and the message names the method that needed
    // it.
    view = Utils.findRequiredView(source, R.id.right_title, "method 'onClick'");
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectLocationActivity target = this.target;
    // A second unbind fails fast instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;

    view1.setOnClickListener(null);
    view1 = null;
  }
}
