/*
 * Draws a rounded progress track, a fill whose length is progress over max, and a text label
 * placed above the end of the fill. The setters only store a value and invalidate. onDraw derives
 * every position from padding, view size and the current values. onMeasure reserves height for the
 * label and the bar.
 */
package com.ixvera.base.widget.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 带文字的进度条：灰色底条上画出进度，文字（如已播放时长）跟在进度末端。
 */
public class WordsProgressBar extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Bar thickness in pixels, 4dp; it also sets the corner radius (half of it), the gap between
     * label and bar, and part of the measured height.
     */
    private final float mBarHeight;
    private int mMaxProgress = 100;
    private int mProgress;
    private String mText = "";

    public WordsProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mBarHeight = 4 * density;
        mTextPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        mTextPaint.setColor(Color.parseColor("#333333"));
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    public void setText(String text) {
        mText = text;
        invalidate();
    }

    public void setmMaxProgress(int maxProgress) {
        mMaxProgress = maxProgress;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Height is the font's ascent-to-descent span plus three bar heights plus vertical
        // padding; resolveSize then applies an exact or at-most limit from the parent.
        int height = (int) (fm.descent - fm.ascent + mBarHeight * 3) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float textWidth = mTextPaint.measureText(mText);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float barTop = getHeight() - getPaddingBottom() - mBarHeight;
        // The ratio is capped at 1, and a max of zero or less gives 0 instead of dividing by it:
        // progress 150 of 100 draws full, and any progress with max 0 draws empty.
        float ratio = mMaxProgress <= 0 ? 0 : Math.min(1f, (float) mProgress / mMaxProgress);
        float end = left + (right - left) * ratio;

        mPaint.setColor(Color.parseColor("#E5E5E5"));
        mRect.set(left, barTop, right, barTop + mBarHeight);
        canvas.drawRoundRect(mRect, mBarHeight / 2, mBarHeight / 2, mPaint);
        mPaint.setColor(Color.parseColor("#5AA4FF"));
        mRect.set(left, barTop, end, barTop + mBarHeight);
        canvas.drawRoundRect(mRect, mBarHeight / 2, mBarHeight / 2, mPaint);

        // Centres the label on the fill end but keeps it inside the padding: with left 0, right
        // 300 and a 40px label, end 150 gives x 130, end 10 gives 0 and end 295 gives 260.
        float textX = Math.max(left, Math.min(end - textWidth / 2, right - textWidth));
        canvas.drawText(mText, textX, barTop - mBarHeight, mTextPaint);
    }
}
