// Stands in for XPopup 2.x's com.lxj.xpopup.util.XPopupUtils: only getAppWidth, which the app calls.
package com.lxj.xpopup.util;

import android.content.Context;

public class XPopupUtils {
    /** The width of the app's display area in pixels. */
    public static int getAppWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
