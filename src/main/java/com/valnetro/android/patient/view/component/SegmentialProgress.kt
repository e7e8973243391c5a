/*
 * Draws a horizontal bar as a row of equal rounded segments with gaps between them, each filled
 * from its left edge by the share of progress that falls on it. Setting segmentCount or progress,
 * or switching the paused state, invalidates the view so onDraw repaints with the current values.
 * The paused state only swaps the fill paint's color.
 */
package com.valnetro.android.patient.view.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Bar split into segmentCount equal segments (one per set). progress counts in segments, so 2.35
 * fills two segments and 35 % of the third. A paused bar is drawn in the paused color.
 */
class SegmentialProgress : View
{
	companion object
	{
		private val COLOR_BACKGROUND = Color.parseColor("#33000000")
		private val COLOR_RUNNING = Color.parseColor("#1E6FB8")
		private val COLOR_PAUSED = Color.parseColor("#9E9E9E")
	}

	// Values below 1 are drawn as a single segment, because onDraw coerces the count.
	var segmentCount: Int = 1
		set(value)
		{
			field = value
			invalidate()
		}

	// Not clamped here: negative values fill nothing, and values at or above segmentCount fill
	// every segment, because onDraw clamps each segment's share to 0..1.
	var progress: Double = 0.0
		set(value)
		{
			field = value
			invalidate()
		}

	private var paused = false

	private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = COLOR_BACKGROUND }
	private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = COLOR_RUNNING }
	private val rect = RectF()

	constructor(context: Context) : super(context)

	constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

	constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

	fun setPaused(paused: Boolean)
	{
		this.paused = paused
		progressPaint.color = if (paused) COLOR_PAUSED else COLOR_RUNNING
		invalidate()
	}

	fun isPaused() = paused

	override fun onDraw(canvas: Canvas)
	{
		super.onDraw(canvas)
		val count = segmentCount.coerceAtLeast(1)
		// The gap scales with the full view height, padding included; for example, a height of 8
		// gives gaps of 4.
		val gap = height / 2f
		// Worked example: width 100, no padding, height 8 and three segments give a gap of 4,
		// available 100 - 8 = 92, and segments about 30.67 wide.
		val available = width - paddingLeft - paddingRight - gap * (count - 1)
		val segmentWidth = available / count
		val top = paddingTop.toFloat()
		val bottom = (height - paddingBottom).toFloat()
		// Half the padded height, so both ends of every segment are semicircles.
		val radius = (bottom - top) / 2f

		for (i in 0 until count)
		{
			val left = paddingLeft + i * (segmentWidth + gap)
			rect.set(left, top, left + segmentWidth, bottom)
			canvas.drawRoundRect(rect, radius, radius, backgroundPaint)

			// The part of this segment that is done: 1 for finished segments, the fraction for the
			// current one, 0 for those still to come.
			val filled = (progress - i).coerceIn(0.0, 1.0).toFloat()
			if (filled > 0f)
			{
				rect.set(left, top, left + segmentWidth * filled, bottom)
				canvas.drawRoundRect(rect, radius, radius, progressPaint)
			}
		}
	}
}
