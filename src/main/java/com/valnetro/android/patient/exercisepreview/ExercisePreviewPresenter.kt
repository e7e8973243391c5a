/*
 * Runs the exercise preview screen. start() shows a spinner and fetches the exercise config for
 * the view's exerciseConfigId, then either hands the config to the view or shows a toast and
 * closes the screen. Each remote call subscribes on the thread executor and delivers on the
 * post-execution scheduler. For configs that are not exercises, finishing or aborting posts an
 * ExerciseResult with zero sets and no video, and a successful post closes the screen.
 * Health-check dialog clicks only close the dialog or show its notice.
 */
package com.valnetro.android.patient.exercisepreview

import com.valnetro.android.patient.core.mvp.bindToPresenter
import com.valnetro.android.patient.data.ExerciseConfig
import com.valnetro.android.patient.data.ExerciseDay
import com.valnetro.android.patient.data.ExerciseResult
import com.valnetro.android.patient.data.ExerciseResultResponse
import io.reactivex.schedulers.Schedulers
import java.util.Date
import javax.inject.Inject

class ExercisePreviewPresenter @Inject constructor(
        private val view: ExercisePreviewContract.View
) : ExercisePreviewContract.Presenter() {
    /**
     * Field-injected, so it is set after construction; it must be present before
     * onExerciseConfigNext runs, because it decides whether the health-check dialog appears.
     */
    @Inject
    lateinit var exercisePreviewUIHelper: ExercisePreviewUIHelper

    override fun start() {
        super.start()

        view.showLoadingCircularProgress()
        // The id comes from the view, so the view must have it ready by the time start() is
        // called.
        requestExerciseConfig(view.exerciseConfigId)
    }

    private fun requestExerciseConfig(exerciseConfigId: Long) {
        val observable = patientRemoteDataSource.getExerciseConfig(exerciseConfigId)
                .subscribeOn(Schedulers.from(threadExecutor))
                .unsubscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.scheduler)
        val disposable = observable.subscribe(this::onExerciseConfigNext, this::onExerciseConfigError)
        // Binding hands the subscription to the presenter, so the fetch is tied to the presenter
        // rather than left free-standing.
        disposable.bindToPresenter(this)
    }

    internal fun onExerciseConfigNext(exerciseConfig: ExerciseConfig) {
        // The dialog decision uses the time from dateHelper and runs before the view receives the
        // config.
        showPatientHealthCheckDialogIfNeeded(exerciseConfig, dateHelper.getNow())

        view.setExerciseConfig(exerciseConfig)
        view.hideLoadingCircularProgress()
    }

    private fun showPatientHealthCheckDialogIfNeeded(exerciseConfig: ExerciseConfig, today: Date) {
        if (exercisePreviewUIHelper.needToShowPatientHealthCheckDialog(exerciseConfig, today)) {
            view.showPatientHealthCheckDialog()
            // Stores today as the last health-check date, which needToShowPatientHealthCheckDialog
            // compares against on the next load.
            applicationLocalDataSource.setLastHealthCheckedDate(today)
        }
    }

    internal fun onExerciseConfigError(e: Throwable) {
        view.showToast(messageProvider.getApiErrorMessage(e))

        view.hideLoadingCircularProgress()

        // Without a config the screen has nothing to show, so the error closes it after the toast.
        view.finish()
    }

    override fun requestExerciseResults(finishedAt: Date) {
        // Exercise configs return here without a network call, so only non-exercise configs record
        // a result from this screen.
        if (view.getExerciseConfig().isExercise) return

        // When the view has no educationStartedAt, startedAt falls back to finishedAt. For
        // example, if both are 10:00, the posted result has a zero-length duration.
        val exerciseResult = ExerciseResult(
                exerciseConfigId = view.getExerciseConfig().id,
                sessionNumber = view.sessionNumber,
                setsCount = 0,
                withVideo = false,
                intensityLevel = 0,
                startedAt = view.educationStartedAt ?: finishedAt,
                finishedAt = finishedAt,
                abortedAt = null,
                null
        )
        val observable = patientRemoteDataSource.postExerciseResult(exerciseResult)
                .subscribeOn(Schedulers.from(threadExecutor))
                .unsubscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.scheduler)
        val disposable = observable.subscribe(this::onExerciseResultsNext, this::onExerciseResultsError)
        disposable.bindToPresenter(this)
    }

    internal fun onExerciseResultsNext(response: ExerciseResultResponse) {
        // Success closes the screen directly, leaving the spinner to disappear with it.
        view.finish()
    }

    internal fun onExerciseResultsError(e: Throwable) {
        view.showToast(messageProvider.getApiErrorMessage(e))

        view.hideLoadingCircularProgress()
        // Undoes what doneEducation did to the button, so the user can tap it again to retry the
        // post.
        view.setDoneEducationButtonEnabled(true)
    }

    override fun requestExerciseResultsAbort(abortedAt: Date) {
        if (view.getExerciseConfig().isExercise) return

        // Mirrors the completion result, except finishedAt is null and abortedAt carries the time;
        // startedAt falls back to abortedAt.
        val exerciseResult = ExerciseResult(
                exerciseConfigId = view.getExerciseConfig().id,
                sessionNumber = view.sessionNumber,
                setsCount = 0,
                withVideo = false,
                intensityLevel = 0,
                startedAt = view.educationStartedAt ?: abortedAt,
                finishedAt = null,
                abortedAt = abortedAt,
                null
        )
        val observable = patientRemoteDataSource.postExerciseResult(exerciseResult)
                .subscribeOn(Schedulers.from(threadExecutor))
                .unsubscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.scheduler)
        observable.subscribe(this::onExerciseResultsAbortNext, this::onExerciseResultsAbortError)
    }

    internal fun onExerciseResultsAbortNext(response: ExerciseResultResponse) {
        view.finish()
    }

    internal fun onExerciseResultsAbortError(e: Throwable) {
        // An abort failure only shows a toast; the screen stays open and no spinner or button
        // state is touched.
        view.showToast(messageProvider.getApiErrorMessage(e))
    }

    override fun navigateToExercise() {
        view.finish()

        // The !! throws if the view has no baseActivity at this point.
        navigator.navigateToExercise(view.baseActivity!!, view.getExerciseConfig(), view.sessionNumber)
    }

    override fun doneEducation() {
        view.showLoadingCircularProgress()
        view.setDoneEducationButtonEnabled(false)

        // Uses the device clock directly through Date(), not dateHelper, for the finish time.
        requestExerciseResults(Date())
    }

    override fun onPatientHealthCheckYesClick() {
        view.closePatientHealthCheckDialog()
    }

    override fun onPatientHealthCheckNoClick() {
        view.showNoticeMessageOnPatientHealthCheckDialog()
    }

    override fun onPatientHealthCheckUnderstandClick() {
        // The check date was already stored when the dialog was shown, so closing it needs no
        // further bookkeeping.
        view.closePatientHealthCheckDialog()
    }

    override fun isInactiveExerciseDay(exerciseDay: ExerciseDay): Boolean {
        return exerciseDay.isInactive
    }
}
