/*
 * Wires TeamActivity's views for ButterKnife. The constructor looks up each view under the given
 * root, stores it in the activity's field and attaches click listeners that forward to
 * onViewClicked. unbind reverses all of this. The one-argument constructor uses the activity
 * window's decor view as the root.
 */
package com.ixvera.inhere.mine;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TeamActivity_ViewBinding implements Unbinder {
  private TeamActivity target;

  /**
   * Kept so that unbind can still detach the click listener after the activity's own field has
   * been cleared.
   */
  private View tvDirectMemberView;

  private View tvRoomMemberView;

  public TeamActivity_ViewBinding(TeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeamActivity_ViewBinding(final TeamActivity target, View source) {
    this.target = target;

    View view;
    target.tvDirectNum = Utils.findRequiredViewAsType(source, R.id.tv_direct_num, "field 'tvDirectNum'", TextView.class);
    target.tvRoomNum = Utils.findRequiredViewAsType(source, R.id.tv_room_num, "field 'tvRoomNum'", TextView.class);
    // Required lookups throw if the id is missing from the layout, and the error message names the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.tv_direct_member, "field 'tvDirectMember' and method 'onViewClicked'");
    target.tvDirectMember = Utils.castView(view, R.id.tv_direct_member, "field 'tvDirectMember'", TextView.class);
    tvDirectMemberView = view;
    // The debouncing listener ignores repeat clicks that arrive before the main thread re-enables
    // it, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_room_member, "field 'tvRoomMember' and method 'onViewClicked'");
    target.tvRoomMember = Utils.castView(view, R.id.tv_room_member, "field 'tvRoomMember'", TextView.class);
    tvRoomMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TeamActivity target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDirectNum = null;
    target.tvRoomNum = null;
    target.tvDirectMember = null;
    target.tvRoomMember = null;
    target.vpContent = null;

    tvDirectMemberView.setOnClickListener(null);
    tvDirectMemberView = null;
    tvRoomMemberView.setOnClickListener(null);
    tvRoomMemberView = null;
  }
}
