// Stand-in for XPopup's BottomPopupView (com.lxj.xpopup), which no registry here serves: a
// BasePopupView whose window sits at the bottom, full width unless getPopupWidth says otherwise.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    void place(Window window) {
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(getPopupWidth() > 0 ? getPopupWidth() : ViewGroup.LayoutParams.MATCH_PARENT, size(getPopupHeight()));
    }
}
