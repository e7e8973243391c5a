/*
 * Shows a level from 1 to 5 as five bars inflated from level_bars, with the first currentLevel
 * bars in the selected color and the rest in the background color. Colors come from the LevelBars
 * styleable attributes or the companion defaults. set clamps the level, while plus and minus step
 * it by one, and each of them first resets every bar through clear before lighting bars again.
 */
package com.valnetro.android.patient.view.component

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import com.valnetro.android.patient.R
import com.valnetro.android.patient.databinding.LevelBarsBinding

class LevelBars : LinearLayout
{
	companion object
	{
		private const val MIN_LEVEL = 1
		private const val MAX_LEVEL = 5

		private const val DEFAULT_BAR_SELECTED_COLOR = Color.WHITE
		private val DEFAULT_BAR_BACKGROUND_COLOR = Color.parseColor("#60FFFFFF")
	}

	private lateinit var binding: LevelBarsBinding
	private lateinit var bars: ArrayList<View>

	private var barSelectedColor = DEFAULT_BAR_SELECTED_COLOR
	private var barBackgroundColor = DEFAULT_BAR_BACKGROUND_COLOR

	// Starts at 0, below MIN_LEVEL, until set, plus or minus runs; assigning it directly changes
	// only the number, because bars are repainted only by set, plus and minus.
	var currentLevel = 0
		get() = field
		set(value)
		{
			field = value
		}

	constructor(context: Context) : super(context)
	{
		this.initializeLayout(null)
	}

	constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
	{
		this.initializeLayout(attributeSet)
	}

	constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)
	{
		this.initializeLayout(attributeSet)
	}

	constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attributeSet, defStyleAttr, defStyleRes)
	{
		this.initializeLayout(attributeSet)
	}

	private fun initializeLayout(attributeSet: AttributeSet?)
	{
		// Without attributes the default colors are kept, but the binding and bars are still set up.
		if (attributeSet != null)
		{
			// With default style attribute and resource both 0, only the XML attributes and the
			// theme supply the colors; recycle in finally runs even if reading a color throws.
			val typedArray: TypedArray = context.theme.obtainStyledAttributes(attributeSet, R.styleable.LevelBars, 0, 0)

			try {
				this.barSelectedColor = typedArray.getColor(R.styleable.LevelBars_barSelectedColor, DEFAULT_BAR_SELECTED_COLOR)
				this.barBackgroundColor = typedArray.getColor(R.styleable.LevelBars_barBackgroundColor, DEFAULT_BAR_BACKGROUND_COLOR)

			} finally {
				typedArray.recycle()
			}
		}

		this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.level_bars, this, true)

		// Order matters: bar i is lit when i is below currentLevel, so bar1 stands for the lowest
		// level.
		this.bars = arrayListOf<View>().apply {
			add(binding.bar1)
			add(binding.bar2)
			add(binding.bar3)
			add(binding.bar4)
			add(binding.bar5)
		}

		// Paints every bar in the background color so the view starts with no bar lit.
		clear()
	}

	fun set(level: Int)
	{
		// Clamps into 1..5, for example set(0) gives 1 with only bar1 lit and set(9) gives 5 with
		// all five lit.
		this.currentLevel = when
		{
			level <= MIN_LEVEL -> MIN_LEVEL
			level >= MAX_LEVEL -> MAX_LEVEL
			else -> level
		}

		this.clear()

		for (i in 0 until this.currentLevel)
		{
			val bar: View = this.bars[i]
			// Each bar's background must be a GradientDrawable, or this cast throws.
			val drawable = bar.background as GradientDrawable
			drawable.setColor(this.barSelectedColor)
		}
	}

	fun plus()
	{
		if (this.currentLevel == MAX_LEVEL) return

		clear()

		// From the initial 0, plus moves to 1 and lights only bar1.
		this.currentLevel++

		for (i in 0 until this.currentLevel)
		{
			val bar: View = this.bars[i]
			val drawable = bar.background as GradientDrawable
			drawable.setColor(this.barSelectedColor)
		}
	}

	fun minus()
	{
		if (this.currentLevel == MIN_LEVEL) return

		clear()

		this.currentLevel--

		for (i in 0 until this.currentLevel)
		{
			val bar: View = this.bars[i]
			val drawable = bar.background as GradientDrawable
			drawable.setColor(this.barSelectedColor)
		}
	}

	fun isMinLevel(): Boolean
	{
		return this.currentLevel == MIN_LEVEL
	}

	fun isMaxLevel(): Boolean
	{
		return this.currentLevel == MAX_LEVEL
	}

	private fun clear()
	{
		for (bar in this.bars)
		{
			val drawable = bar.background as GradientDrawable
			drawable.setColor(this.barBackgroundColor)
		}
	}
}
