/*
 * Turns an unread count into a MsgView badge. Zero or less gives a small dot, one digit gives an
 * 18dp square, two digits give a padded wrap-width badge, and anything higher shows "99+". Sizes
 * are dp multiplied by screen density. The view's layout params must be
 * RelativeLayout.LayoutParams, or the cast throws. setSize forces a square of a given pixel size.
 */
package com.ixvera.inhere.widget.tablayout.utils;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixvera.inhere.widget.tablayout.widget.MsgView;

/**
 * 显示未读消息容器
 */

public class UnreadMsgUtils {

    public static void show(MsgView msgView, int num) {
        if (msgView == null) {
            return;
        }
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) msgView.getLayoutParams();
        DisplayMetrics dm = msgView.getResources().getDisplayMetrics();
        msgView.setVisibility(View.VISIBLE);
        // The dot is 5dp, so at density 2.0 it is 10 px. Stroke and text are cleared so the same
        // view can go back from a number badge to a plain dot.
        if (num <= 0) {//圆点,设置默认宽高
            msgView.setStrokeWidth(0);
            msgView.setText("");
            lp.width = (int) (5 * dm.density);
            lp.height = (int) (5 * dm.density);
            msgView.setLayoutParams(lp);
        } else {
            lp.height = (int) (18 * dm.density);
            if (num > 0 && num < 10) {//0-9
                // Width equal to height, so a single digit sits in a square 18dp badge.
                lp.width = (int) (18 * dm.density);
                msgView.setText(num + "");
            } else if (num > 9 && num < 100) {//10-99
                // Two digits don't fit 18dp, so width wraps the text and 6dp side padding keeps
                // the ends clear.
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                msgView.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
                msgView.setText(num + "");
            } else {//大于99  最大返回，99+
                // Counts of 100 or more are capped, so 150 shows "99+".
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                msgView.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
                msgView.setText("99+");
            }
            msgView.setLayoutParams(lp);
        }
    }

    public static void setSize(MsgView view, int size) {
        if (view == null) {
            return;
        }
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // size is in pixels, not dp, and is used for both sides.
        lp.width = size;
        lp.height = size;
        view.setLayoutParams(lp);
    }
}
