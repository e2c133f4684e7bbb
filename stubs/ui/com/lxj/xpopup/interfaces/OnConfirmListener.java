// Stands in for XPopup 2.x's com.lxj.xpopup.interfaces.OnConfirmListener: the confirm popup's confirm callback.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
