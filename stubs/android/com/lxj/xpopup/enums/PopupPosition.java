// Stand-in for XPopup's PopupPosition (com.lxj.xpopup), which no registry here serves. Attach
// popups here always open below their view, the one position the app asks for.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Bottom
}
