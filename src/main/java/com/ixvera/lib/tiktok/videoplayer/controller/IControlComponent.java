/*
 * Contract for parts that react to the player. attach hands over the ControlWrapper; the other
 * methods are callbacks for visibility, play state, player state, progress in milliseconds and
 * lock state.
 */
package com.ixvera.lib.tiktok.videoplayer.controller;

import android.view.View;
import android.view.animation.Animation;

/**
 * 控制器的组件：由 TikTokController.addControlComponent 加入，接收播放状态和进度。
 * playState 取 VideoView.STATE_* 的值。
 */
public interface IControlComponent {

    void attach(ControlWrapper controlWrapper);

    View getView();

    void onVisibilityChanged(boolean isVisible, Animation animation);

    void onPlayStateChanged(int playState);

    void onPlayerStateChanged(int playerState);

    void setProgress(int duration, int position);

    void onLockStateChanged(boolean isLocked);
}
