/*
 * Follows the training card from the dashboard to the training info screen and on to exercise
 * execution, with JobHost's login before and its finish after. It checks the count, duration and
 * equipment shown, and the configs handed to execution.
 */
package com.valnetro.android.patient.traininginfo

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.valnetro.android.patient.R
import com.valnetro.android.patient.data.ExerciseConfig
import com.valnetro.android.patient.exerciseexec.ExerciseExecutionActivity
import com.valnetro.android.patient.todaysactivities.JobHost
import com.valnetro.android.patient.todaysactivities.JobHost.waitFor
import com.valnetro.android.patient.todaysactivities.TodaysActivitiesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class StartTrainingTest {

    @After
    fun finish() = JobHost.finish()

    @Test
    fun trainingCardShowsTheTrainingAndReadyStartsIt() {
        JobHost.logIn()
        val today = Robolectric.buildActivity(TodaysActivitiesActivity::class.java).setup().get()
        assertTrue(waitFor { today.findViewById<TextView>(R.id.total_exercise_count_text).text.toString() != "0" })
        today.findViewById<View>(R.id.my_training_card).performClick()
        // Robolectric only records started activities, so the captured intent builds the next
        // screen; !! fails the test if none came within 15 s.
        val intent = JobHost.started(today, TrainingInfoActivity::class.java)!!

        val info = Robolectric.buildActivity(TrainingInfoActivity::class.java, intent).setup().get()
        val text = { id: Int -> info.findViewById<TextView>(id).text.toString() }
        assertTrue(waitFor { text(R.id.exercise_count_text).isNotEmpty() })
        // 101, 102, 103 twice: 30 + 20 + 40 + 40 s = 130 s, shown as 3 minutes
        assertEquals("4", text(R.id.exercise_count_text))
        // 130 s is 2 min 10 s, so a part minute is shown as a whole one.
        assertEquals("3", text(R.id.total_duration_minute_text))
        val equipment = info.findViewById<ViewGroup>(R.id.equipments_layout).let { layout ->
            (0 until layout.childCount).map { (layout.getChildAt(it) as TextView).text.toString() }.sorted() }
        assertEquals(listOf("Chair", "Exercise mat"), equipment)

        info.findViewById<View>(R.id.ready_button).performClick()
        val execution = JobHost.started(info, ExerciseExecutionActivity::class.java)!!
        val configs = execution.getParcelableArrayListExtra<ExerciseConfig>(ExerciseExecutionActivity.INTENT_EXTRA_PARAM_EXERCISE_CONFIGS)!!
        // 103 appears twice, once for each of its two sessions.
        assertEquals(listOf(101L, 102L, 103L, 103L), configs.map { it.id }.sorted())
    }
}
