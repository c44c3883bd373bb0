/*
 * Collects up to six digits into one buffer and draws them as boxes with dots. Digits arrive two
 * ways: hardware keys through onKeyDown and soft-keyboard text through the custom InputConnection.
 * Both feed add and delete, which keep the buffer length within 0..6, redraw and notify the
 * listener. A touch requests focus and opens the numeric keyboard, and the view declares itself a
 * text editor so the keyboard attaches to it.
 */
package com.ixvera.inhere.base.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

/**
 * 6 位数字支付密码输入框：六个方格，已输入的位显示圆点。点击弹出数字键盘；
 * 输满 6 位回调 passwordComplete，按确认键回调 keyEnterPress，删空时回调 passwordClear。
 */
public class PasswordView extends View {

    /**
     * Both the box count and the buffer cap; onMeasure and onDraw also divide the width by it, so
     * changing it changes box size too.
     */
    private static final int LENGTH = 6;
    /**
     * Holds digits only; add refuses to append past LENGTH and delete stops at empty.
     */
    private final StringBuilder mPassword = new StringBuilder();
    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PasswordListener mListener;

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBoxPaint.setStyle(Paint.Style.STROKE);
        // Stroke is one density-independent pixel, e.g. 3px at density 3; onDraw insets each rect
        // by half of it so the stroke is not clipped at the edges.
        mBoxPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        mBoxPaint.setColor(Color.parseColor("#BFBFBF"));
        mDotPaint.setColor(Color.parseColor("#333333"));
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public String getPassword() {
        return mPassword.toString();
    }

    /**
     * Resets with no listener callback at all, unlike delete, so passwordClear is not sent here.
     */
    public void clearPassword() {
        mPassword.setLength(0);
        invalidate();
    }

    public void setPasswordListener(PasswordListener listener) {
        mListener = listener;
    }

    /**
     * Once six digits are stored, a further key changes nothing and sends no callback.
     * passwordChange fires for every accepted digit; passwordComplete fires only on the digit that
     * brings the length to six.
     */
    private void add(char digit) {
        if (mPassword.length() >= LENGTH) {
            return;
        }
        mPassword.append(digit);
        invalidate();
        if (mListener != null) {
            mListener.passwordChange(getPassword());
            if (mPassword.length() == LENGTH) {
                mListener.passwordComplete();
            }
        }
    }

    /**
     * Backspace on an empty buffer is a no-op. passwordClear fires only on the deletion that
     * empties the buffer, after passwordChange has reported the empty string.
     */
    private void delete() {
        if (mPassword.length() == 0) {
            return;
        }
        mPassword.deleteCharAt(mPassword.length() - 1);
        invalidate();
        if (mListener != null) {
            mListener.passwordChange(getPassword());
            if (mPassword.length() == 0) {
                mListener.passwordClear();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            // Digit keycodes are consecutive, so KEYCODE_7 minus KEYCODE_0 is 7, which gives the
            // char '7'.
            add((char) ('0' + keyCode - KeyEvent.KEYCODE_0));
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DEL) {
            delete();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (mListener != null) {
                // Enter is reported at any length; the flag tells whether all six digits are
                // present.
                mListener.keyEnterPress(getPassword(), mPassword.length() == LENGTH);
            }
            return true;
        }
        // Any other key, such as back, gets the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Focus comes first so the input method binds to this view before it is asked to show.
            requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(this, InputMethodManager.SHOW_FORCED);
        }
        // Consumes every touch event, moves and ups included, so none reach the parent.
        return true;
    }

    @Override
    public boolean onCheckIsTextEditor() {
        // Marks the view as a text target so the input method asks it for an InputConnection.
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Requests a numeric keyboard with a Done action.
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        // The false argument means no editable buffer on the input side; the typed state lives
        // only in mPassword.
        return new BaseInputConnection(this, false) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                // Non-digits are dropped: committed text "12a3" adds 1, 2 and 3, each through add,
                // so the cap and callbacks still apply.
                for (int i = 0; i < text.length(); i++) {
                    if (Character.isDigit(text.charAt(i))) {
                        add(text.charAt(i));
                    }
                }
                return true;
            }
        };
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height is one box width, so the boxes are square unless the parent forces another
        // height; e.g. width 600 gives height 100.
        setMeasuredDimension(width, resolveSize(width / LENGTH, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float box = (float) getWidth() / LENGTH;
        float half = mBoxPaint.getStrokeWidth() / 2;
        for (int i = 0; i < LENGTH; i++) {
            canvas.drawRect(i * box + half, half, (i + 1) * box - half, getHeight() - half, mBoxPaint);
            if (i < mPassword.length()) {
                // One dot per stored digit, centred in its box, with radius an eighth of the box
                // width, e.g. 12.5px for a 100px box.
                canvas.drawCircle(i * box + box / 2, getHeight() / 2f, box / 8, mDotPaint);
            }
        }
    }

    public interface PasswordListener {
        void passwordChange(String changeText);

        void passwordComplete();

        void keyEnterPress(String password, boolean isComplete);

        void passwordClear();
    }
}
