/*
 * RadiusImageView whose corner radius follows its current size, so the image is drawn as a circle.
 */
package com.ixvera.base.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形头像：圆角取宽高较小者的一半。
 */
public class CircleImageView extends RadiusImageView {

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float getRadius() {
        // E.g. 100 by 80 px gives 40; before layout both sizes are 0, giving 0.
        return Math.min(getWidth(), getHeight()) / 2f;
    }
}
