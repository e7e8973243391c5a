/*
 * Checks two reducers directly on a RepetitionsExerciseState, with no Android runtime. BreakAction
 * pauses the run, and EndAction marks its end while the repetition, set and video-progress values
 * pass through unchanged.
 */
package com.valnetro.android.patient.exerciseexecution

import com.valnetro.android.patient.exerciseexecution.actions.BreakAction
import com.valnetro.android.patient.exerciseexecution.actions.EndAction
import com.valnetro.android.patient.exerciseexecution.states.BaseExecutionState.RunningState
import com.valnetro.android.patient.exerciseexecution.states.RepetitionsExerciseState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The reducers copy the prior state and set only the flags the execution screen reads (error, start: ExecutionCommandsTest). */
class ExecutionActionsTest {

    /**
     * Positional arguments: the assertions read repeats 3, sets 1 and videoProgress 0.5 from this
     * state, which starts RUNNING.
     */
    private val repetitions = RepetitionsExerciseState(
        7L, RunningState.RUNNING, 0f, "", 3, 1, false, false, 0.5, false, false)

    @Test
    fun breakPausesAndEndKeepsTheCounters() {
        val onBreak = BreakAction(true).newState(repetitions)
        assertTrue(onBreak.shouldPause)
        assertEquals(RunningState.PAUSED, onBreak.runningState)

        // EndAction is applied to the paused state, so the counters are shown to survive both
        // reducers in a row.
        val ended = EndAction().newState(onBreak) as RepetitionsExerciseState
        assertTrue(ended.shouldEnd)
        assertFalse(ended.error)
        assertEquals(3, ended.repeats)
        assertEquals(1, ended.sets)
        assertEquals(0.5, ended.videoProgress, 0.0)
    }
}
