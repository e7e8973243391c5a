/*
 * Hosts the training-info screen by reading a list of exercise configs from the launching intent
 * and showing a TrainingInfoFragment built from that list. Injection runs first so that
 * activityHelper is set before any of its uses. On first creation the activity adds the back arrow
 * and the fragment. On recreation the fragment manager restores the fragment, so only the action
 * bar is set up again. The up button finishes the activity.
 */
package com.valnetro.android.patient.traininginfo

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.R
import com.valnetro.android.patient.core.ui.ActivityHelper
import com.valnetro.android.patient.data.ExerciseConfig
import javax.inject.Inject

class TrainingInfoActivity : AppCompatActivity() {

    /**
     * This is read only on first access, which happens only when savedInstanceState is null, so a
     * recreated activity never reads the intent extra again.
     */
    private val exerciseConfigs: ArrayList<ExerciseConfig> by lazy {
        intent.getParcelableArrayListExtra(INTENT_EXTRA_PARAM_EXERCISE_CONFIGS)
    }

    @Inject
    lateinit var activityHelper: ActivityHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        initializeInjector()

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_training_info)

        // A null bundle means first creation. Adding the fragment here too on recreation would
        // stack a second copy over the restored one.
        if (savedInstanceState == null) {
            initializeLayout(exerciseConfigs)
        } else {
            // The action bar is new on recreation, so it gets the back arrow again.
            activityHelper.addBackArrowToActionBar(this@TrainingInfoActivity)
        }
    }

    private fun initializeInjector() {
        (application as PatientApplication)
                .applicationComponent
                .inject(this@TrainingInfoActivity)
    }

    private fun initializeLayout(exerciseConfigs: List<ExerciseConfig>) {
        activityHelper.addBackArrowToActionBar(this@TrainingInfoActivity)
        // newInstance throws IllegalArgumentException for an empty list, so launching with an
        // empty extra crashes here rather than in the fragment.
        activityHelper.replaceFragment(
                this@TrainingInfoActivity,
                TrainingInfoFragment.newInstance(exerciseConfigs),
                R.id.content_frame,
                TrainingInfoFragment.FRAGMENT_TAG_TRAINING_INFO)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes the screen. Super's result is still returned for every item,
        // including this one.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * This is the intent extra key. Callers must put an ArrayList of ExerciseConfig under it.
         */
        const val INTENT_EXTRA_PARAM_EXERCISE_CONFIGS = "com.valnetro.android.patient.INTENT_EXTRA_PARAM_EXERCISE_CONFIGS"
    }
}
