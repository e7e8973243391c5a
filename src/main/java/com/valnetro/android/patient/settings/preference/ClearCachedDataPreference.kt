package com.valnetro.android.patient.settings.preference

import android.content.Context
import android.util.AttributeSet
import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.file.FileHelper
import javax.inject.Inject

/**
 * This class represents a list item in the settings fragment that allows
 * to clear the local cached data for past recordings.
 *
 */
class ClearCachedDataPreference : BaseDialogPreference {

    @Inject lateinit var fileHelper: FileHelper

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        // Every constructor injects, because the preference inflater may call any of these
        // overloads depending on the XML attributes.
        initializeInjector()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initializeInjector()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initializeInjector()
    }

    constructor(context: Context) : super(context) {
        initializeInjector()
    }

    private fun initializeInjector() {
        val appCompatActivity = activity
        // The activity is required here: if the preference is built without one, this throws a
        // NullPointerException during construction.
        val patientApplication = appCompatActivity!!.application as PatientApplication
        patientApplication.applicationComponent.inject(this)
    }

    /**
     * Given the positive result from the dialog, this method deletes
     * the recorded videos.
     */
    override fun onDialogClosed(positiveResult: Boolean) {
        super.onDialogClosed(positiveResult)
        // Runs on every close; only a positive result deletes anything.
        clearCacheFilesIfNeeded(positiveResult)
    }

    /**
     * Clears the recorded videos if the patient requested it
     *
     * @param shouldClearPreviousAssessments the info obtained from the dialog. If true, remove the recorded videos.
     */
    internal fun clearCacheFilesIfNeeded(shouldClearPreviousAssessments: Boolean) {
        if (shouldClearPreviousAssessments) {
            // Deletion cannot be undone, which is why it sits behind the confirmation dialog.
            fileHelper.clearRecordedVideos()
        }
    }
}
