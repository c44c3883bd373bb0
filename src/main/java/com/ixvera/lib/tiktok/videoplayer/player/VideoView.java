/*
 * Subclass of the system VideoView that reports its play state to a TikTokController. Prepared,
 * completion and error states come from MediaPlayer listeners set in the constructor. Playing,
 * paused and idle are reported straight after start, pause and release. setVideoController links
 * the two both ways by giving the controller a ControlWrapper over this view.
 */
package com.ixvera.lib.tiktok.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;

import com.ixvera.lib.tiktok.videoplayer.controller.ControlWrapper;
import com.ixvera.lib.tiktok.widget.TikTokController;

/**
 * 播放一个网络视频（系统的 VideoView 和 MediaPlayer），并把播放状态报给控制器。
 * resume() 从暂停处接着播；release() 停止并放开播放器。
 */
public class VideoView extends android.widget.VideoView {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    private TikTokController controller;
    private boolean looping;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPreparedListener(mp -> {
            // Looping is applied to the MediaPlayer only when it is prepared, so setLooping must
            // be called before preparation to take effect.
            mp.setLooping(looping);
            setPlayState(STATE_PREPARED);
        });
        setOnCompletionListener(mp -> setPlayState(STATE_PLAYBACK_COMPLETED));
        setOnErrorListener((mp, what, extra) -> {
            setPlayState(STATE_ERROR);
            // Returning true marks the error as handled, so the system VideoView does not show its
            // own error dialog.
            return true;
        });
    }

    public void setUrl(String url) {
        setVideoPath(url);
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setVideoController(TikTokController controller) {
        this.controller = controller;
        // controller must not be null; this call also attaches any components already added to it.
        controller.setControlWrapper(new ControlWrapper(this));
    }

    @Override
    public void start() {
        super.start();
        // PLAYING is reported right after start is requested, even if the media is still
        // preparing.
        setPlayState(STATE_PLAYING);
    }

    @Override
    public void pause() {
        super.pause();
        setPlayState(STATE_PAUSED);
    }

    @Override
    public void resume() {
        // The system resume reopens the video; this override instead continues through start and
        // reports PLAYING.
        start();
    }

    public void release() {
        stopPlayback();
        setPlayState(STATE_IDLE);
    }

    private void setPlayState(int playState) {
        if (controller != null) {
            controller.setPlayState(playState);
        }
    }
}
