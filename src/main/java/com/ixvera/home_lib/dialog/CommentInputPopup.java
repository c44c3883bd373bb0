/*
 * Shows a bottom sheet where the user types a comment and sends it either with the keyboard's send
 * action or with the send button. Both paths check that the text is not empty, show a short toast
 * if it is, and otherwise pass the text to the Back callback and close the popup. When a name is
 * given it is shown next to the input along with the tv_report view; an empty or null name hides
 * both.
 */
package com.ixvera.home_lib.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvera.home_lib.R;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.core.BottomPopupView;

@SuppressLint("ViewConstructor")
public class CommentInputPopup extends BottomPopupView {
    private String name;
    private TextView tv_name;
    private Back callback;
    private TextView tv_report;

    public CommentInputPopup(@NonNull Context context, String name, Back callback) {
        super(context);
        this.name = name;
        this.callback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_comment_input;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
    }

    /**
     * Views are looked up and listeners attached here rather than in onCreate, so they are bound
     * again each time the popup is shown.
     */
    @Override
    protected void onShow() {
        super.onShow();
        tv_report = findViewById(R.id.tv_report);
        tv_name = findViewById(R.id.tv_name);
        if (TextUtils.isEmpty(this.name)) {
            tv_name.setVisibility(GONE);
            tv_report.setVisibility(GONE);
        } else {
            tv_name.setVisibility(VISIBLE);
            tv_report.setVisibility(VISIBLE);
            // A full-width colon is appended, so a name X is shown as "X：".
            tv_name.setText(name + "：");
        }
        EditText tv_temp = findViewById(R.id.tv_temp);
        tv_temp.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the send action is handled and consumed by returning true; any other action
                // returns false so the field keeps its default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (TextUtils.isEmpty(getComment())) {
                        // The toast asks the user to enter comment content, and the popup stays
                        // open.
                        ToastUtils.showShort("请输入评论内容");
                    } else {
                        // The callback may be null; the text is then discarded but the popup still
                        // closes.
                        if (null != callback)
                            callback.onBack(getComment());
                        CommentInputPopup.this.dismiss();
                    }
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.tv_send).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(getComment())) {
                    ToastUtils.showShort("请输入评论内容");
                } else {
                    if (null != callback)
                        callback.onBack(getComment());
                    CommentInputPopup.this.dismiss();
                }
            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    /**
     * Reads the current input on each call by looking the view up again, so it needs the inflated
     * layout; the text is not trimmed, so whitespace-only input counts as non-empty.
     */
    public String getComment() {
        EditText tvTemp = findViewById(R.id.tv_temp);


        return tvTemp.getText().toString();
    }


    /**
     * Receives the non-empty comment text when the user sends.
     */
    public interface Back {
        void onBack(String comment);
    }
}
