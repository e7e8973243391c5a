/*
 * Hosts one fragment, chosen by the class name in the launching intent, and passes the intent's
 * bundle extra to it as arguments.
 */
package com.valnetro.android.patient.view.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.valnetro.android.patient.R
import com.valnetro.android.patient.exerciseexecution.ExerciseExecutionFragment

class SimpleActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_simple)

        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, and adding another would duplicate it.
        if (savedInstanceState == null) {
            // Only ExerciseExecutionFragment is recognized; any other name, or a missing extra
            // (null), throws IllegalArgumentException and ends onCreate.
            val fragment: Fragment = when (val fragmentClassName = intent.getStringExtra(FRAGMENT_CLASS_KEY)) {
                ExerciseExecutionFragment::class.java.name -> ExerciseExecutionFragment()
                else -> throw IllegalArgumentException(
                    "Cant recognize fragment " + fragmentClassName
                )
            }

            // If FRAGMENT_ARGS is absent this is null and the fragment gets no arguments.
            fragment.arguments = intent.getBundleExtra(FRAGMENT_ARGS)

            supportFragmentManager.beginTransaction()
                .replace(R.id.content_frame, fragment)
                .commit()
        }
    }

    companion object {
        const val FRAGMENT_CLASS_KEY = "FRAGMENT_CLASS_KEY"
        const val FRAGMENT_ARGS = "FRAGMENT_ARGS"
    }
}
