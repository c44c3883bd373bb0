/*
 * ButterKnife binding for VideoPlayActivity. The constructors find video_net and iv_back in the
 * source view, or in the window's decor view, and assign them to the activity's fields; they fail
 * if either view is absent or of the wrong type. unbind clears both fields and can run once, since
 * a second call throws IllegalStateException.
 */
package com.ixvera.inhere.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VideoPlayActivity_ViewBinding implements Unbinder {
    private VideoPlayActivity target;

    public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View source) {
        this.target = target;

        target.mVideoNet = Utils.findRequiredViewAsType(source, R.id.video_net, "field 'mVideoNet'", VideoView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    }

    @Override
    public void unbind() {
        VideoPlayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVideoNet = null;
        target.iv_back = null;
    }
}
