// Stands in for XPopup 2.x's com.lxj.xpopup.core.CenterPopupView: a popup centred over the dim area, no wider than
// getMaxWidth() (default 0.8 of the app width).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.util.XPopupUtils;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
        holder.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** At most the maximum width; exactly that when the popup's layout asks for match_parent. */
    @Override
    int holderWidthSpec(View holder, int widthMeasureSpec) {
        int max = getMaxWidth();
        if (max <= 0) {
            max = (int) (XPopupUtils.getAppWidth(getContext()) * 0.8f);
        }
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.UNSPECIFIED || size > max) {
            size = max;
        }
        View impl = ((ViewGroup) holder).getChildCount() > 0 ? ((ViewGroup) holder).getChildAt(0) : null;
        boolean fill = impl != null && impl.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT;
        return View.MeasureSpec.makeMeasureSpec(size, fill ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST);
    }
}
