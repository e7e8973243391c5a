/*
 * Immutable UI state for the overview screen, holding a loading flag, the optional exercise days,
 * and StateEvent wrappers for opening an exercise or content or reporting an error. Every field
 * has a default.
 */
package com.valnetro.android.patient.overview

import com.valnetro.android.patient.core.ui.StateEvent
import com.valnetro.android.patient.data.ExerciseConfig
import com.valnetro.android.patient.data.ExerciseDay

data class OverviewFragmentState (
        val isLoading: Boolean = false,
        val days: List<ExerciseDay>? = null,
        val openExerciseEvent: StateEvent<ExerciseConfig>? = null,
        val openContentEvent: StateEvent<ExerciseConfig>? = null,
        val error: StateEvent<Exception>? = null
)
