/*
 * Runs a sequence of exercises passed in through intent extras: the ordered list of ExerciseConfig
 * objects and the one to start from. On a fresh start it puts an ExerciseInfoFragment for that
 * config into R.id.content_frame and writes the progress text; switchToNextExercise repeats this
 * for the next config, always finding positions by distinctKey. A fragment lifecycle callback,
 * registered only between onStart and onStop, sets the screen orientation from each started
 * fragment and restores a queued one when a fragment pauses. Back presses and the close button
 * open an exit dialog unless isBackPressedFormUser has been set to false.
 */
package com.valnetro.android.patient.exerciseexec

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import butterknife.ButterKnife
import butterknife.OnClick
import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.R
import com.valnetro.android.patient.core.ui.ActivityHelper
import com.valnetro.android.patient.core.ui.OrientationHandler
import com.valnetro.android.patient.core.ui.RequestedOrientation
import com.valnetro.android.patient.data.ExerciseConfig
import com.valnetro.android.patient.databinding.ActivityExerciseExecutionBinding
import com.valnetro.android.patient.skipdialog.SkipDialog
import com.valnetro.android.patient.text.StringFormatter
import com.valnetro.android.patient.todaysactivities.TodaysActivitiesActivity
import java.util.LinkedList
import javax.inject.Inject

class ExerciseExecutionActivity : AppCompatActivity(), ExerciseExecutionContract.View, OrientationHandler {

    @Inject
    lateinit var activityHelper: ActivityHelper

    @Inject
    lateinit var stringFormatter: StringFormatter

    private lateinit var binding: ActivityExerciseExecutionBinding

    /**
     * When true, the default, back opens the exit-training dialog; when false, back falls through
     * to the default activity handling.
     */
    var isBackPressedFormUser = true

    /**
     * Read once on first use; the !! throws if the activity was started without this extra. Every
     * index, progress and next-exercise lookup goes through this list.
     */
    private val configs by lazy {
        intent.getParcelableArrayListExtra<ExerciseConfig>(INTENT_EXTRA_PARAM_EXERCISE_CONFIGS)!!
    }

    /**
     * Only used on a fresh start, when there is no saved state.
     */
    private val currentConfig by lazy {
        intent.getParcelableExtra<ExerciseConfig>(INTENT_EXTRA_PARAM_EXERCISE_CONFIG)!!
    }

    private val fragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        // push adds at the head and pollLast takes from the tail, so each pause reapplies the
        // oldest value still queued. For example, if A (portrait) then B (landscape) start, the
        // queue is [B, A], and the next pause restores portrait.
        private val orientationQueue = LinkedList<Int>()

        override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
            // Fragments implementing RequestedOrientation choose their own value; any other
            // fragment gets portrait.
            requestedOrientation = if (f is RequestedOrientation) f.getRequestedOrientation() else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            orientationQueue.push(requestedOrientation)
        }

        override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
            super.onFragmentPaused(fm, f)
            // An empty queue falls back to portrait.
            requestedOrientation = if (orientationQueue.isEmpty()) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else orientationQueue.pollLast()
        }
    }

    /**
     * Bundle.getBoolean returns false when the key is absent, so the !! only throws when the
     * intent has no extras at all.
     */
    val isSingleExercise: Boolean by lazy {
        intent.extras?.getBoolean(INTENT_EXTRA_PARAM_IS_SINGLE_EXERCISE)!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so activityHelper and stringFormatter are set before
        // fragments are restored there.
        initializeInjector()
        super.onCreate(savedInstanceState)
        // Keeps the display awake while this activity's window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_exercise_execution)
        // Binds the @OnClick handler for R.id.close_exercise.
        ButterKnife.bind(this, binding.root)

        // After recreation the fragment manager restores the fragment itself, so the layout is
        // only built on a fresh start.
        if (savedInstanceState == null) {
            initializeLayout(currentConfig)
        }

        // Evaluated on every creation, so a rotation that recreates the activity hides the header
        // in landscape and shows it otherwise.
        findViewById<View>(R.id.header_layout).visibility =
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) View.GONE else View.VISIBLE
    }

    override fun onStart() {
        // true makes the callbacks also fire for child fragments.
        supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, true)
        super.onStart()
    }

    override fun onStop() {
        // Unregistered in onStop and registered again in onStart.
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
        super.onStop()
    }

    @OnClick(R.id.close_exercise)
    fun onClose() {
        SkipDialog.create(SkipDialog.Mode.EXIT_TRAINING) {
            // Runs from the dialog's callback; CLEAR_TOP closes any activities above an existing
            // TodaysActivitiesActivity in the task.
            val intent = Intent(this, TodaysActivitiesActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }.show(supportFragmentManager, "exit_dialog")
    }

    override fun onBackPressed() {
        if (!isBackPressedFormUser) {
            super.onBackPressed()
        } else {
            onClose()
        }
    }

    private fun initializeInjector() {
        (application as PatientApplication).applicationComponent.inject(this)

    }

    fun initializeLayout(exerciseConfig: ExerciseConfig) {
        // Replaces whatever fragment is in content_frame, so only one exercise info screen is
        // shown at a time.
        activityHelper.replaceFragment(
            this,
            ExerciseInfoFragment.newInstance(exerciseConfig, getExerciseIndex(exerciseConfig), isSingleExercise),
            R.id.content_frame,
            "com.valnetro.android.patient.FRAGMENT_TAG_EXERCISE_INFO"
        )
        // Position is shown 1-based: with 5 configs and this one at index 2, the formatter gets
        // (3, 5).
        binding.exerciseProgressText.text = stringFormatter.getProgressOfExercise(getExerciseIndex(exerciseConfig) + 1, configs.size)
        // Exposes this activity to the layout's binding expressions.
        binding.view = this
    }


    /**
     * With 5 configs and a match at index 2 this gives 5 - 2 - 1 = 2; with no match, indexOfFirst
     * returns -1 and the result is the full size.
     */
    fun getExercisesLeft(exerciseConfig: ExerciseConfig) = configs.size - configs.indexOfFirst { exerciseConfig.distinctKey == it.distinctKey } - 1

    fun switchToNextExercise(exerciseConfig: ExerciseConfig) {
        // Must not be called for the last config, because index + 1 then equals configs.size and
        // the list lookup throws.
        initializeLayout(configs[getExerciseIndex(exerciseConfig) + 1])
    }

    fun getTotalExercises() = configs.size

    /**
     * Matches on distinctKey rather than equality, returns the first match, and returns -1 when
     * nothing matches.
     */
    fun getExerciseIndex(exerciseConfig: ExerciseConfig) = configs.indexOfFirst { exerciseConfig.distinctKey == it.distinctKey }

    /**
     * A config missing from the list gives index -1, so this lookup throws.
     */
    fun getExerciseId(exerciseConfig: ExerciseConfig) = configs[getExerciseIndex(exerciseConfig)].exerciseId

    /**
     * Writes the same requestedOrientation as the fragment callbacks, so whichever runs last takes
     * effect.
     */
    override fun lockOrientation() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Lets the sensor choose the orientation again.
     */
    override fun releaseOrientation() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
    }

    companion object {
        const val INTENT_EXTRA_PARAM_EXERCISE_CONFIGS = "com.valnetro.android.patient.INTENT_EXTRA_PARAM_EXERCISE_CONFIGS"
        const val INTENT_EXTRA_PARAM_EXERCISE_CONFIG = "com.valnetro.android.patient.INTENT_EXTRA_PARAM_EXERCISE_CONFIG"
        const val INTENT_EXTRA_PARAM_EXERCISE_DAYS = "com.valnetro.android.patient.INTENT_EXTRA_PARAM_EXERCISE_DAYS"
        const val INTENT_EXTRA_PARAM_IS_SINGLE_EXERCISE = "INTENT_EXTRA_PARAM_IS_SINGLE_EXERCISE"
    }
}
