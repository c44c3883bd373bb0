/*
 * Binds the avatar, name, plan label, renew button, plan list and benefits text of MyVipActivity
 * into its fields. Clicks on renew, the right title and the buy button go to its onClick. The
 * three clickable views are held so that unbind can remove their listeners. unbind nulls every
 * field it set and fails if called twice.
 */
package com.ixvera.inhere.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyVipActivity_ViewBinding implements Unbinder {
  private MyVipActivity target;

  private View renewView;
  private View rightTitleView;
  private View buyView;

  /**
   * Searches the whole window's decor view for the ids.
   */
  public MyVipActivity_ViewBinding(MyVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyVipActivity_ViewBinding(final MyVipActivity target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvVipType = Utils.findRequiredViewAsType(source, R.id.tv_vipType, "field 'tvVipType'", TextView.class);
    View view;
    // Renew is both a field and a click source, so the found view is cast for the field and also
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tv_renew, "field 'tvRenew' and method 'onClick'");
    target.tvRenew = Utils.castView(view, R.id.tv_renew, "field 'tvRenew'", TextView.class);
    renewView = view;
    // Debouncing drops a repeat tap that comes before the previous click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.tvQuanyi = Utils.findRequiredViewAsType(source, R.id.tv_quanyi, "field 'tvQuanyi'", TextView.class);
    // The right title and buy views get only a listener, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.right_title, "method 'onClick'");
    rightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onClick'");
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyVipActivity target = this.target;
    // Throws on a second call, because the first call has already cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvVipType = null;
    target.tvRenew = null;
    target.rvContent = null;
    target.tvQuanyi = null;

    renewView.setOnClickListener(null);
    renewView = null;
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
    buyView.setOnClickListener(null);
    buyView = null;
  }
}
