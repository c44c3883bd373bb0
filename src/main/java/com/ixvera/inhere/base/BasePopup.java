/*
 * Base for popup windows that show a subclass layout and dim the host activity while they are
 * shown. The constructor stores the activity and the fill type, sets the animation, focus and size
 * from that type, then inflates getLayoutId, binds ButterKnife views to the popup and sets the
 * content. showAtLocation lowers the activity window's alpha to 0.7, and dismiss restores it to 1.
 */
package com.ixvera.inhere.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

public abstract class BasePopup extends PopupWindow {
    /**
     * 通过else-if的顺序自行控制哪种填充方式
     */

    private int fillType = 0;
    public Activity mActivity;
    protected View view;

    /**
     * 退出弹出填充屏幕
     *
     * @param type 基本上按照顺序设置，如果3的效果达不到需求可以自己扩展效果
     */
    public BasePopup(Activity pActivity, int type) {
        // mActivity and fillType must be set before initView, which reads both to size the window.
        mActivity = pActivity;
        fillType = type;
        initView();
        view = LayoutInflater.from(mActivity).inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        setContentView(view);
    }

    private void initView() {
        setAnimationStyle(R.style.popwindow_anim_style);
        //设置弹出窗体可点击
        setFocusable(true);
        // Type 0 fills the screen. Types 1 and any unlisted value give full width and wrapped
        // height, 2 gives 80% of the display width, 3 gives 80% by 70%, and 4 wraps both. On a
        // 1080x1920 display, for example, type 3 gives 864x1344.
        if (fillType != 0) {
            if (fillType == 1) {
                setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
                setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            } else if (fillType == 2) {
                setWidth(mActivity.getWindowManager().getDefaultDisplay().getWidth() * 8 / 10);
                setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            } else if (fillType == 3) {
                setWidth(mActivity.getWindowManager().getDefaultDisplay().getWidth() * 8 / 10);
                setHeight(mActivity.getWindowManager().getDefaultDisplay().getHeight() * 7 / 10);
            } else if (fillType == 4) {
                setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
                setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            } else {
                setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
                setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            }
        } else {
            setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        }

        //点击外部不消失
        setOutsideTouchable(false);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Dims the whole activity window, not just the area behind the popup; the other show
        // methods inherited from PopupWindow do not dim.
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = 0.7f;
        mActivity.getWindow().setAttributes(params);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        // Restores full opacity after every dismissal, including one caused by the back key while
        // the popup is focusable.
        params.alpha = 1f;
        mActivity.getWindow().setAttributes(params);
    }

    /**
     * 添加布局
     */
    protected abstract int getLayoutId();
}
