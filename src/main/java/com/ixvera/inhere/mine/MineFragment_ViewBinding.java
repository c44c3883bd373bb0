/*
 * Binds the views of MineFragment's layout to the fragment's fields and sends clicks on twelve
 * views to the fragment's single onClick(View), each through a debouncing listener. The
 * constructor does every lookup up front, so a missing or wrongly typed view fails at bind time,
 * not at first use. unbind() reverses the work: it nulls the fragment's nine view fields, detaches
 * every listener and drops the kept view references. The same instance cannot be unbound twice.
 */
package com.ixvera.inhere.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind() can clear the fragment's fields; set to null by unbind(), which is how a
   * second unbind() is detected.
   */
  private MineFragment target;

  /**
   * References to every view that has a click listener, kept only so unbind() can detach those
   * listeners. Several of these views have no field on the fragment, so these are their only
   * handles here.
   */
  private View ivSetUpView;
  private View tvEditView;
  private View tvVipView;
  private View llFootprintNumView;
  private View clInfoView;
  private View tvFeedbackView;
  private View ivMessageView;
  private View tvUndercarriageView;
  private View tvInfoView;
  private View tvServiceView;
  private View llCollectNumView;
  private View llZanNumView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id is
    // absent from source or the view is not of the given class.
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    View view;
    // One lookup serves both the ivSetUp field and the click binding, so the error text names
    // both.
    view = Utils.findRequiredView(source, R.id.iv_set_up, "field 'ivSetUp' and method 'onClick'");
    target.ivSetUp = Utils.castView(view, R.id.iv_set_up, "field 'ivSetUp'", ImageView.class);
    ivSetUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the fragment's onClick can tell the twelve sources
        // apart by their ids.
        target.onClick(p0);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvMineUserName = Utils.findRequiredViewAsType(source, R.id.tv_mine_user_name, "field 'tvMineUserName'", TextView.class);
    target.tvZanNum = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'tvZanNum'", TextView.class);
    target.tvCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'tvCollectNum'", TextView.class);
    target.tvFootprintNum = Utils.findRequiredViewAsType(source, R.id.tv_footprint_num, "field 'tvFootprintNum'", TextView.class);
    target.llMineLikeNum = Utils.findRequiredViewAsType(source, R.id.ll_mine_like_num, "field 'llMineLikeNum'", LinearLayout.class);
    target.v_number = Utils.findRequiredView(source, R.id.v_number, "field 'v_number'");
    // From here on, views are bound only for clicks and get no fragment field. The lookup still
    // throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onClick'");
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip, "method 'onClick'");
    tvVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_footprint_num, "method 'onClick'");
    llFootprintNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_info, "method 'onClick'");
    clInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onClick'");
    tvFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onClick'");
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_undercarriage, "method 'onClick'");
    tvUndercarriageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_info, "method 'onClick'");
    tvInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onClick'");
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect_num, "method 'onClick'");
    llCollectNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zan_num, "method 'onClick'");
    llZanNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Calling unbind() a second time fails here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding is marked as spent.
    this.target = null;

    target.iv_vip = null;
    target.ivSetUp = null;
    target.ivHead = null;
    target.tvMineUserName = null;
    target.tvZanNum = null;
    target.tvCollectNum = null;
    target.tvFootprintNum = null;
    target.llMineLikeNum = null;
    target.v_number = null;

    // Each anonymous listener holds the fragment as target. Detaching the listeners stops the
    // views from keeping the fragment reachable after unbind.
    ivSetUpView.setOnClickListener(null);
    ivSetUpView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvVipView.setOnClickListener(null);
    tvVipView = null;
    llFootprintNumView.setOnClickListener(null);
    llFootprintNumView = null;
    clInfoView.setOnClickListener(null);
    clInfoView = null;
    tvFeedbackView.setOnClickListener(null);
    tvFeedbackView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    tvUndercarriageView.setOnClickListener(null);
    tvUndercarriageView = null;
    tvInfoView.setOnClickListener(null);
    tvInfoView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    llCollectNumView.setOnClickListener(null);
    llCollectNumView = null;
    llZanNumView.setOnClickListener(null);
    llZanNumView = null;
  }
}
