/*
 * Builds the settings list from the preference_settings XML resource, then injects the navigator
 * through the application component reached via the hosting activity.
 */
package com.valnetro.android.patient.settings

import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.R
import com.valnetro.android.patient.navigation.Navigator
import javax.inject.Inject

/**
 * This fragment shows the patient the different settings they
 * can change.
 *
 */
class SettingsPreferenceFragment : PreferenceFragmentCompat() {

    @Inject lateinit var navigator: Navigator

    companion object {
        /**
         * Tag under which SettingsActivity adds this fragment to its content frame.
         */
        const val FRAGMENT_TAG_SETTINGS = "com.valnetro.android.patient.FRAGMENT_TAG_SETTINGS"

        fun newInstance(): SettingsPreferenceFragment {
            return SettingsPreferenceFragment()
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.preference_settings)
        initializeInjector()
    }

    private fun initializeInjector() {
        // Needs the fragment to be attached, since a null activity makes this cast throw.
        val application = activity?.application as PatientApplication
        application.applicationComponent.inject(this)
    }
}
