// Stand-in for XPopup's OnSrcViewUpdateListener (com.lxj.xpopup), which no registry here serves:
// told the new position each time the image viewer changes page.
package com.lxj.xpopup.interfaces;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(@NonNull ImageViewerPopupView popupView, int position);
}
