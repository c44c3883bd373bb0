// Stand-in for XPopup's OnCancelListener (com.lxj.xpopup), which no registry here serves.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
