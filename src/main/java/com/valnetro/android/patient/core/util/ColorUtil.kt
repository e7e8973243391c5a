/*
 * Parses color strings into packed color ints and blends two colors channel by channel.
 * getColorInt accepts "#" hex and "rgb(r,g,b)" text. For null, unrecognized or malformed input it
 * returns black instead of throwing. calculateNeutralColor splits both colors into red, green and
 * blue. It moves each channel from the start value toward the end value by offset, then repacks
 * the channels as an opaque color.
 */
package com.valnetro.android.patient.core.util

import android.graphics.Color

class ColorUtil {
    companion object {
        private const val COLOR_STRING_START_RGB = "rgb("
        private const val COLOR_STRING_START_SHARP = "#"

        fun getColorInt(color: String?): Int {
            color?.run {
                return when {
                    color.startsWith(COLOR_STRING_START_SHARP) -> {
                        try {
                            // Malformed hex makes parseColor throw IllegalArgumentException, which
                            // is caught below.
                            return Color.parseColor(color)
                        } catch (ignored: IllegalArgumentException) {
                            Color.BLACK
                        }
                    }
                    color.startsWith(COLOR_STRING_START_RGB) -> {
                        try {
                            // For "rgb(10,20,30)" the text between the prefix and the last
                            // character is "10,20,30", which splits into three parts. A space
                            // after a comma makes toInt throw, and "rgb(1,2)" lacks rgb[2], so
                            // both cases give black.
                            val rgb = this.substring(COLOR_STRING_START_RGB.length, this.length - 1).split(",")
                            Color.rgb(rgb[0].toInt(), rgb[1].toInt(), rgb[2].toInt())
                        } catch (ignored: IndexOutOfBoundsException) {
                            //Could happen when the color string is not rgb(r,g,b) format
                            Color.BLACK
                        } catch (ignored: NumberFormatException) {
                            //Could happen when the color string is not rgb(r,g,b) format
                            Color.BLACK
                        }
                    }
                    else -> {
                        Color.BLACK
                    }
                }
            } ?: return Color.BLACK
        }

        fun calculateNeutralColor(fromColor: Int, toColor: Int, offset: Float): Int {
            val fromColorRed = Color.red(fromColor)
            val fromColorGreen = Color.green(fromColor)
            val fromColorBlue = Color.blue(fromColor)
            val toColorRed = Color.red(toColor)
            val toColorGreen = Color.green(toColor)
            val toColorBlue = Color.blue(toColor)

            val neutralColorRed = calculatePrimaryColorWithOffset(fromColorRed, toColorRed, offset)
            val neutralColorGreen = calculatePrimaryColorWithOffset(fromColorGreen, toColorGreen, offset)
            val neutralColorBlue = calculatePrimaryColorWithOffset(fromColorBlue, toColorBlue, offset)
            return Color.rgb(neutralColorRed, neutralColorGreen, neutralColorBlue)
        }

        /**
         * Example: from 200 to 100 at offset 0.25, the difference is 100 and the shift is 25.0,
         * giving 175. From 100 to 200 the same offset gives 125. Offset 0 keeps the start value, 1
         * reaches the end value, and toInt truncates.
         */
        private fun calculatePrimaryColorWithOffset(fromPrimaryColor: Int, toPrimaryColor: Int, offset: Float): Int {
            var primaryColor = fromPrimaryColor
            val primaryColorDif = calculatePrimaryColorDifference(fromPrimaryColor, toPrimaryColor)
            val primaryColorOffsetFloat = primaryColorDif * offset
            if (fromPrimaryColor > toPrimaryColor) {
                primaryColor = (primaryColor - primaryColorOffsetFloat).toInt()
            } else {
                primaryColor = (primaryColor + primaryColorOffsetFloat).toInt()
            }
            return primaryColor
        }

        /**
         * Absolute difference of the two channel values, always non-negative.
         */
        private fun calculatePrimaryColorDifference(fromPrimaryColor: Int, toPrimaryColor: Int): Int = if (fromPrimaryColor > toPrimaryColor) {
            fromPrimaryColor - toPrimaryColor
        } else {
            toPrimaryColor - fromPrimaryColor
        }
    }
}
