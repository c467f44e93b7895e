/*
 * Shows a count as styled text on a circle background and hides itself when the count is zero or
 * negative. Each constructor calls initView, which applies the text style and sets a default
 * background only when none exists. When XML attributes are present, initView also reads
 * badgeCounter from them. setCounter stores the count, requests a redraw and layout, and switches
 * visibility, and updateText caps the shown value.
 */
package com.ixtatia.mbparkingkit.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.ixtatia.mbparkingkit.R

class CircleBadgeView : TextView {

    private var counter: Int = 0

    constructor(context: Context) : super(context) {
        initView(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(attrs)
    }

    fun getCounter(): Int {
        return counter
    }

    protected fun initView(attrs: AttributeSet?) {
        setTextAppearance(context, R.style.label_xs_black_ruled)
        // Keeps any background already set from XML or a style.
        if (background == null)
            setBackgroundResource(R.drawable.circle_yellow)
        if (attrs == null) {
            setCounter(0)
            return
        }
        val array = getContext().getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.CircleBadgeView,
                0, 0)
        try {
            setCounter(array.getInteger(R.styleable.CircleBadgeView_badgeCounter, 0))
        } finally {
            // Recycles the typed array even if reading the attribute throws.
            array.recycle()
        }
    }

    fun setCounter(badgeCount: Int) {
        counter = badgeCount
        invalidate()
        requestLayout()
        // While hidden, the text is not updated, so it keeps the last positive value shown.
        if (badgeCount <= 0) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            updateText()
        }
    }

    protected fun updateText() {
        // For example, 100 shows "99+" while 99 shows "99".
        if (counter > 99) {
            setText(MAX_COUNT_VALUE)
        } else {
            setText(counter.toString())
        }
    }

    companion object {
        private val MAX_COUNT_VALUE = "99+"
    }
}
