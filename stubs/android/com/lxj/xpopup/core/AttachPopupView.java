// Stand-in for XPopup's AttachPopupView (com.lxj.xpopup), which no registry here serves: a
// BasePopupView whose window opens just below the Builder's atView (left-aligned with it, or
// centred on it with isCenterHorizontal).
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

public class AttachPopupView extends BasePopupView {

    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    void place(Window window) {
        super.place(window);
        View anchor = popupInfo.atView;
        if (anchor == null) {
            return;
        }
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        Rect frame = new Rect();
        anchor.getWindowVisibleDisplayFrame(frame);
        WindowManager.LayoutParams params = window.getAttributes();
        if (popupInfo.isCenterHorizontal) {
            window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            params.x = location[0] + anchor.getWidth() / 2 - getResources().getDisplayMetrics().widthPixels / 2;
        } else {
            window.setGravity(Gravity.TOP | Gravity.START);
            params.x = location[0];
        }
        params.y = location[1] + anchor.getHeight() - frame.top;
        window.setAttributes(params);
    }
}
