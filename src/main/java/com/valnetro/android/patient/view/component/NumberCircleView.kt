/*
 * Draws a clickable numbered circle as a TextView whose background is the ripple_number_selector
 * layer drawable, with its first layer filled in circleBackgroundColor and stroked in the selected
 * color while numberSelected is true. Setup runs only outside the layout editor and only when
 * attributes are given, reading colors, number and selection from the NumberCircleView styleable
 * attributes. Every assignment to numberSelected redraws the stroke.
 */
package com.valnetro.android.patient.view.component

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView

import com.valnetro.android.patient.R

class NumberCircleView : TextView
{
	companion object
	{
		private const val OUTLINE_COLOR_DEFAULT = 0
		private const val DEFAULT_SELECTED_OUTLINE_COLOR = Color.GRAY
	}

	lateinit private var defaultBackground: Drawable
	var number = 0
	var numberSelected = false
		set(value)
		{
			field = value
			drawOutLineIfNeeded()
		}
	private var selectedOutlineColor = 0
	// Read as a plain integer resource and passed to setStroke as the stroke width; it is assigned
	// before any constructor body runs.
	private val outlineWidth = context.resources.getInteger(R.integer.number_selector_outline_width)
	var circleBackgroundColor = Color.BLACK
		private set

	constructor(context: Context) : super(context)
	{
		// In the layout editor no setup runs, so text, background and colors stay as TextView
		// leaves them.
		if (isInEditMode) return

		this.initialize(null)
	}

	constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
	{
		if (isInEditMode) return

		this.initialize(attributeSet)
	}

	constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)
	{
		if (isInEditMode) return

		this.initialize(attributeSet)
	}

	constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attributeSet, defStyleAttr, defStyleRes)
	{
		if (isInEditMode) return

		this.initialize(attributeSet)
	}

	private fun initialize(attributeSet: AttributeSet?)
	{
		this.initializeLayout(attributeSet)
	}

	private fun initializeLayout(attributeSet: AttributeSet?)
	{
		// Without attributes nothing is set up: defaultBackground stays uninitialized and the
		// number stays 0.
		if (attributeSet == null) return

		this.defaultBackground = context.getDrawable(R.drawable.ripple_number_selector)!!

		val typedArray: TypedArray = context.theme.obtainStyledAttributes(attributeSet, R.styleable.NumberCircleView, 0, 0)

		try {
			this.selectedOutlineColor = typedArray.getColor(R.styleable.NumberCircleView_selectedOutlineColor, DEFAULT_SELECTED_OUTLINE_COLOR)
			this.circleBackgroundColor = typedArray.getColor(R.styleable.NumberCircleView_circleBackgroundColor, Color.BLACK)
			this.number = typedArray.getInteger(R.styleable.NumberCircleView_number, 0)
			// This setter already calls drawOutLineIfNeeded, but against whatever background is in
			// place before defaultBackground is assigned below.
			this.numberSelected = typedArray.getBoolean(R.styleable.NumberCircleView_selected, false)

		} finally {
			typedArray.recycle()
		}

		this.text = this.number.toString()
		this.setTextColor(Color.WHITE)
		this.gravity = Gravity.CENTER
		this.isClickable = true

		this.background = defaultBackground

		val layerDrawable = background as LayerDrawable
		val gradientDrawable = layerDrawable.getDrawable(0) as GradientDrawable
		gradientDrawable.setColor(this.circleBackgroundColor)

		// Repeats the stroke drawing now that the layer drawable is the background, so a selected
		// attribute shows its outline from the start.
		drawOutLineIfNeeded()
	}

	private fun drawOutLineIfNeeded()
	{
		if (background == null) return

		// The background must be a LayerDrawable whose first layer is a GradientDrawable, or these
		// casts throw.
		val layerDrawable = background as LayerDrawable
		val gradientDrawable = layerDrawable.getDrawable(0) as GradientDrawable
		// Unselected circles keep a stroke of the same width in OUTLINE_COLOR_DEFAULT, so toggling
		// selection changes only the stroke color, never its width.
		gradientDrawable.setStroke(outlineWidth, if (numberSelected) selectedOutlineColor else OUTLINE_COLOR_DEFAULT)
	}
}
