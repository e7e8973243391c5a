/*
 * Lays out ten NumberCircleView circles from number_selector and keeps one selected as the user
 * taps: each tap clears every circle, selects the tapped one by its number, then tells the
 * registered OnNumberClickListener. Code can also select through selectByNumber and selectByIndex,
 * which add a selection without clearing others.
 */
package com.valnetro.android.patient.view.component

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil

import com.valnetro.android.patient.R
import com.valnetro.android.patient.databinding.NumberSelectorBinding

class NumberSelector : RelativeLayout
{
	private lateinit var binding: NumberSelectorBinding
	private lateinit var numberCircles: Array<NumberCircleView>
	private var onNumberClickListener: OnNumberClickListener? = null

	constructor(context: Context) : super(context)
	{
		this.initializeLayout()
	}

	constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
	{
		this.initializeLayout()
	}

	constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)
	{
		this.initializeLayout()
	}

	constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attributeSet, defStyleAttr, defStyleRes)
	{
		this.initializeLayout()
	}

	private fun initializeLayout()
	{
		this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.number_selector, this, true)
		// Position i must hold the circle whose number is i + 1, because clicks and selectByNumber
		// turn a number into an index by subtracting one.
		this.numberCircles = arrayOf<NumberCircleView>(
			binding.one,
			binding.two,
			binding.three,
			binding.four,
			binding.five,
			binding.six,
			binding.seven,
			binding.eight,
			binding.nine,
			binding.ten
										  )

		for (numberCircleView in this.numberCircles)
		{
			numberCircleView.setOnClickListener(NumberCircleListener(this))
		}
	}

	fun getSelectedNumberBackgroundColor(): Int
	{
		// Returns the fill color of the first selected circle in array order, or black when none
		// is selected.
		for (numberCircle in numberCircles)
		{
			if (numberCircle.numberSelected)
			{
				return numberCircle.circleBackgroundColor

			}
		}

		return Color.BLACK
	}

	fun selectByNumber(number: Int)
	{
		// For example number 3 selects index 2, binding.three; a number outside 1..10 gives an
		// index outside the array and throws.
		selectByIndex(number - 1)
	}

	fun selectByIndex(index: Int)
	{
		this.numberCircles[index].numberSelected = true
	}

	fun deselectAll()
	{
		for (numberCircle in this.numberCircles)
		{
			numberCircle.numberSelected = false
		}
	}

	fun setOnNumberClickListener(listener: OnNumberClickListener)
	{
		this.onNumberClickListener = listener
	}

	interface OnNumberClickListener
	{
		fun onClick(view: View, number: Int)
	}

	class NumberCircleListener(private val numberSelector: NumberSelector) : OnClickListener
	{
		override fun onClick(view: View)
		{
			val numberCircleView: NumberCircleView = view as NumberCircleView

			this.numberSelector.deselectAll()
			this.numberSelector.selectByIndex(numberCircleView.number - 1)

			// The listener runs only after the selection is updated, and is skipped when none was
			// registered.
			this.numberSelector.onNumberClickListener?.onClick(view, numberCircleView.number)
		}
	}
}
