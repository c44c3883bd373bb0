/*
 * Binds the duration list into the activity's rvContent field and sends debounced clicks on the
 * pay view to its onClick. Both lookups are required, so a layout without either id throws at bind
 * time. unbind clears the field and the listener, and it throws if called a second time.
 */
package com.ixvera.release_lib.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.release_lib.R;

public class ReleaseDaySelectActivity_ViewBinding implements Unbinder {
  private ReleaseDaySelectActivity target;

  /**
   * Held only so unbind can remove the pay click listener.
   */
  private View view1;

  public ReleaseDaySelectActivity_ViewBinding(ReleaseDaySelectActivity target) {
    // Searches from the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseDaySelectActivity_ViewBinding(final ReleaseDaySelectActivity target, View source) {
    this.target = target;

    View view;
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseDaySelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;

    view1.setOnClickListener(null);
    view1 = null;
  }
}
