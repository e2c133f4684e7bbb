/*
 * Animates a text view's text through the whole numbers from a start value to an end value over
 * 800 milliseconds. withNumber and setOnEnd only store values and return the view for chaining.
 * start reads them to build a new ValueAnimator, so later changes apply only to the next start.
 */
package com.bratetra.core.widget.number

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Shows a whole number counting from one value to another, e.g.
 * withNumber(0, 120)?.setOnEnd(listener)?.start().
 */
class RiseNumberTextView : AppCompatTextView {

    interface EndListener {
        fun onEndFinish()
    }

    /**
     * Both values default to 0, so start without withNumber shows 0 for the whole run. If from
     * exceeds to, the count goes down.
     */
    private var fromNumber = 0
    private var toNumber = 0
    private var endListener: EndListener? = null
    private var animator: ValueAnimator? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun withNumber(from: Int, to: Int): RiseNumberTextView? {
        fromNumber = from
        toNumber = to
        return this
    }

    fun setOnEnd(listener: EndListener): RiseNumberTextView? {
        endListener = listener
        return this
    }

    /**
     * A running count is cancelled first; only a count that runs to its end calls onEndFinish.
     */
    fun start() {
        animator?.cancel()
        // Captured here, so a setOnEnd call during this run does not change who is notified.
        val listener = endListener
        val valueAnimator = ValueAnimator.ofInt(fromNumber, toNumber)
        valueAnimator.duration = DURATION
        valueAnimator.addUpdateListener {
            text = (it.animatedValue as Int).toString()
        }
        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            // ValueAnimator also calls onAnimationEnd after onAnimationCancel, so this per-run
            // flag tells a cancelled run from a finished one.
            private var canceled = false

            override fun onAnimationCancel(animation: Animator) {
                canceled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                if (!canceled) {
                    listener?.onEndFinish()
                }
            }
        })
        animator = valueAnimator
        valueAnimator.start()
    }

    companion object {
        private const val DURATION = 800L
    }
}
