/*
 * Shows the exercise screen as a landscape, immersive fullscreen activity hosting one
 * ExerciseFragment built from the intent's exercise config and session number. Fullscreen flags
 * are set on create and again on each resume, and back presses go to the fragment.
 */
package com.valnetro.android.patient.exercise

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View

import com.valnetro.android.patient.R
import com.valnetro.android.patient.data.ExerciseConfig
import com.valnetro.android.patient.view.activity.BaseActivity

class ExerciseActivity : BaseActivity() {
    companion object {
        const val FRAGMENT_TAG_EXERCISE = "com.valnetro.android.patient.FRAGMENT_TAG_EXERCISE"
        const val INTENT_EXTRA_PARAM_EXERCISE_CONFIG = "com.valnetro.android.patient.INTENT_EXTRA_PARAM_EXERCISE_CONFIG"
        const val INTENT_EXTRA_PARAM_SESSION_NUMBER = "com.valnetro.android.patient.INTENT_EXTRA_PARAM_SESSION_NUMBER"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setFullscreen()

        // On recreation the fragment manager restores the tagged fragment, so adding one here
        // again would stack a second.
        if (savedInstanceState == null) {
            val exerciseConfig = intent.getParcelableExtra<ExerciseConfig>(INTENT_EXTRA_PARAM_EXERCISE_CONFIG)

            // -1 when the intent has no session number.
            val sessionNumber = intent.getIntExtra(INTENT_EXTRA_PARAM_SESSION_NUMBER, -1)

            addFragment(R.id.content_frame, ExerciseFragment.newInstance(exerciseConfig, sessionNumber), FRAGMENT_TAG_EXERCISE)
        }
    }

    override fun onResume() {
        super.onResume()

        // Reapplied here as well as in onCreate, so the bars are hidden again each time the screen
        // returns to the foreground.
        setFullscreen()
    }

    /**
     * super isn't called, so the fragment decides what back does; the cast needs the fragment
     * added in onCreate under this tag.
     */
    override fun onBackPressed() {
        (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG_EXERCISE) as ExerciseFragment).onBackPressed()
    }

    override val screenName: String get() = ExerciseActivity::class.java.simpleName

    override fun setContentViewInternal() {
        setContentView(R.layout.activity_exercise)
    }

    override fun initializeOrientation() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    private fun setFullscreen() {
        val decorView = window.decorView
        // The layout flags let content sit under the bars; IMMERSIVE_STICKY keeps the bars hidden
        // after the user swipes them in briefly.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }
}
