/*
 * Binds an InviteShareActivity's invite panel, QR image and two action rows by id, and connects
 * both rows to onViewClicked through debouncing listeners. The one-argument constructor looks
 * views up from the window's decor view. unbind sets the fields to null, removes both listeners,
 * and throws if called a second time.
 */
package com.ixvera.inhere.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InviteShareActivity_ViewBinding implements Unbinder {
  private InviteShareActivity target;

  /**
   * The two clickable rows are also kept here, so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View viewUpAlbum;

  private View viewShare;

  @UiThread
  public InviteShareActivity_ViewBinding(InviteShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteShareActivity_ViewBinding(final InviteShareActivity target, View source) {
    this.target = target;

    View view;
    target.llInvite = Utils.findRequiredViewAsType(source, R.id.ll_invite, "field 'llInvite'", LinearLayout.class);
    target.ivInviteImg = Utils.findRequiredViewAsType(source, R.id.iv_invite_img, "field 'ivInviteImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_upalbum, "field 'tvUpAlbum' and method 'onViewClicked'");
    target.tvUpAlbum = Utils.castView(view, R.id.ll_upalbum, "field 'tvUpAlbum'", LinearLayout.class);
    viewUpAlbum = view;
    // The clicked view is passed on, so onViewClicked can tell the two rows apart by their ids.
    // Rapid repeat taps are filtered out.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.ll_share, "field 'tvShare'", LinearLayout.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteShareActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llInvite = null;
    target.ivInviteImg = null;
    target.tvUpAlbum = null;
    target.tvShare = null;

    // Removing each listener drops the row's reference to the activity.
    viewUpAlbum.setOnClickListener(null);
    viewUpAlbum = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
