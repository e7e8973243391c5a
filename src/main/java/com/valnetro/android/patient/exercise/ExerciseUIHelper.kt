/*
 * Maps exercise speed levels 1 to 5 to a localized label and a playback rate for the looping
 * video. Both tables live in the companion, so all instances share them, and each new instance
 * refills the same five keys from its own Context.
 */
package com.valnetro.android.patient.exercise

import android.content.Context

import androidx.collection.SimpleArrayMap

import com.valnetro.android.patient.R

class ExerciseUIHelper(private val context: Context) {

    internal fun getSpeedLabel(speedLevel: Int): String {
        // Levels outside 1 to 5 give an empty label instead of null.
        return SPEED_LABELS[speedLevel] ?: ""
    }

    internal fun getLoopVideoSpeed(speedLevel: Int): Float {
        // Levels outside 1 to 5 fall back to normal rate 1.0f; level 4, for example, gives 1.5f.
        return LOOP_VIDEO_SPEEDS[speedLevel] ?: 1.0f
    }

    init {
        SPEED_LABELS.put(1, context.getString(R.string.label_speed_very_slow))
        SPEED_LABELS.put(2, context.getString(R.string.label_speed_slow))
        SPEED_LABELS.put(3, context.getString(R.string.label_speed_normal))
        SPEED_LABELS.put(4, context.getString(R.string.label_speed_fast))
        SPEED_LABELS.put(5, context.getString(R.string.label_speed_very_fast))

        LOOP_VIDEO_SPEEDS.put(1, 0.5f)
        LOOP_VIDEO_SPEEDS.put(2, 0.75f)
        LOOP_VIDEO_SPEEDS.put(3, 1.0f)
        LOOP_VIDEO_SPEEDS.put(4, 1.5f)
        LOOP_VIDEO_SPEEDS.put(5, 2.0f)
    }

    companion object {
        private val SPEED_LABELS = SimpleArrayMap<Int, String>()
        private val LOOP_VIDEO_SPEEDS = SimpleArrayMap<Int, Float>()
    }
}
