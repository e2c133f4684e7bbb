// Stands in for Android-PickerView 4.x's com.bigkoo.pickerview.view.TimePickerView: a date picker with the year,
// month and day wheels that setType asks for (NumberPickers), put into the custom layout's "timepicker" container
// (or at the end of the layout without one). It shows over a dim overlay on the activity content, at the bottom
// (centred with isDialog(true)); Back closes it, and so does a tap outside if setOutSideCancelable(true).
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    /**
     * Only year, month and day wheels are built here, so the hour, minute and second flags passed
     * to setType are ignored, unlike the library's TimePickerView, which can also show those
     * wheels.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH};

    private final TimePickerBuilder options;
    private final Calendar current = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final FrameLayout overlay;
    private final View content;
    private View focusBeforeShow;

    public TimePickerView(TimePickerBuilder builder) {
        options = builder;
        Context context = builder.context;
        if (builder.date != null) {
            current.setTimeInMillis(builder.date.getTimeInMillis());
        }
        overlay = new FrameLayout(context) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_UP && options.outSideCancelable) {
                    dismiss();
                }
                return true;
            }

            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
                    return super.dispatchKeyEvent(event);
                }
                if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
                    dismiss();
                }
                return true;
            }
        };
        overlay.setBackgroundColor(0x80000000);
        overlay.setFocusableInTouchMode(true);

        LinearLayout wheelRow = new LinearLayout(context);
        for (int i = 0; i < FIELDS.length; i++) {
            if (builder.type[i]) {
                final int field = FIELDS[i];
                final String label = builder.labels[i] == null ? "" : builder.labels[i];
                NumberPicker wheel = new NumberPicker(context);
                wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                wheel.setFormatter(value -> (field == Calendar.MONTH ? value + 1 : value) + label);
                wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
                    // Year and month changes lower the day when the new month is shorter.
                    int day = current.get(Calendar.DAY_OF_MONTH);
                    current.set(Calendar.DAY_OF_MONTH, 1);
                    current.set(field, newVal);
                    current.set(Calendar.DAY_OF_MONTH, field == Calendar.DAY_OF_MONTH ? newVal
                            : Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    updateWheels();
                });
                wheels[i] = wheel;
                wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
        }
        content = builder.layoutRes != 0 ? LayoutInflater.from(context).inflate(builder.layoutRes, overlay, false)
                : new LinearLayout(context);
        content.setClickable(true);
        int containerId = context.getResources().getIdentifier("timepicker", "id", context.getPackageName());
        View container = containerId == 0 ? null : content.findViewById(containerId);
        if (container instanceof ViewGroup) {
            ((ViewGroup) container).removeAllViews();
        } else {
            container = content;
        }
        ((ViewGroup) container).addView(wheelRow, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout.LayoutParams params = content.getLayoutParams() instanceof FrameLayout.LayoutParams
                ? (FrameLayout.LayoutParams) content.getLayoutParams()
                : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = builder.dialog ? Gravity.CENTER : Gravity.BOTTOM;
        overlay.addView(content, params);
        updateWheels();
        if (builder.customListener != null) {
            builder.customListener.customLayout(content);
        }
    }

    /** Shows the picker on top of the activity content. */
    public void show() {
        Context context = options.context;
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (overlay.getParent() != null || !(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        focusBeforeShow = activity.getCurrentFocus();
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(overlay);
        overlay.requestFocus();
    }

    public void dismiss() {
        ViewGroup parent = (ViewGroup) overlay.getParent();
        if (parent != null) {
            parent.removeView(overlay);
            if (focusBeforeShow != null && focusBeforeShow.isAttachedToWindow()) {
                focusBeforeShow.requestFocus();
            }
            focusBeforeShow = null;
        }
    }

    /** Hands the date on the wheels to the OnTimeSelectListener. */
    public void returnData() {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(current.getTime(), content);
        }
    }

    /** Keeps the date within the range and gives each wheel the values the wheels before it allow. */
    private void updateWheels() {
        Calendar start = options.startDate;
        Calendar end = options.endDate;
        if (start != null && current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        } else if (end != null && current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
        boolean atStart = start != null;
        boolean atEnd = end != null;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int value = current.get(field);
            int min = atStart ? start.get(field) : i == 0 ? value - 100 : current.getActualMinimum(field);
            int max = atEnd ? end.get(field) : i == 0 ? value + 100 : current.getActualMaximum(field);
            atStart = atStart && value == start.get(field);
            atEnd = atEnd && value == end.get(field);
            NumberPicker wheel = wheels[i];
            if (wheel != null) {
                // Lowering the minimum first keeps min <= max at every step.
                wheel.setMinValue(Math.min(wheel.getMinValue(), min));
                wheel.setMaxValue(max);
                wheel.setMinValue(min);
                wheel.setValue(value);
                wheel.setWrapSelectorWheel(options.cyclic);
            }
        }
    }
}
