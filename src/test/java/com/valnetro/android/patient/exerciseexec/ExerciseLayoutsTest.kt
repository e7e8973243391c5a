package com.valnetro.android.patient.exerciseexec

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import org.robolectric.RuntimeEnvironment
import at.grabner.circleprogress.CircleProgressView
import com.valnetro.android.patient.R
import com.valnetro.android.patient.databinding.ActivityExerciseExecutionBinding
import com.valnetro.android.patient.databinding.FragmentExerciseBinding
import com.valnetro.android.patient.databinding.FragmentExerciseInfoBinding
import com.valnetro.android.patient.databinding.FragmentExercisePreviewBinding
import com.valnetro.android.patient.databinding.ViewEquipmentBinding
import com.valnetro.android.patient.feedback.PainSeekBar
import com.valnetro.android.patient.view.component.SegmentialProgress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The committed and hand-written bindings find their views in the layouts of the exercise screens. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class ExerciseLayoutsTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    @Test
    fun dataBindingLayoutsBind() {
        val execution = DataBindingUtil.inflate<ActivityExerciseExecutionBinding>(inflater, R.layout.activity_exercise_execution, null, false)
        assertNotNull(execution.exerciseProgressText)
        assertNotNull(execution.contentFrame)
        val info = DataBindingUtil.inflate<FragmentExerciseInfoBinding>(inflater, R.layout.fragment_exercise_info, null, false)
        assertNotNull(info.videoView)
        assertNotNull(info.skipButton)
        val exercise = DataBindingUtil.inflate<FragmentExerciseBinding>(inflater, R.layout.fragment_exercise, null, false)
        assertNotNull(exercise.countDownFilterLayout!!.countDownText)
        val preview = DataBindingUtil.inflate<FragmentExercisePreviewBinding>(inflater, R.layout.fragment_exercise_preview, null, false)
        assertNotNull(preview.viewPager)
        val equipment = inflater.inflate(R.layout.view_equipment, null) as TextView
        assertEquals(equipment, equipment.findViewById(R.id.equipment_name_text))
        assertNotNull(DataBindingUtil.bind<ViewEquipmentBinding>(equipment))
    }

    @Test
    fun plainLayoutsHoldTheViewsTheirBindersLookUp() {
        val execution = inflater.inflate(R.layout.fragment_exercise_execution, null)
        val main = execution.findViewById<CircleProgressView>(R.id.mainProgress)
        main.setValue(250f)
        assertEquals(1000f, main.maxValue)
        assertEquals(250f, main.value)
        val total = execution.findViewById<SegmentialProgress>(R.id.totalProgress)
        total.segmentCount = 3
        total.progress = 1.5
        total.setPaused(true)
        val pain = inflater.inflate(R.layout.fragment_feedback_pain_level, null).findViewById<PainSeekBar>(R.id.bar)
        assertEquals(context.resources.getStringArray(R.array.feedback_pain_headers).size, pain.colors.size)
        for (layout in listOf(R.layout.fragment_settings, R.layout.fragment_skip_dialog, R.layout.fragment_feedback,
                R.layout.fragment_feedback_rate, R.layout.fragment_comment, R.layout.fragment_exercise_countdown,
                R.layout.fragment_dialog_instruction, R.layout.item_feedback)) {
            assertNotNull(inflater.inflate(layout, null))
        }
    }
}
