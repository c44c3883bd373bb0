/*
 * Binds ModifySuggestActivity's EditText and right-title TextView, and routes debounced clicks on
 * that title to the activity's no-argument onClick(). unbind() nulls both fields and detaches the
 * one listener.
 */
package com.ixvera.inhere.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ModifySuggestActivity_ViewBinding implements Unbinder {
  private ModifySuggestActivity target;

  private View rightTitleView;

  public ModifySuggestActivity_ViewBinding(ModifySuggestActivity target) {
    // The activity form searches the whole window's decor view, so any view set as content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public ModifySuggestActivity_ViewBinding(final ModifySuggestActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup feeds both the rightTitle field and its click listener, so a missing view
    // fails with a message naming both.
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onClick'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    rightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The bound method takes no parameter, so the clicked view is dropped.
        target.onClick();
      }
    });
    target.etSuggest = Utils.findRequiredViewAsType(source, R.id.et_suggest, "field 'etSuggest'", EditText.class);
  }

  @Override
  public void unbind() {
    ModifySuggestActivity target = this.target;
    // A second unbind() throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightTitle = null;
    target.etSuggest = null;

    // Removes the listener that captures the activity, so the title view no longer refers to it.
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
  }
}
