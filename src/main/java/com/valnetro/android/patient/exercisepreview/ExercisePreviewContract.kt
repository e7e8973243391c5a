/*
 * Defines the view and presenter roles of the exercise preview screen. The view holds the exercise
 * configuration, session number and config id, and shows or closes a patient health-check dialog.
 * The presenter handles navigation, result reporting and that dialog's button clicks.
 */
package com.valnetro.android.patient.exercisepreview

import com.valnetro.android.patient.core.mvp.BasePresenter
import com.valnetro.android.patient.core.mvp.BaseView
import com.valnetro.android.patient.data.ExerciseConfig
import com.valnetro.android.patient.data.ExerciseDay
import java.util.Date

interface ExercisePreviewContract {

  interface View : BaseView {

    fun getExerciseConfig(): ExerciseConfig
    fun setExerciseConfig(exerciseConfig: ExerciseConfig)

    val educationStartedAt: Date?

    fun setDoneEducationButtonEnabled(enabled: Boolean)

    fun showPatientHealthCheckDialog()

    fun showNoticeMessageOnPatientHealthCheckDialog()

    fun closePatientHealthCheckDialog()

    val sessionNumber: Int
    val exerciseConfigId: Long
  }

  abstract class Presenter : BasePresenter() {

    abstract fun navigateToExercise()

    /**
     * Finished and aborted results are reported through separate calls, each carrying its own
     * timestamp.
     */
    abstract fun requestExerciseResults(finishedAt: Date)

    abstract fun requestExerciseResultsAbort(abortedAt: Date)

    abstract fun doneEducation()

    abstract fun isInactiveExerciseDay(exerciseDay: ExerciseDay): Boolean

    /**
     * The view forwards the health-check dialog's buttons to these three handlers.
     */
    abstract fun onPatientHealthCheckYesClick()

    abstract fun onPatientHealthCheckNoClick()

    abstract fun onPatientHealthCheckUnderstandClick()
  }
}
