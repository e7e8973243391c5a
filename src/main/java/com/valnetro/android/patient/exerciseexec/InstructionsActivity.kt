/*
 * Shows one exercise's instructions, title and optional extra note, all from a single
 * ExerciseConfig passed in the intent that create builds. onCreate fills the text views, and
 * onResume sets up the toolbar as the action bar, with a close icon as the Up indicator. Tapping
 * that icon finishes the activity.
 */
package com.valnetro.android.patient.exerciseexec

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import com.valnetro.android.patient.R
import com.valnetro.android.patient.data.ExerciseConfig
import com.google.android.material.appbar.AppBarLayout

class InstructionsActivity : AppCompatActivity() {

    /**
     * The !! throws if the activity is started without the extra, so start it with an intent from
     * create.
     */
    val exerciseConfig by lazy {
        intent.getParcelableExtra<ExerciseConfig>(ARGUMENT_KEY_EXERCISE_CONFIG)!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_dialog_instruction)

        // Without a note, the note layout is hidden and its text view is left untouched.
        if (exerciseConfig.hasExtraNote()) {
            with(findViewById<LinearLayout>(R.id.therapistMessageLayout)) {
                visibility = View.VISIBLE
            }
            with(findViewById<TextView>(R.id.therapistMessageNote)) {
                text = exerciseConfig.extraNote
            }
        } else {
            with(findViewById<LinearLayout>(R.id.therapistMessageLayout)) {
                visibility = View.GONE
            }
        }
        with(findViewById<TextView>(R.id.exerciseInstructions)) {
            text = exerciseConfig.instruction
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the toolbar, elevation and title are set up again each time.
        val toolbar = findViewById<Toolbar>(R.id.instructionsToolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.ic_close_black_24dp)
            setDisplayHomeAsUpEnabled(true)
        }
        // Elevation comes from a dimension resource and is applied through ViewCompat.
        ViewCompat.setElevation(findViewById<AppBarLayout>(R.id.instructionsAppBarLayout), resources.getDimension(R.dimen.toolbarElevation))

        toolbar.title = exerciseConfig.title
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Respond to the action bar's Up/Home button
        when {
            // Home finishes the activity, but the result of super is still returned for every
            // item.
            item.itemId == android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val ARGUMENT_KEY_EXERCISE_CONFIG = "com.valnetro.android.patient.ARGUMENT_KEY_EXERCISE_CONFIG"

        /**
         * Only builds the explicit intent; the caller has to start it.
         */
        fun create(context: Context, config: ExerciseConfig): Intent {
            val intent = Intent(context, InstructionsActivity::class.java)
            intent.putExtra(ARGUMENT_KEY_EXERCISE_CONFIG, config)
            return intent
        }
    }
}
