/*
 * Builds ExerciseExecutionViewModel directly, without an activity. It is wired to the app's
 * default shared preferences, a real clock and the app's remote data source, then driven by its
 * pause hook and by EndCommand. One test times a run against its duration across a pause. The
 * other checks that results are posted per exercise day and session, and what the state holds when
 * a post fails. The login before each test gives the remote data source an account to post for.
 */
package com.valnetro.android.patient.exerciseexecution

import android.view.LayoutInflater
import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.R
import com.valnetro.android.patient.core.time.TimeUtilImpl
import com.valnetro.android.patient.data.ExerciseConfig
import com.valnetro.android.patient.exerciseexecution.commands.EndCommand
import com.valnetro.android.patient.exerciseexecution.persist.ExerciseExecutionPersistUtil
import com.valnetro.android.patient.exerciseexecution.plugins.ProgressPlugin
import com.valnetro.android.patient.exerciseexecution.states.BaseExecutionState.RunningState
import com.valnetro.android.patient.exerciseexecution.states.TimeExecutionState
import com.valnetro.android.patient.todaysactivities.JobHost
import com.valnetro.android.patient.todaysactivities.JobHost.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The execution's commands against the backend stand-in: timed runs, pause, end, and posting once per exercise day. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ExecutionCommandsTest {

    private lateinit var app: PatientApplication

    @After
    fun finish() = JobHost.finish()

    @Before
    fun logIn() {
        JobHost.logIn()
        app = RuntimeEnvironment.getApplication() as PatientApplication
    }

    /**
     * Every view model built here gets an ExerciseExecutionPersistUtil over the same default
     * shared preferences, so all view models in one test share that store.
     */
    private fun viewModel(config: ExerciseConfig) = ExerciseExecutionViewModel(config, null,
        ExerciseExecutionPersistUtil(app.applicationComponent.defaultSharedPreferences(), TimeUtilImpl(), 600_000L),
        app.applicationComponent.patientRemoteDataSource(), null)

    /**
     * Subscribes to EndCommand's actions: each emitted action is dispatched to the view model's
     * store, an error is rethrown, and done flips on completion. The wait fails the test if
     * completion never comes.
     */
    private fun end(viewModel: ExerciseExecutionViewModel) {
        var done = false
        EndCommand(viewModel, abortExercise = false).actions().subscribe({ viewModel.store.dispatch(it) }, { throw it }, { done = true })
        assertTrue(waitFor { done })
    }

    @Test
    fun timedRunTicksPausesResumesAndEndsAtItsDuration() {
        // duration = 3 is checked below as 3000 ms of run time.
        val config = ExerciseConfig(id = 102, exerciseType = "time_based", duration = 3, distinctKey = 1)
        val screen = LayoutInflater.from(app).inflate(R.layout.fragment_exercise_execution, null)
        val viewModel = viewModel(config) // its clock starts here
        // The plugin is bound to an inflated execution layout that is never attached to a window,
        // and its onResume is called by hand.
        val progress = ProgressPlugin(screen, viewModel, config)
        progress.onResume()
        val state = { viewModel.store.state as TimeExecutionState }
        // The test waits until at least 400 ms have elapsed, so the run has real time behind it
        // before the pause.
        assertTrue(waitFor { state().eclapsedTime >= 400 })

        viewModel.onPausePressed()
        assertTrue(waitFor { state().runningState == RunningState.PAUSED })
        // While the run is paused, eclapsedTime must stay frozen: the value read after a 300 ms
        // sleep must equal the one read before it.
        val elapsed = state().eclapsedTime
        Thread.sleep(300)
        waitFor { true }
        assertEquals(elapsed, state().eclapsedTime)
        viewModel.onPausePressed()
        assertTrue(waitFor { state().runningState == RunningState.RUNNING })
        // On resume, the time elapsed before the pause is carried in timeOffset.
        assertEquals(elapsed, state().timeOffset)

        assertTrue(waitFor { state().shouldEnd })
        assertFalse(state().error)
        // Example: about 400 ms before the pause, plus the time after it, must add up to at least
        // 3 × 1000 = 3000 ms.
        assertTrue(state().timeOffset + state().eclapsedTime >= 3000)
        assertNotNull(config.resultId)
        // the time before the pause counts: the whole duration was done
        assertTrue(viewModel.progress >= 0.99f)
    }

    @Test
    fun endPostsOncePerExerciseDayAndAFailedPostEndsInError() {
        val first = ExerciseConfig(id = 103, exerciseType = "repetitions_and_sets", sessionNumber = 1, distinctKey = 31)
        end(viewModel(first))
        assertNotNull(first.resultId)

        // the same exercise day ended again is not posted again, but the run still ends
        val again = first.copy(resultId = null)
        val repeated = viewModel(again)
        end(repeated)
        assertNull(again.resultId)
        assertTrue(repeated.store.state.shouldEnd && !repeated.store.state.error)

        // the second session of the same exercise is an exercise day of its own
        val second = ExerciseConfig(id = 103, exerciseType = "repetitions_and_sets", sessionNumber = 2, distinctKey = 32)
        end(viewModel(second))
        assertNotNull(second.resultId)
        assertNotEquals(first.resultId, second.resultId)

        // a result the backend refuses ends the run with the error flag, without the sync progress
        val unknown = viewModel(ExerciseConfig(id = 999, exerciseType = "repetitions_and_sets", distinctKey = 33))
        // end() rethrows stream errors and still completes here, so the refused post shows up only
        // as state flags.
        end(unknown)
        assertTrue(unknown.store.state.error && unknown.store.state.shouldEnd && !unknown.store.state.syncInProgress)
    }
}
