package com.valnetro.android.patient.settings

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.R
import com.valnetro.android.patient.core.ui.ActivityHelper
import javax.inject.Inject

/**
 * This class shows a preference fragment that allows the
 * patient to update their app settings.
 *
 */
class SettingsActivity : AppCompatActivity() {

    @Inject lateinit var activityHelper: ActivityHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_settings)

        // The injector runs before activityHelper is used below, because touching the lateinit
        // field earlier would throw UninitializedPropertyAccessException.
        initializeInjector()
        // The action bar is new on every creation, so it gets the back arrow each time.
        activityHelper.addBackArrowToActionBar(this)
        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // itself, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            activityHelper.addNonSupportedFragment(this, SettingsPreferenceFragment.newInstance(), R.id.content_frame, SettingsPreferenceFragment.FRAGMENT_TAG_SETTINGS)
        }
    }

    private fun initializeInjector() {
        val patientApplication = application as PatientApplication
        patientApplication.applicationComponent.inject(this)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item!!.itemId) {
            // The action bar's back arrow arrives as android.R.id.home and closes this screen
            // instead of navigating up.
            android.R.id.home -> {
                this.finish() //Closes the current activity
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
