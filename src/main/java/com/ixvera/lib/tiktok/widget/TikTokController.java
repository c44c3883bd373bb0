/*
 * Fans player events out to a list of control components and runs a one-second progress loop on
 * the main thread. A component gets the ControlWrapper when it is added, if a wrapper is already
 * set, or later when setControlWrapper runs, so both call orders attach it. The progress Runnable
 * reposts itself until stopProgress removes it.
 */
package com.ixvera.lib.tiktok.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ixvera.lib.tiktok.videoplayer.controller.ControlWrapper;
import com.ixvera.lib.tiktok.videoplayer.controller.IControlComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频控制器：把 VideoView 的播放状态转给各组件，startProgress 后每秒把进度（毫秒）报给它们。
 * 组件不放进任何界面（都按 isDissociate 处理）。
 */
public class TikTokController {
    private final List<IControlComponent> components = new ArrayList<>();
    /**
     * Bound to the main looper, so progress callbacks reach components on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ControlWrapper controlWrapper;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            for (IControlComponent component : components) {
                component.setProgress(controlWrapper.getDuration(), controlWrapper.getCurrentPosition());
            }
            // Reposting itself keeps the loop running every 1000 ms until removeCallbacks stops
            // it.
            handler.postDelayed(this, 1000);
        }
    };

    public TikTokController(Context context) {
    }

    public void addControlComponent(IControlComponent component, boolean isDissociate) {
        components.add(component);
        if (controlWrapper != null) {
            component.attach(controlWrapper);
        }
    }

    /** VideoView.setVideoController 调用。 */
    public void setControlWrapper(ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
        for (IControlComponent component : components) {
            component.attach(controlWrapper);
        }
    }

    public void setPlayState(int playState) {
        for (IControlComponent component : components) {
            component.onPlayStateChanged(playState);
        }
    }

    public void startProgress() {
        // Removing first keeps repeated starts from running two loops at once; the first tick then
        // runs immediately.
        handler.removeCallbacks(progress);
        if (controlWrapper != null) {
            handler.post(progress);
        }
    }

    public void stopProgress() {
        handler.removeCallbacks(progress);
    }
}
