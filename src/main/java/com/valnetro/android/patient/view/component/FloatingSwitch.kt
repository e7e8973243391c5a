/*
 * A FloatingActionButton that acts as a two-state switch. Each click flips checked, which swaps
 * the icon between the src_on and src_off resources and the background tint between two colors,
 * then tells the listener. Setting checked from code also updates the look but does not call the
 * listener. Initial values come from XML attributes; without attributes nothing is refreshed until
 * checked is set or the button is clicked.
 */
package com.valnetro.android.patient.view.component

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import com.valnetro.android.patient.R
import com.google.android.material.floatingactionbutton.FloatingActionButton

class FloatingSwitch : FloatingActionButton {
    /**
     * Every assignment redraws the icon and tint, including the one made while the attributes are
     * read.
     */
    var checked = false
    set(value) {
        field = value
        refresh()
    }

    private val imageDrawableColorDisabled = Color.GRAY

    private var onSwitchChangeListener: OnSwitchChangeListener? = null

    private var srcOn = NULL_RES_ID
    private var srcOff = NULL_RES_ID

    private var backgroundTintOn = DEFAULT_BACKGROUND_TINT
    private var backgroundTintOff = DEFAULT_BACKGROUND_TINT

    constructor(context: Context) : super(context) {
        initialize(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize(attrs)
    }

    private fun initialize(attrs: AttributeSet?) {
        initializeLayout(attrs)
        initializeListener()
    }

    private fun initializeLayout(attrs: AttributeSet?) {
        if (attrs == null) {
            return
        }
        val array = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.FloatingSwitch,
            0,
            0
        )
        try {
            // Assigning checked here already triggers a refresh before srcOn and the tints are
            // read, so that refresh uses the defaults; the refresh after the try block applies the
            // real values.
            checked = array.getBoolean(R.styleable.FloatingSwitch_checked, false)
            srcOn = array.getResourceId(R.styleable.FloatingSwitch_src_on, NULL_RES_ID)
            srcOff = array.getResourceId(R.styleable.FloatingSwitch_src_off, NULL_RES_ID)

            backgroundTintOn = array.getColor(R.styleable.FloatingSwitch_backgroundTint_on, DEFAULT_BACKGROUND_TINT)
            backgroundTintOff = array.getColor(R.styleable.FloatingSwitch_backgroundTint_off, DEFAULT_BACKGROUND_TINT)
        } finally {
            array.recycle()
        }
        refresh()
    }

    private fun initializeListener() {
        setOnClickListener {
            onClick()
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // When disabled, the current icon is painted gray with SRC_ATOP; enabling clears the
        // filter.
        this.drawable?.colorFilter = if (enabled) null else PorterDuffColorFilter(
            imageDrawableColorDisabled,
            PorterDuff.Mode.SRC_ATOP
        )
    }

    private fun changeImageDrawable() {
        val src = if (checked) srcOn else srcOff
        // A resource id of 0 means none, so the icon is cleared rather than loaded.
        setImageDrawable(if (src != NULL_RES_ID) context.getDrawable(src) else null)
    }

    private fun changeBackgroundTint() {
        // A single-color ColorStateList, so the same tint applies in every view state.
        backgroundTintList = ColorStateList.valueOf(if (checked) backgroundTintOn else backgroundTintOff)
    }

    private fun refresh() {
        changeImageDrawable()
        changeBackgroundTint()
    }

    private fun onClick() {
        // The listener gets the new state only after the icon and tint are updated, and only for
        // user clicks.
        checked = !checked
        refresh()
        onSwitchChangeListener?.onSwitchChange(checked)
    }

    fun setOnSwitchChangeListener(listener: OnSwitchChangeListener) {
        this.onSwitchChangeListener = listener
    }

    interface OnSwitchChangeListener {
        fun onSwitchChange(checked: Boolean)
    }

    companion object {
        /**
         * 0 is never a valid resource id, so it marks a missing src_on or src_off.
         */
        private const val NULL_RES_ID = 0
        /**
         * Used for both states when the tint attributes are absent.
         */
        private const val DEFAULT_BACKGROUND_TINT = Color.WHITE
    }
}
