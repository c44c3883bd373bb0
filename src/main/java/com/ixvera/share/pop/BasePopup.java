/*
 * Base for popups that take their content layout from a subclass and size themselves by a fill
 * type. The constructor stores the activity and fill type, applies animation, focus and size in
 * initView, then inflates getLayoutId() as the content. That call runs inside the superclass
 * constructor, so getLayoutId must not depend on subclass fields. showAtLocation dims the activity
 * window and dismiss restores it, so the two are meant to be paired.
 */
package com.ixvera.share.pop;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.ixvera.share.R;

/**
 * 功能描述：自定义抽象弹框
 */
public abstract class BasePopup extends PopupWindow {
    // 内容view
    protected View view;
    // 弹窗所属的activity
    public Activity mActivity;
    // 宽高类型：0全屏,1宽度填充高度自适应,2宽度为屏幕80%,3宽高为屏幕80%和70%,4宽高自适应,其他同1
    private int fillType = 0;

    /**
     * fillType must be stored before initView, which switches on it; view is set after initView,
     * so subclasses can read it once super() returns.
     */
    public BasePopup(Activity activity, int fillType) {
        super();
        this.mActivity = activity;
        this.fillType = fillType;
        initView();
        // 返回对应的子pop布局
        view = LayoutInflater.from(mActivity).inflate(getLayoutId(), null);
        this.setContentView(view);
    }

    private void initView() {
        // 显示/隐藏动画
        setAnimationStyle(R.style.popwindow_anim_style);
        // 设置可以获得焦点
        this.setFocusable(true);
        // 根据类型设置宽高
        switch (fillType) {
            case 0:
                setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                break;
            case 1:
                setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
            case 2:
                setWidth(mActivity.getWindowManager().getDefaultDisplay().getWidth() * 8 / 10);
                setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
            case 3:
                // Cases 2 and 3 take integer fractions of the display size in pixels: on a
                // 1080x1920 screen, 1080*8/10 = 864 wide and 1920*7/10 = 1344 high.
                setWidth(mActivity.getWindowManager().getDefaultDisplay().getWidth() * 8 / 10);
                setHeight(mActivity.getWindowManager().getDefaultDisplay().getHeight() * 7 / 10);
                break;
            case 4:
                setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
            default:
                setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // 外部区域不可触摸
        setOutsideTouchable(false);
    }

    /**
     * 在Activity上显示PopupWindow窗口
     *
     * @param parent
     * @param gravity    窗口位于Activity的位置。具体值可参考Gravity.TOP（顶部）、CENTER
     *                   等等。
     * @param x
     * @param y
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // 背景变暗
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        // The alpha is set on the activity's own window, not the popup's, which dims everything
        // behind the popup.
        params.alpha = 0.7f;
        mActivity.getWindow().setAttributes(params);
    }

    /**
     * 设置PopupWindow窗口消失
     */
    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after super.dismiss and sets alpha back to 1, undoing the dimming that
        // showAtLocation applied.
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = 1f;
        mActivity.getWindow().setAttributes(params);
    }

    // 返回子pop布局
    protected abstract int getLayoutId();
}
