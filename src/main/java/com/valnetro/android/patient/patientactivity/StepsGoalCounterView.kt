/*
 * A frame layout that inflates a two-number steps counter, showing progress and goal in two text
 * views. The text size comes from the first attribute of the StepsGoalCounterView styleable and is
 * converted to SP. It is applied to both views once, during construction. bindData then fills in
 * the numbers and picks the progress background by whether the goal percentage has reached 100.
 */
package com.valnetro.android.patient.patientactivity

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.valnetro.android.patient.R

class StepsGoalCounterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Read only while the view is being built, so assigning it later does not restyle the text
     * views.
     */
    var textSize = DEFAULT_TEXT_SIZE

    init {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        addView(View.inflate(context, R.layout.patient_activity_steps_goal_counter_view, null))

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.StepsGoalCounterView)
            val scaledDensity = resources.displayMetrics.scaledDensity
            // getDimension returns pixels, so the SP default is scaled up first and the result
            // divided back down. With scaledDensity 2 and no attribute, 14 × 2 = 28 px and 28 / 2
            // = 14 SP; an XML value of 20sp reads as 40 px and becomes 20.
            textSize = typedArray.getDimension(0, DEFAULT_TEXT_SIZE * scaledDensity) / scaledDensity
            typedArray.recycle()
        }

        // The size is applied in SP; a dimension read from XML in pixels is converted to SP above.
        this.findViewById<TextView>(R.id.progressTextView).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        this.findViewById<TextView>(R.id.goalTextView).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    }

    /**
     * Can be called repeatedly; each call overwrites both texts and the background.
     */
    fun bindData(stepsGoalCounter: StepsGoalCounter) {
        this.findViewById<TextView>(R.id.progressTextView).text = stepsGoalCounter.progress.toString()
        this.findViewById<TextView>(R.id.goalTextView).text = stepsGoalCounter.goal.toString()
        // The "reached" background applies at exactly 100 or above, so meeting the goal counts the
        // same as exceeding it.
        if (stepsGoalCounter.progressPercentage() >= 100) {
            this.findViewById<TextView>(R.id.progressTextView)
                .setBackgroundResource(R.drawable.steps_counter_progress_reached_bg)
        } else {
            this.findViewById<TextView>(R.id.progressTextView)
                .setBackgroundResource(R.drawable.steps_counter_progress_not_reached_bg)
        }
    }

    companion object {
        const val DEFAULT_TEXT_SIZE = 14f
    }
}
