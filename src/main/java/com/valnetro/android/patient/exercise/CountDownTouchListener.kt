/*
 * Consumes every touch event on a view by always returning true.
 */
package com.valnetro.android.patient.exercise

import android.view.MotionEvent
import android.view.View

object CountDownTouchListener : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent?) = true
}
