/*
 * Binds the footprint screen's views into fields of MyFootprintActivity and sends clicks on the
 * right title, the check-all icon and the delete button to its onClick. The constructor looks up
 * each view by id under the source view and fills the target's fields. It also keeps the three
 * clickable views so that unbind can detach their listeners. unbind clears both the fields and
 * those listeners, and it may run only once.
 */
package com.ixvera.inhere.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFootprintActivity_ViewBinding implements Unbinder {
  private MyFootprintActivity target;

  private View rightTitleView;
  private View checkAllView;
  private View deleteView;

  /**
   * Uses the window's decor view as the search root, so each id may sit anywhere in the activity's
   * layout.
   */
  public MyFootprintActivity_ViewBinding(MyFootprintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyFootprintActivity_ViewBinding(final MyFootprintActivity target, View source) {
    this.target = target;

    // A required lookup throws when an id is missing or its view has another type, so a layout
    // mismatch shows up here, at bind time.
    target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvResult'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.right_title, "field 'tvRightTitle' and method 'onClick'");
    target.tvRightTitle = Utils.castView(view, R.id.right_title, "field 'tvRightTitle'", TextView.class);
    rightTitleView = view;
    // Debouncing drops a repeat click that arrives before the previous one has been handled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check_all, "field 'ivCheckAll' and method 'onClick'");
    target.ivCheckAll = Utils.castView(view, R.id.iv_check_all, "field 'ivCheckAll'", ImageView.class);
    checkAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    // The delete button has no field on the activity; it is kept only in deleteView so that unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyFootprintActivity target = this.target;
    // A second call fails fast instead of touching fields that the first call already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvResult = null;
    target.srlRefresh = null;
    target.tvRightTitle = null;
    target.ivCheckAll = null;
    target.rlBottom = null;

    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
    checkAllView.setOnClickListener(null);
    checkAllView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
