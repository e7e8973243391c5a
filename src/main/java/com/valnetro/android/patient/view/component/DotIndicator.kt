/*
 * A centered horizontal RadioGroup of non-clickable radio buttons used as position dots. setCount
 * adds the dots, and setCurrentPosition checks one, clamping positions that fall out of range. The
 * dot image comes from the dotSrc attribute, or a default drawable when that attribute is absent.
 */
package com.valnetro.android.patient.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.RadioButton
import android.widget.RadioGroup
import com.valnetro.android.patient.R

class DotIndicator(context: Context, attrs: AttributeSet?) : RadioGroup(context, attrs) {

    private var dotDrawable = DEFAULT_DOT_STYLE

    private var count: Int = 0

    constructor(context: Context) : this(context, null)

    init {
        this.orientation = HORIZONTAL
        this.gravity = Gravity.CENTER

        initializeAttributes(attrs)
    }

    private fun initializeAttributes(attrs: AttributeSet?) {
        if (attrs == null) return

        // The typed array is recycled in finally so it is released even if reading the attribute
        // throws.
        val array =
            context.theme.obtainStyledAttributes(attrs, R.styleable.DotIndicator, 0, 0)
        try {
            dotDrawable =
                array.getResourceId(R.styleable.DotIndicator_dotSrc, DEFAULT_DOT_STYLE)
        } finally {
            array.recycle()
        }
    }

    /**
     * Appends count buttons to any already present without removing them, so a second call adds
     * more children while count keeps only the latest value.
     */
    fun setCount(count: Int) {
        this.count = count

        for (i in 0 until count) {
            val radioButton = RadioButton(context)
            // Not clickable, so only setCurrentPosition changes which dot is checked.
            radioButton.isClickable = false
            radioButton.setButtonDrawable(dotDrawable)
            this.addView(radioButton)
        }
    }

    /**
     * Clamps into range. With count 5, position 7 becomes 4 and -2 becomes 0; with count 0 the
     * position becomes -1 and nothing is checked. The RadioGroup unchecks the previously checked
     * dot.
     */
    fun setCurrentPosition(position: Int) {
        var pos = position
        if (pos >= count) {
            pos = count - 1
        }
        if (pos < 0) {
            pos = if (count > 0) 0 else -1
        }
        if (pos in 0..(count - 1)) {
            (getChildAt(pos) as RadioButton).isChecked = true
        }
    }

    companion object {
        private val DEFAULT_DOT_STYLE = R.drawable.dot_indicator
    }


}
