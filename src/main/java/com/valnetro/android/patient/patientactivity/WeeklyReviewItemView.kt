/*
 * A weekly review row that inflates its layout into itself once, at construction. bindData then
 * writes the date and the steps, time and distance counts into that layout's text views. The
 * counts are shown as plain numbers.
 */
package com.valnetro.android.patient.patientactivity

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.valnetro.android.patient.R

class WeeklyReviewItemView @JvmOverloads constructor(context: Context,
                                                     attrs: AttributeSet? = null,
                                                     defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    init {
        initView()
    }

    private fun initView() {
        addView(View.inflate(context, R.layout.patient_activity_weekly_review_item, null))
    }

    /**
     * Each call looks the text views up again and does no formatting or unit conversion.
     */
    fun bindData(submissionDate: String, steps: Long, time: Int, distance: Int) {
        findViewById<TextView>(R.id.date).text = submissionDate
        findViewById<TextView>(R.id.stepsCount).text = steps.toString()
        findViewById<TextView>(R.id.timeCount).text = time.toString()
        findViewById<TextView>(R.id.distanceCount).text = distance.toString()
    }

}
