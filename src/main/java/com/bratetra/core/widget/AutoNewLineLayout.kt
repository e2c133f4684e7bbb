/*
 * Flows its children into rows from the left, or from the right under an RTL layout direction. A
 * new row starts when the next child's margin box would overflow the padded width. onMeasure and
 * onLayout run the same row-breaking rule over measured sizes plus margins and skip GONE children,
 * so their rows match when the laid-out width equals the measured one. Children need
 * MarginLayoutParams, which the generate and check overrides supply.
 */
package com.bratetra.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * Lays its children out in rows, starting a new row when the next child does not fit in the width
 * left. Rows run from the right in right-to-left layouts.
 */
class AutoNewLineLayout : ViewGroup {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // An UNSPECIFIED width never wraps, so every child goes on one row.
        val maxLineWidth = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            Int.MAX_VALUE
        } else {
            MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        }
        var lineWidth = 0
        var lineHeight = 0
        var totalHeight = 0
        var maxWidth = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            // A used width of 0 measures each child against the full width, not against the room
            // left in its row.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val lp = child.layoutParams as MarginLayoutParams
            val childWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val childHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // lineWidth > 0 puts a child wider than the whole row on a row of its own without
            // opening an empty row first. With a width of 100 and children of 60 and 50, the
            // second child wraps.
            if (lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
                // 换行
                maxWidth = maxOf(maxWidth, lineWidth)
                totalHeight += lineHeight
                lineWidth = 0
                lineHeight = 0
            }
            lineWidth += childWidth
            lineHeight = maxOf(lineHeight, childHeight)
        }
        // Closes the last row, which the loop never adds by itself.
        maxWidth = maxOf(maxWidth, lineWidth)
        totalHeight += lineHeight
        setMeasuredDimension(
            resolveSize(maxWidth + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(totalHeight + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = r - l
        val maxLineWidth = width - paddingLeft - paddingRight
        val isRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
        var lineWidth = 0
        var lineHeight = 0
        var top = paddingTop
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            val childWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val childHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin
            if (lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
                top += lineHeight
                lineWidth = 0
                lineHeight = 0
            }
            // In RTL, the right edge of the child's margin box sits lineWidth in from the right
            // padding. For width 300, paddingRight 10, lineWidth 80, childWidth 50 and leftMargin
            // 5, this gives 300 - 10 - 80 - 50 + 5 = 165.
            val left = if (isRtl) {
                width - paddingRight - lineWidth - childWidth + lp.leftMargin
            } else {
                paddingLeft + lineWidth + lp.leftMargin
            }
            val childTop = top + lp.topMargin
            // The child gets its measured size without margins, so margins only shift its
            // position.
            child.layout(left, childTop, left + child.measuredWidth, childTop + child.measuredHeight)
            lineWidth += childWidth
            lineHeight = maxOf(lineHeight, childHeight)
        }
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams = MarginLayoutParams(p)

    /**
     * When this returns false, addView converts the params through generateLayoutParams(p), so the
     * MarginLayoutParams casts in measure and layout hold.
     */
    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams
}
