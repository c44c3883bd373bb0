// Stand-in for Android-PickerView's BasePickerView (com.bigkoo.pickerview), which no registry here
// serves: a dialog at the bottom of the screen holding either the custom layout (setLayoutRes, handed
// to its CustomListener) or a top bar (id rv_topbar) with cancel, title and confirm, and below it the
// subclass's list of choices. Confirm calls returnData(), then closes; cancel only closes.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    /** The top bar or custom layout; subclasses add their choices below it. */
    protected final LinearLayout contentContainer;
    private final Dialog dialog;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        Context context = options.context;
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(options.bgColorWheel);
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(options.layoutRes, contentContainer, false);
            contentContainer.addView(custom);
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
        } else {
            LinearLayout topBar = new LinearLayout(context);
            topBar.setId(context.getResources().getIdentifier("rv_topbar", "id", context.getPackageName()));
            topBar.setBackgroundColor(options.bgColorTitle);
            topBar.setGravity(Gravity.CENTER_VERTICAL);
            topBar.addView(button("取消", options.textColorCancel, v -> dismiss()));
            TextView title = button(options.textContentTitle, options.textColorTitle, null);
            title.setTextSize(options.textSizeTitle);
            title.setGravity(Gravity.CENTER);
            topBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            topBar.addView(button("确定", options.textColorConfirm, v -> {
                returnData();
                dismiss();
            }));
            contentContainer.addView(topBar);
        }
        dialog = new Dialog(context, android.R.style.Theme_Panel);
        dialog.setContentView(contentContainer);
        dialog.setCanceledOnTouchOutside(options.cancelable);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(0.5f);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView button(String text, int color, View.OnClickListener listener) {
        TextView view = new TextView(mPickerOptions.context);
        int padding = (int) (14 * view.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setText(text);
        view.setTextColor(color);
        view.setOnClickListener(listener);
        return view;
    }

    /** Hands the current choice to the builder's listener. */
    public abstract void returnData();

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
