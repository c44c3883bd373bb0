/*
 * Helpers that change the window's status bar flags and pad a title bar by the system status bar
 * height, so a layout drawn under a transparent status bar keeps its content clear of it.
 */
package com.ixvera.base.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏：透明沉浸、深色文字、标题栏让出状态栏高度。
 */
public class StatusBarUtils {

    /**
     * translucent 为 true 时内容铺到状态栏下面、状态栏透明；darkText 为 true 时状态栏文字图标为深色。
     */
    public static void translucentStatusBar(Activity activity, boolean translucent, boolean darkText) {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        // Starts from the current flags so bits set elsewhere are kept.
        int flags = decor.getSystemUiVisibility();
        if (translucent) {
            // setStatusBarColor has no effect while the translucent flag is set, and it needs the
            // draws-background flag added next.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            // These let content lay out under the status bar while keeping stable insets.
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        // The light-status-bar flag exists from Android 6.0 on; earlier versions keep the default
        // light icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The flag is added for dark text and removed otherwise, so calling again with false
            // undoes it.
            flags = darkText ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * 给标题栏顶部加上状态栏高度的内边距（固定高度的标题栏同时加高），标题栏背景延伸到状态栏下面。
     */
    public static void setTitleBarPadding(Activity activity, View titleBar) {
        int height = getStatusBarHeight(activity);
        ViewGroup.LayoutParams lp = titleBar.getLayoutParams();
        // Only a fixed height grows; wrap_content and match_parent are negative constants and stay
        // unchanged.
        if (lp != null && lp.height > 0) {
            lp.height += height;
        }
        // Each call adds the height again, so call it once per view.
        titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + height,
                titleBar.getPaddingRight(), titleBar.getPaddingBottom());
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform dimension by name; 0 is returned when the resource is not found.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
