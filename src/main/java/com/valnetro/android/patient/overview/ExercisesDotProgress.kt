/*
 * Custom view that draws a centered horizontal row of filled circles, painting the first
 * activeBullets circles with one paint and the rest with another. onDraw converts the dp sizes to
 * pixels, centers the whole row in the canvas width, then moves one bullet width plus one spacing
 * per circle.
 */
package com.valnetro.android.patient.overview

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import com.valnetro.android.patient.R

class ExercisesDotProgress : View {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Setting these does not call invalidate here, so a redraw has to be requested separately.
     */
    var maxBullets: Int = 1
    var activeBullets: Int = 1
    val bulletSizeDp = 8
    val bulletSpacingDp = 3

    val orangePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = context.resources.getColor(R.color.badge_green)
            style = Paint.Style.FILL
        }
    }

    val grayPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = context.resources.getColor(R.color.dot_progress_inactive)
            style = Paint.Style.FILL
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val maxWidthPx = convertDpToPx(bulletSizeDp * maxBullets + (maxBullets - 1) * bulletSpacingDp)
        val bulletSizePx = convertDpToPx(bulletSizeDp)
        val bulletSpacingPx = convertDpToPx(bulletSpacingDp)

        // Figure out where to start drawing (basically where to start the first bullet).
        var startingCoordinate = bulletSizePx / 2 + (canvas.width - maxWidthPx) / 2

        for (i in 0 until maxBullets) {
            // Indices below activeBullets use the active paint. An activeBullets value at or above
            // maxBullets makes every bullet active.
            val bulletPaint = if (i < activeBullets) {
                orangePaint
            } else {
                grayPaint
            }
            canvas.drawCircle(startingCoordinate.toFloat(), bulletSizePx / 2f,
                    bulletSizePx / 2f, bulletPaint)
            startingCoordinate += bulletSizePx + bulletSpacingPx
        }
    }

    /**
     * Scales by densityDpi over the 160 baseline and rounds to whole pixels.
     */
    private fun convertDpToPx(dp: Int)
            = Math.round(dp * (resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT))

    private fun convertPxToDp(px: Int)
            = Math.round(px / (Resources.getSystem().displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT))
}
