/*
 * Integer helpers that format seconds as an mm:ss clock string, test whether a value is absent
 * from a list, and convert between pixels and density-independent pixels using the system display
 * density.
 */
package com.valnetro.android.patient.utils

import android.content.res.Resources
import android.util.DisplayMetrics
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * For example 125 gives 125000 ms, 2 minutes and 125 - 120 = 5 seconds, so "02:05"; zero or
 * negative input returns "00:00".
 */
fun Int.secondsToMinutes(): String {
    var milliSeconds = this * 1000L
    if (milliSeconds < TimeUnit.SECONDS.toMillis(1)) {
        return "00:00"
    }
    val minutes = TimeUnit.MILLISECONDS.toMinutes(milliSeconds)
    val seconds = TimeUnit.MILLISECONDS.toSeconds(milliSeconds) - TimeUnit.MINUTES.toSeconds(minutes)
    val decimal = DecimalFormat("##")
    decimal.minimumIntegerDigits = 2
    val clockMinutes = decimal.format(minutes)
    val clockSeconds = decimal.format(seconds)
    return String.format("%1\$s:%2\$s", clockMinutes, clockSeconds)
}

fun Int.isNotIn(vararg values: Int): Boolean {
    require(values.isNotEmpty()) { "values should not be empty" }
    values.forEach { if (this == it) return false }
    return true
}

/**
 * Divides by densityDpi / 160, so 90 px at 480 dpi becomes 30 dp; dpToPixel multiplies by the same
 * factor instead.
 */
fun Int.pxToDp(): Int {
    val displayMetrics = Resources.getSystem().displayMetrics
    return (this / (displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)).roundToInt()
}

fun Int.dpToPixel(): Int {
    val displayMetrics = Resources.getSystem().displayMetrics
    return (this * (displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)).roundToInt()
}
