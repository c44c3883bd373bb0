/*
 * Binds PlaybackActivity's video view, back icon, play icon and progress bar from a root view.
 * Clicks on iv_back and ll_play both go to the activity's single onClick, which branches on the
 * view id. The two clickable views are kept so unbind can remove their listeners. unbind also
 * nulls the four fields and throws if the binding was already cleared.
 */
package com.ixvera.inhere.mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.progressbar.WordsProgressBar;
import com.ixvera.lib.tiktok.videoplayer.player.VideoView;

public class PlaybackActivity_ViewBinding implements Unbinder {
  private PlaybackActivity target;

  private View viewIvBack;

  private View viewLlPlay;

  public PlaybackActivity_ViewBinding(PlaybackActivity target) {
    // The decor view is the root, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public PlaybackActivity_ViewBinding(final PlaybackActivity target, View source) {
    this.target = target;

    View view;
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    // iv_back is found once and serves both as the ivBack field and as a click source. The
    // debouncing listener passes the tap on to onClick.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", WordsProgressBar.class);
    // ll_play has no field on the activity. It is held here only so its listener can be removed in
    // unbind.
    view = Utils.findRequiredView(source, R.id.ll_play, "method 'onClick'");
    viewLlPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PlaybackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.ivBack = null;
    target.ivPlay = null;
    target.pb = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlPlay.setOnClickListener(null);
    viewLlPlay = null;
  }
}
