/*
 * Tracks progress toward a steps goal as a whole-number percentage. A zero goal is rejected in
 * init with IllegalArgumentException.
 */
package com.valnetro.android.patient.patientactivity

data class StepsGoalCounter(
    val goal: Long,
    val progress: Long = 0
) {
    init {
        if (goal == 0L)
            throw IllegalArgumentException("goal can't be zero")
    }

    /**
     * Integer division truncates and has no cap: progress 1500 of goal 2000 gives 75, and 2500 of
     * 2000 gives 125.
     */
    fun progressPercentage(): Long = if (goal != 0L) {
        (progress * 100) / goal
    } else {
        0L
    }

    companion object {
        const val REACH_PERCENTAGE_THRESHOLD = 100 // %
    }
}
