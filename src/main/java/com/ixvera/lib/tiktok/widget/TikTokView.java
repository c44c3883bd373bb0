/*
 * A plain FrameLayout with no behaviour of its own; its child views come from the layout it is
 * inflated in.
 */
package com.ixvera.lib.tiktok.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 视频页上层：封面、作者和文字（布局里的子 View：iv_thumb、tv_author、tv_content）。
 */
public class TikTokView extends FrameLayout {

    public TikTokView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
