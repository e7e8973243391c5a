/*
 * Custom view that fills its padded area with equal-width coloured bands, one per entry in colors,
 * from left to right. onDraw divides the inner width by the number of colours and fills each band
 * from the top padding to the bottom padding.
 */
package com.valnetro.android.patient.feedback

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Colour scale drawn under the pain seek bar: one band per pain level, from green (0, no pain) to
 * red (10, worst pain). colors[level] is the colour of that level, so the seek bar runs from 0 to
 * colors.size - 1.
 */
class PainSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    val colors: IntArray = intArrayOf(
        Color.parseColor("#2E7D32"),
        Color.parseColor("#43A047"),
        Color.parseColor("#7CB342"),
        Color.parseColor("#C0CA33"),
        Color.parseColor("#FDD835"),
        Color.parseColor("#FFB300"),
        Color.parseColor("#FB8C00"),
        Color.parseColor("#F4511E"),
        Color.parseColor("#E53935"),
        Color.parseColor("#C62828"),
        Color.parseColor("#8E0000")
    )

    /**
     * One Paint is reused for every band and only its colour changes, so onDraw allocates nothing.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = paddingLeft.toFloat()
        // Width of one band as a float. For example, a 330 px inner width over 11 colours gives 30
        // px bands, so band 3 spans 90 to 120 px from the left padding.
        val bandWidth = (width - paddingLeft - paddingRight).toFloat() / colors.size
        colors.forEachIndexed { level, color ->
            paint.color = color
            canvas.drawRect(left + level * bandWidth, paddingTop.toFloat(),
                    left + (level + 1) * bandWidth, (height - paddingBottom).toFloat(), paint)
        }
    }
}
