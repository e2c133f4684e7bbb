// Stands in for XPopup 2.x's com.lxj.xpopup.interfaces.OnCancelListener: the confirm popup's cancel callback.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
