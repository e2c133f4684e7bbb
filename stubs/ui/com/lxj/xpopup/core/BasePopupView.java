// Stands in for XPopup 2.x's com.lxj.xpopup.core.BasePopupView: a popup that lives in the activity's view tree
// ("view mode"). It is a full-screen dim overlay added on top of the activity content; the subclass's layout is
// inflated into a holder that CenterPopupView centres and BottomPopupView puts at the bottom. Tapping the dim area
// or pressing Back dismisses it. No animation.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    /** Holds the layout of getImplLayoutId(); its layout params place the popup. */
    final FrameLayout holder;
    private boolean created;
    private boolean autoFocusEditText = true;
    private boolean autoOpenSoftInput;
    private View focusBeforeShow;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        setFocusableInTouchMode(true);
        holder = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(holderWidthSpec(this, widthMeasureSpec), heightMeasureSpec);
            }
        };
        // Taps on the popup itself must not reach the dim area behind it.
        holder.setClickable(true);
        addView(holder);
    }

    /** The popup's layout; 0 for none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the layout of getImplLayoutId() has been inflated into the popup. */
    protected void onCreate() {
    }

    /** Called after the popup has been removed from the screen. */
    protected void onDismiss() {
    }

    /** The largest width of a centre popup in pixels; 0 means the default (0.8 of the app width). */
    protected int getMaxWidth() {
        return 0;
    }

    /** Width spec for the holder; CenterPopupView limits it. */
    int holderWidthSpec(View holder, int widthMeasureSpec) {
        return widthMeasureSpec;
    }

    /** Set by XPopup.Builder: focus the first EditText on show, and open the soft keyboard for it. */
    public void setInputOptions(boolean autoFocusEditText, boolean autoOpenSoftInput) {
        this.autoFocusEditText = autoFocusEditText;
        this.autoOpenSoftInput = autoOpenSoftInput;
    }

    /** Adds the popup on top of the activity content (inflating it and calling onCreate() the first time). */
    public BasePopupView show() {
        Activity activity = activityOf(getContext());
        if (getParent() != null || activity == null || activity.isFinishing()) {
            return this;
        }
        if (!created && getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), holder, true);
        }
        focusBeforeShow = activity.getCurrentFocus();
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (!created) {
            created = true;
            onCreate();
        }
        final EditText editText = autoFocusEditText ? firstEditText(holder) : null;
        if (editText != null && editText.requestFocus()) {
            if (autoOpenSoftInput) {
                editText.post(new Runnable() {
                    @Override
                    public void run() {
                        imm().showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                    }
                });
            }
        } else {
            // Focus lets the popup see the Back key.
            requestFocus();
        }
        return this;
    }

    /** Removes the popup, gives focus back to where it was, then calls onDismiss(). */
    public void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) {
            return;
        }
        if (findFocus() != null) {
            imm().hideSoftInputFromWindow(getWindowToken(), 0);
        }
        parent.removeView(this);
        if (focusBeforeShow != null && focusBeforeShow.isAttachedToWindow()) {
            focusBeforeShow.requestFocus();
        }
        focusBeforeShow = null;
        onDismiss();
    }

    /** A tap on the dim area (the holder takes taps on the popup itself). */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        dismiss();
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private InputMethodManager imm() {
        return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText && view.getVisibility() == VISIBLE) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
