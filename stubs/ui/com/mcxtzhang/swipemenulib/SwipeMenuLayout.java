// Stands in for SwipeDelMenuLayout's com.mcxtzhang.swipemenulib.SwipeMenuLayout: a row whose first child is the
// content and whose other children are a menu beside it (right, or left under RTL). Swiping towards the menu side
// reveals it; one row is open at a time; touching another row or this row's content closes it. While closed,
// touches and clicks go to the children as usual.
package com.mcxtzhang.swipemenulib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public class SwipeMenuLayout extends ViewGroup {
    private static WeakReference<SwipeMenuLayout> openRow = new WeakReference<>(null);

    private final int touchSlop;
    private int menuWidth;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;
    private boolean closeOnUp;

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The row is as big as the content; menus are as high as the content. Padding is not used. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getChildAt(0);
        measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
        MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
        int contentHeight = content.getMeasuredHeight();
        menuWidth = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            MarginLayoutParams mlp = (MarginLayoutParams) menu.getLayoutParams();
            if (menu.getVisibility() != GONE) {
                menu.measure(mlp.width >= 0 ? MeasureSpec.makeMeasureSpec(mlp.width, MeasureSpec.EXACTLY)
                                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(mlp.height >= 0 ? mlp.height : contentHeight,
                                mlp.height == LayoutParams.WRAP_CONTENT ? MeasureSpec.AT_MOST : MeasureSpec.EXACTLY));
                menuWidth += menu.getMeasuredWidth() + mlp.leftMargin + mlp.rightMargin;
            }
        }
        setMeasuredDimension(resolveSize(content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin, widthMeasureSpec),
                resolveSize(contentHeight + lp.topMargin + lp.bottomMargin, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        View content = getChildAt(0);
        MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
        content.layout(lp.leftMargin, lp.topMargin, lp.leftMargin + content.getMeasuredWidth(),
                lp.topMargin + content.getMeasuredHeight());
        // Menus line up outside the content: after its right edge, or before its left edge under RTL.
        int x = rtl ? 0 : content.getRight() + lp.rightMargin;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            MarginLayoutParams mlp = (MarginLayoutParams) menu.getLayoutParams();
            if (menu.getVisibility() != GONE) {
                int w = menu.getMeasuredWidth();
                int left = rtl ? x - mlp.rightMargin - w : x + mlp.leftMargin;
                menu.layout(left, mlp.topMargin, left + w, mlp.topMargin + menu.getMeasuredHeight());
                x = rtl ? left - mlp.leftMargin : left + w + mlp.rightMargin;
            }
        }
        if (Math.abs(getScrollX()) > menuWidth) {
            scrollTo(0, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = lastX = ev.getX();
            downY = ev.getY();
            dragging = false;
            SwipeMenuLayout open = openRow.get();
            if (open != null && open != this) {
                open.moveTo(0);
            }
            // A tap on the visible content of an open row closes it instead of reaching the content.
            View content = getChildAt(0);
            float x = ev.getX() + getScrollX();
            closeOnUp = getScrollX() != 0 && x >= content.getLeft() && x < content.getRight();
            return closeOnUp;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE ? startDragIfHorizontal(ev) : dragging;
    }

    /** Gets the touches the children leave, and those after a swipe starts; others go to the row itself. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = lastX = ev.getX();
            downY = ev.getY();
        } else if (action == MotionEvent.ACTION_MOVE && (dragging || startDragIfHorizontal(ev))) {
            int open = openScroll();
            int target = (int) (getScrollX() - (ev.getX() - lastX));
            scrollTo(Math.max(Math.min(0, open), Math.min(Math.max(0, open), target)), 0);
            lastX = ev.getX();
            return true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            boolean handled = dragging || closeOnUp;
            if (handled) {
                moveTo(dragging && Math.abs(getScrollX()) > menuWidth / 2 ? openScroll() : 0);
            }
            dragging = false;
            closeOnUp = false;
            if (handled) {
                return true;
            }
        }
        if (!closeOnUp) {
            super.onTouchEvent(ev);
        }
        return true;
    }

    /** Starts a swipe once the finger has moved further sideways than up or down. */
    private boolean startDragIfHorizontal(MotionEvent ev) {
        float dx = ev.getX() - downX;
        if (!dragging && menuWidth > 0 && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
            dragging = true;
            lastX = ev.getX();
            getParent().requestDisallowInterceptTouchEvent(true);
            // Ends any press on this row started by the same touch.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        return dragging;
    }

    private int openScroll() {
        return getLayoutDirection() == LAYOUT_DIRECTION_RTL ? -menuWidth : menuWidth;
    }

    private void moveTo(int x) {
        if (x != 0) {
            openRow = new WeakReference<>(this);
        } else if (openRow.get() == this) {
            openRow = new WeakReference<>(null);
        }
        scrollTo(x, 0);
    }

    @Override
    protected void onDetachedFromWindow() {
        // A recycled row comes back closed.
        moveTo(0);
        super.onDetachedFromWindow();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
