/*
 * A TextureView that shrinks its measured size to fit the width:height ratio given to
 * setAspectRatio within the space its parent offers. Until both ratio values are nonzero, it takes
 * the full offered size.
 */
package com.valnetro.android.patient.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView

class AutoFitTextureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : TextureView(context, attrs, defStyle) {

    private var ratioWidth = 0
    private var ratioHeight = 0

    fun setAspectRatio(width: Int, height: Int) {
        // Zero is allowed and turns the ratio off; only negative values are rejected.
        if (width < 0 || height < 0) {
            throw IllegalArgumentException("Size cannot be negative. width:$width height:$height")
        }
        ratioWidth = width
        ratioHeight = height
        // Forces a new measure pass so onMeasure applies the new ratio.
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        if (ratioWidth == 0 || ratioHeight == 0) {
            setMeasuredDimension(width, height)
        } else {
            // Keeps whichever side fits. For example, with 1080x1920 offered and ratio 3:4,
            // 1920*3/4=1440 exceeds 1080, so the width stays and the height becomes 1080*4/3=1440.
            // Integer division truncates any fraction.
            if (width < height * ratioWidth / ratioHeight) {
                setMeasuredDimension(width, width * ratioHeight / ratioWidth)
            } else {
                setMeasuredDimension(height * ratioWidth / ratioHeight, height)
            }
        }
    }
}
