/*
 * Narrow view of a VideoView handed to control components, exposing only duration and current
 * position in milliseconds. The system VideoView reports -1 as the duration until playback is
 * prepared.
 */
package com.ixvera.lib.tiktok.videoplayer.controller;

import com.ixvera.lib.tiktok.videoplayer.player.VideoView;

/**
 * 播放器和控制器的包装，交给组件（attach）；控制器也经它读取播放器的时长和进度（毫秒）。
 */
public class ControlWrapper {
    private final VideoView player;

    public ControlWrapper(VideoView player) {
        this.player = player;
    }

    public int getDuration() {
        return player.getDuration();
    }

    public int getCurrentPosition() {
        return player.getCurrentPosition();
    }
}
