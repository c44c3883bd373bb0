/*
 * Draws an image view clipped to a rounded rectangle the size of the view, with a corner radius
 * that can be changed at runtime. The clip path is rebuilt on every draw from the current size and
 * radius, so size changes need no extra handling.
 */
package com.ixvera.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片，默认圆角 6dp。
 */
public class RadiusImageView extends AppCompatImageView {

    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    private float mRadius;

    public RadiusImageView(Context context) {
        this(context, null);
    }

    public RadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 6dp to pixels; at density 3 this is 18px.
        mRadius = 6 * getResources().getDisplayMetrics().density;
        setScaleType(ScaleType.CENTER_CROP);
    }

    /**
     * 圆角半径（像素）。
     */
    public void setRadius(float radiusPx) {
        mRadius = radiusPx;
        invalidate();
    }

    protected float getRadius() {
        return mRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRect.set(0, 0, getWidth(), getHeight());
        mClipPath.reset();
        // The radius is read through getRadius, so a subclass that overrides it changes the
        // corners drawn here.
        mClipPath.addRoundRect(mRect, getRadius(), getRadius(), Path.Direction.CW);
        // Saving before the clip and restoring after keeps the rounded clip from applying to
        // anything drawn later on this canvas.
        canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
