/*
 * Connects TeamDirectDetailsActivity's three @BindView fields to their views through required
 * lookups, which throw if an id is missing. unbind sets the fields back to null. No click
 * listeners are attached.
 */
package com.ixvera.inhere.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TeamDirectDetailsActivity_ViewBinding implements Unbinder {
  private TeamDirectDetailsActivity target;

  public TeamDirectDetailsActivity_ViewBinding(TeamDirectDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeamDirectDetailsActivity_ViewBinding(TeamDirectDetailsActivity target, View source) {
    this.target = target;

    target.tvDirectNum = Utils.findRequiredViewAsType(source, R.id.tv_direct_num, "field 'tvDirectNum'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    // The view with this id must be a SmartRefreshLayout, or the typed lookup fails on the cast.
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TeamDirectDetailsActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDirectNum = null;
    target.rvContent = null;
    target.srlRefresh = null;
  }
}
