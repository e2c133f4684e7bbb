/*
 * Runs a day/hour/minute/second countdown inside a horizontal layout that it inflates from one of
 * three layouts chosen by the integer theme attribute. The XML constructor reads the styled
 * attributes first, and initView uses them to pick the layout, bind the TextViews and style them.
 * A call to start converts milliseconds to whole seconds in lastTime. A one-second RxJava interval
 * then decrements lastTime, resetView redraws the digits, and the Callback fires when lastTime
 * reaches zero. Theme 2 adds a fast ticker that cycles a single digit in tv_ms, and binding to a
 * Lifecycle disposes both tickers on destroy.
 */
package com.bratetra.core.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.bratetra.commonlib.utils.LwzLogUtil
import com.bratetra.commonlib.utils.UiUtil
import com.bratetra.core.R

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class CountDownLayout : LinearLayout, LifecycleObserver {
    /**
     * Digit shown in tv_ms by the theme 2 ticker; start never resets it, so a new countdown
     * continues from wherever the last one left it.
     */
    var msTime = 10

    private val TAG = "CountDownLayout"
    /**
     * Theme 2 and theme 3 each pick their own layout, and every other value uses the default one.
     * Only theme 1 recolours the texts and backgrounds, and only themes 2 and 3 apply textColor
     * and textSize.
     */
    private var theme: Int = 0
    private var showDay = false
    private var showMs = true
    private var textColor = UiUtil.getColor(R.color.color_FD4914)
    private var textSize = 11F

    private lateinit var tv_day: TextView
    private lateinit var tv_day_unit: TextView
    private lateinit var tv_hour: TextView
    private lateinit var tv_dot_1: TextView
    private lateinit var tv_min: TextView
    private lateinit var tv_dot_2: TextView
    private lateinit var tv_second: TextView
    /**
     * Nullable because these views are only looked up when theme is 2; for every other theme they
     * stay null and the safe calls on them do nothing.
     */
    private var tv_dot_3: TextView? = null
    private var tv_ms: TextView? = null
    var subscribe: Disposable? = null
    var msSubscribe: Disposable? = null
    /**
     * lastTime holds the remaining whole seconds; lastMsTime counts fast ticks between digit
     * changes in tv_ms.
     */
    var lastTime = 0L
    var lastMsTime = 0L

    interface Callback {
        fun over()
    }

    private var mCallback: Callback? = null

    fun setCallback(callback: Callback) {
        mCallback = callback
    }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // The attributes must be read before initView, because theme decides which layout gets
        // inflated and which views exist.
        val tr: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.core_lwz)
        theme = tr.getInt(R.styleable.core_lwz_core_mTheme, 0)
        showDay = tr.getBoolean(R.styleable.core_lwz_core_showDay, false)
        showMs = tr.getBoolean(R.styleable.core_lwz_core_showMs, true)
        textColor = tr.getColor(R.styleable.core_lwz_core_textColor, UiUtil.getColor(R.color.color_FD4914))
        val size = tr.getDimension(R.styleable.core_lwz_core_textSize, 11F)
        // A dimension that resolves to exactly 11F keeps the default of 11 sp; any other value is
        // converted from pixels.
        if (size != 11F) {
            textSize = UiUtil.px2sp(size).toFloat()
        }
        initView(context)

    }

    private fun initView(context: Context) {
        var layoutId = R.layout.core_layout_count_down_text
        when (theme) {
            2 -> {
                layoutId = R.layout.core_layout_count_down_text_red
            }
            3 -> {
                layoutId = R.layout.core_layout_count_down_text_green
            }
        }
        val layout = LayoutInflater.from(context).inflate(layoutId, null, false)
        // Binds the lateinit views, so it must run before any of the styling below touches them.
        findViewById(layout)
//--------------------------------颜色---------------------------------
        if (theme == 1) {
            tv_day.setTextColor(UiUtil.getColor(R.color.color_FD450F))
            tv_day.setBackgroundColor(UiUtil.getColor(R.color.white))
            tv_day_unit.setTextColor(UiUtil.getColor(R.color.white))

            tv_hour.setTextColor(UiUtil.getColor(R.color.color_FD450F))
            tv_hour.setBackgroundColor(UiUtil.getColor(R.color.white))
            tv_dot_1.setTextColor(UiUtil.getColor(R.color.white))

            tv_min.setTextColor(UiUtil.getColor(R.color.color_FD450F))
            tv_min.setBackgroundColor(UiUtil.getColor(R.color.white))
            tv_dot_2.setTextColor(UiUtil.getColor(R.color.white))

            tv_second.setTextColor(UiUtil.getColor(R.color.color_FD450F))
            tv_second.setBackgroundColor(UiUtil.getColor(R.color.white))


        } else if (theme == 2 || theme == 3) {
            tv_day.setTextColor(this.textColor)
            tv_day.textSize = textSize
            tv_day_unit.setTextColor(textColor)
            tv_day_unit.textSize = textSize
            tv_hour.setTextColor(textColor)
            tv_hour.textSize = textSize
            tv_dot_1.setTextColor(textColor)
            tv_dot_1.textSize = textSize
            tv_min.setTextColor(textColor)
            tv_min.textSize = textSize
            tv_dot_2.setTextColor(textColor)
            tv_dot_2.textSize = textSize
            tv_second.setTextColor(textColor)
            tv_second.textSize = textSize
            tv_dot_3?.setTextColor(textColor)
            tv_dot_3?.textSize = textSize
            // Under theme 3 tv_ms is null, so only theme 2 actually shows or hides it.
            if (showMs) {
                tv_ms?.visibility = View.VISIBLE
            } else {
                tv_ms?.visibility = View.GONE
            }
        }
        // This is only the initial state; every resetView call shows the day views again when the
        // remaining time is at least one day.
        if (showDay) {
            tv_day.visibility = View.VISIBLE
            tv_day_unit.visibility= View.VISIBLE
        } else {
            tv_day.visibility = View.GONE
            tv_day_unit.visibility= View.GONE
        }
        this.addView(layout)
    }

    private fun findViewById(layout: View) {
        tv_day = layout.findViewById(R.id.tv_day)
        tv_day_unit = layout.findViewById(R.id.tv_day_unit)
        tv_hour = layout.findViewById(R.id.tv_hour)
        tv_dot_1 = layout.findViewById(R.id.tv_dot_1)
        tv_min = layout.findViewById(R.id.tv_min)
        tv_dot_2 = layout.findViewById(R.id.tv_dot_2)
        tv_second = layout.findViewById(R.id.tv_second)
        if (theme == 2) {
            tv_dot_3 = layout.findViewById((R.id.tv_dot_3))
            tv_ms = layout.findViewById((R.id.tv_ms))
        }
    }

    /**
     * The colour is always stored, but it only reaches the views for themes 2 and 3; the text size
     * is not reapplied here.
     */
    fun setTextColor(color: Int) {
        textColor = color
        if (theme == 2 || theme == 3) {
            tv_day.setTextColor(this.textColor)
            tv_day_unit.setTextColor(textColor)
            tv_hour.setTextColor(textColor)
            tv_dot_1.setTextColor(textColor)
            tv_min.setTextColor(textColor)
            tv_dot_2.setTextColor(textColor)
            tv_second.setTextColor(textColor)
            tv_dot_3?.setTextColor(textColor)
            if (showMs) {
                tv_ms?.visibility = View.VISIBLE
            } else {
                tv_ms?.visibility = View.GONE
            }
        }
    }

    /**
     * Registers onDestroy so that both tickers are disposed together with the owner.
     */
    fun setLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }

    /**
     * time is in milliseconds and is truncated to whole seconds, so 90500 becomes 90. Zero or
     * negative input starts nothing and shows zero.
     */
    fun start(time: Long) {
        LwzLogUtil.d(TAG, "start(),time" + time)
        // A running countdown is replaced, so a rebound row shows its own item's time.
        subscribe?.dispose()
        msSubscribe?.dispose()
        // This path never invokes the Callback, unlike the case of a short but positive time.
        if (time <= 0) {
            LwzLogUtil.d(TAG, "倒计时时间小于0，return")
            lastTime = 0
            resetView()
            return
        }
        // Input below 1000 gives lastTime 0, yet the interval still starts: for 500 it shows 00,
        // and one second later the first tick fires over().
        lastTime = time / 1000
        resetView()
        // The first tick comes one second after resetView has drawn the full value.
        subscribe = Observable.interval(1, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The guard keeps lastTime from going negative when it started at 0.
                if (lastTime > 0) lastTime -= 1
                resetView()
                // tv_ms is forced to "0" so the fast digit does not stay frozen on a middle value
                // after the countdown ends.
                if (lastTime <= 0) {
                    subscribe?.dispose()
                    tv_ms?.text = "0"
                    msSubscribe?.dispose()
                    mCallback?.over()
                }
            }
        // The fast ticker starts immediately and runs until the seconds ticker ends, start is
        // called again, or the lifecycle is destroyed.
        if (theme == 2) {
            msSubscribe = Observable.interval(0L, 1L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The digit changes once every 100 ticks. Starting from 10, the display runs
                    // 10, 9, … 2; when msTime has dropped to 1, it is reset to 10 before showing,
                    // so 1 is never displayed.
                    if (lastMsTime >= 100) {
                        if (msTime <= 1) {
                            msTime = 10
                        }
                        tv_ms?.text = msTime.toString()
                        msTime--
                        lastMsTime = 0
                    }
                    lastMsTime++
                }
        }

    }

    private fun resetView() {
        //天
        val LAST_TIME = lastTime
        // The four fields split lastTime in place. For example, 90061 s is one day (86400), one
        // hour (3600), one minute (60) and 1 s, which shows as 01 01 01 01.
        val day = LAST_TIME / (60L * 60L * 24L)
        val hour = (LAST_TIME - day * (60L * 60L * 24L)) / (60L * 60L)
        val min = (LAST_TIME - day * (60L * 60L * 24L) - hour * 60L * 60L) / 60L
        val second = LAST_TIME - day * (60L * 60L * 24L) - hour * 60L * 60L - min * 60L

        // Day views appear on their own once a day remains, even when showDay is false.
        if (day > 0 || showDay) {
            tv_day.visibility = View.VISIBLE
            tv_day_unit.visibility=View.VISIBLE
        } else {
            tv_day.visibility = View.GONE
            tv_day_unit.visibility=View.GONE
        }
        // Day, hour, minute and second are padded to two digits, so 5 shows as "05".
        tv_day.text = if (day >= 10) day.toString() else "0" + day
        tv_hour.text = if (hour >= 10) hour.toString() else "0" + hour
        tv_min.text = if (min >= 10) min.toString() else "0" + min
        tv_second.text = if (second >= 10) second.toString() else "0" + second
    }


    /**
     * Disposal runs only if setLifecycle was called; otherwise the owner must dispose subscribe
     * and msSubscribe itself.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        subscribe?.dispose()
        msSubscribe?.dispose()
    }


}
