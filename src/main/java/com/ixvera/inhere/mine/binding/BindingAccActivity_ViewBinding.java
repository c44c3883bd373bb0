/*
 * Connects three clickable views in BindingAccActivity's layout to its onClick method and removes
 * that link on unbind. The constructor finds each view by id, keeps it in a field, and attaches a
 * DebouncingOnClickListener that forwards to target.onClick. unbind clears the target and every
 * listener, and it can run only once.
 */
package com.ixvera.inhere.mine.binding;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.inhere.mine.R;

public class BindingAccActivity_ViewBinding implements Unbinder {
  private BindingAccActivity target;

  private View viewAli;

  private View viewWx;

  private View viewBank;

  public BindingAccActivity_ViewBinding(BindingAccActivity target) {
    // Uses the activity window's decor view as the search root, so all three ids must be inside
    // that window.
    this(target, target.getWindow().getDecorView());
  }

  public BindingAccActivity_ViewBinding(BindingAccActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the message names the onClick method
    // that needed the view.
    view = Utils.findRequiredView(source, R.id.tv_ali, "method 'onClick'");
    viewAli = view;
    // The debouncing listener ignores further clicks for a short time after one is handled, so a
    // quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx, "method 'onClick'");
    viewWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank, "method 'onClick'");
    viewBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws because target is already null. The null target also marks the bindings
    // as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewAli.setOnClickListener(null);
    viewAli = null;
    viewWx.setOnClickListener(null);
    viewWx = null;
    viewBank.setOnClickListener(null);
    viewBank = null;
  }
}
