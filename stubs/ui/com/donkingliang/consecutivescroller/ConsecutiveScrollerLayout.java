// Stands in for ConsecutiveScroller's com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout: a vertical
// layout whose children scroll together as one list. Each child gets its full height (a RecyclerView lays out all
// its items) and the layout scrolls over them with drag and fling, reporting each change with a scroll state. It is
// a ScrollingView with a correct canScrollVertically, so a SmartRefreshLayout around it refreshes at the top and
// loads more at the bottom.
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import androidx.core.view.ScrollingView;

/**
 * Sticky children and nested scrolling, both of which the library provides, are not implemented
 * here, and its own layout attributes such as layout_isSticky have no effect.
 */
public class ConsecutiveScrollerLayout extends LinearLayout implements ScrollingView {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_TOUCH_SCROLL = 1;
    public static final int SCROLL_STATE_FLING = 2;

    public interface OnScrollChangeListener {
        void onScrollChange(View v, int scrollY, int oldScrollY, int scrollState);
    }

    private final OverScroller scroller;
    private final ViewConfiguration configuration;
    private final Runnable flingStep = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                scrollTo(0, scroller.getCurrY());
                postOnAnimation(this);
            } else {
                setScrollState(SCROLL_STATE_IDLE);
            }
        }
    };
    private VelocityTracker velocityTracker;
    private OnScrollChangeListener listener;
    private int scrollState = SCROLL_STATE_IDLE;
    private int contentHeight;
    private float downX;
    private float downY;
    private float lastY;
    private boolean dragging;

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        scroller = new OverScroller(context);
        configuration = ViewConfiguration.get(context);
    }

    public void setOnVerticalScrollChangeListener(OnScrollChangeListener listener) {
        this.listener = listener;
    }

    /** Children are measured at their full height; the layout itself takes the height it is given. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int available = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        int total = getPaddingTop() + getPaddingBottom();
        int maxWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (child.getVisibility() == GONE) {
                continue;
            }
            int widthSpec = getChildMeasureSpec(widthMeasureSpec,
                    getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width);
            // An unspecified height lets a RecyclerView lay out every item at once, whereas the
            // library sizes such scrolling children to the layout and scrolls their content, so
            // recycling still works.
            child.measure(widthSpec, MeasureSpec.makeMeasureSpec(Math.max(lp.height, 0),
                    lp.height >= 0 ? MeasureSpec.EXACTLY : MeasureSpec.UNSPECIFIED));
            // A match_parent child with no height of its own (a ViewPager) fills the visible height.
            if (child.getMeasuredHeight() == 0 && lp.height == LayoutParams.MATCH_PARENT && available > 0) {
                child.measure(widthSpec, MeasureSpec.makeMeasureSpec(available, MeasureSpec.EXACTLY));
            }
            total += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
        }
        contentHeight = total;
        setMeasuredDimension(resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(total, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        scrollTo(0, getScrollY());
    }

    private int maxScroll() {
        return Math.max(0, contentHeight - getHeight());
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(0, Math.max(0, Math.min(maxScroll(), y)));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrollChange(this, t, oldt, scrollState);
        }
    }

    private void setScrollState(int state) {
        if (scrollState != state) {
            scrollState = state;
            if (listener != null) {
                listener.onScrollChange(this, getScrollY(), getScrollY(), state);
            }
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return direction < 0 ? getScrollY() > 0 : getScrollY() < maxScroll();
    }

    /** Sees every touch first: takes over vertical drags, and a touch that stops a fling. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = lastY = ev.getY();
                dragging = !scroller.isFinished();
                scroller.abortAnimation();
                removeCallbacks(flingStep);
                setScrollState(dragging ? SCROLL_STATE_TOUCH_SCROLL : SCROLL_STATE_IDLE);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!dragging && Math.abs(dy) > configuration.getScaledTouchSlop()
                        && Math.abs(dy) > Math.abs(ev.getX() - downX) && maxScroll() > 0) {
                    dragging = true;
                    lastY = ev.getY();
                    setScrollState(SCROLL_STATE_TOUCH_SCROLL);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endTouch(0);
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP && velocityTracker != null) {
            velocityTracker.addMovement(ev);
            velocityTracker.computeCurrentVelocity(1000, configuration.getScaledMaximumFlingVelocity());
            endTouch((int) velocityTracker.getYVelocity());
        } else if (action != MotionEvent.ACTION_DOWN) {
            // Once this layout has the touch, onInterceptTouchEvent sees no more of it.
            onInterceptTouchEvent(ev);
            if (action == MotionEvent.ACTION_MOVE && dragging) {
                scrollTo(0, (int) (getScrollY() + lastY - ev.getY()));
                lastY = ev.getY();
            }
        }
        return true;
    }

    /** Ends a touch; a fast drag goes on as a fling. */
    private void endTouch(int velocity) {
        boolean fling = dragging && Math.abs(velocity) > configuration.getScaledMinimumFlingVelocity();
        dragging = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        if (fling) {
            scroller.fling(0, getScrollY(), 0, -velocity, 0, 0, 0, maxScroll());
            setScrollState(SCROLL_STATE_FLING);
            postOnAnimation(flingStep);
        } else {
            setScrollState(SCROLL_STATE_IDLE);
        }
    }

    @Override
    public int computeVerticalScrollRange() {
        return contentHeight;
    }

    @Override
    public int computeVerticalScrollOffset() {
        return getScrollY();
    }

    @Override
    public int computeVerticalScrollExtent() {
        return getHeight();
    }

    @Override
    public int computeHorizontalScrollRange() {
        return super.computeHorizontalScrollRange();
    }

    @Override
    public int computeHorizontalScrollOffset() {
        return super.computeHorizontalScrollOffset();
    }

    @Override
    public int computeHorizontalScrollExtent() {
        return super.computeHorizontalScrollExtent();
    }
}
