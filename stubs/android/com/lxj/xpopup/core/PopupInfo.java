// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: the options that
// XPopup.Builder hands to a popup.
package com.lxj.xpopup.core;

import android.view.View;

public class PopupInfo {
    public View atView;
    public boolean hasShadowBg = true;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean isClickThrough;
    public boolean isCenterHorizontal;
    public boolean autoOpenSoftInput;
    public boolean autoFocusEditText;
    public int maxHeight;
}
