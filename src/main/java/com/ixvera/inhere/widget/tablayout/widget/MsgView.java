/*
 * Text view styled as a red pill badge. The constructor installs a GradientDrawable as the
 * background. Its corner radius is recomputed on every resize, so the badge stays fully rounded at
 * any size.
 */
package com.ixvera.inhere.widget.tablayout.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 未读数红点：红底白字的胶囊（两端半圆），可加白色描边；大小和文字由 UnreadMsgUtils 设置。
 */
public class MsgView extends AppCompatTextView {

    /**
     * Kept as a field so its stroke and radius can still be changed after it is installed as the
     * background.
     */
    private final GradientDrawable mBackground = new GradientDrawable();

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBackground.setColor(Color.parseColor("#FF6464"));
        setBackground(mBackground);
        setTextColor(Color.WHITE);
        setTextSize(11);
        setGravity(Gravity.CENTER);
        setIncludeFontPadding(false);
    }

    /**
     * 白色描边宽度（像素），0 为不描边。
     */
    public void setStrokeWidth(int width) {
        mBackground.setStroke(width, Color.WHITE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Half the shorter side makes both ends semicircles: 40×20 px gives radius 10, and a 20×20
        // view becomes a circle.
        mBackground.setCornerRadius(Math.min(w, h) / 2f);
    }
}
