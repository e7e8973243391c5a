/*
 * Uploads a recorded exercise video to S3 in the background, then records the upload key on the
 * matching exercise result through the remote data source. onHandleIntent starts the transfer and
 * blocks on a one-count latch. Transfer callbacks come back through the
 * ExerciseResultFileUploadListener methods the service implements. The latch is released after the
 * patch call answers or when the upload fails. When the service is destroyed, it clears the
 * progress notification, cancels the transfer and deletes the local file.
 */
package com.valnetro.android.patient.service

import android.app.IntentService
import android.content.Intent
import android.os.IBinder
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.core.executor.ThreadExecutor
import com.valnetro.android.patient.data.ExerciseResultResponse
import com.valnetro.android.patient.data.UploadToken
import com.valnetro.android.patient.data.source.PatientDataSource
import com.valnetro.android.patient.file.S3FileUploader
import com.valnetro.android.patient.view.UIHelper
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.CountDownLatch
import javax.inject.Inject

/**
 * The latch is volatile because onHandleIntent may replace it on the worker thread while the
 * upload and patch callbacks count it down on other threads.
 */
class ExerciseResultFileUploadService @JvmOverloads constructor(name: String,
                                      @Volatile private var countDownLatch: CountDownLatch = CountDownLatch(COUNT_DOWN_NUM)) :
        IntentService(name),
        ExerciseResultFileUploadListener {

    @Inject
    lateinit var s3FileUploader: S3FileUploader
    @Inject
    lateinit var patientRemoteDataSource: PatientDataSource
    @Inject
    lateinit var threadExecutor: ThreadExecutor
    @Inject
    lateinit var uiHelper: UIHelper

    /**
     * Here -1 means no ID was passed; onHandleIntent rejects it with require.
     */
    private var exerciseResultId: Long = -1

    /**
     * Kept so cancelUploadingToS3 can cancel the transfer by its ID.
     */
    internal lateinit var transferObserver: TransferObserver

    internal lateinit var recordedVideoFile: File

    internal constructor() : this("ExerciseResultFileUploadService")

    override fun onCreate() {
        super.onCreate()
        initializeInjector()
    }

    override fun onHandleIntent(intent: Intent?) {

        // A missing extra gives -1, which the next check rejects, while a null intent throws at
        // the !! operator.
        exerciseResultId = intent?.getLongExtra(INTENT_KEY_EXERCISE_RESULT_ID, -1)!!

        require(exerciseResultId != -1L) { "Invalid Exercise result ID: $exerciseResultId" }

        // A latch already released by an earlier intent would not block, so each intent gets a fresh
        // one.
        if (countDownLatch.count == 0L) {
            countDownLatch = CountDownLatch(COUNT_DOWN_NUM)
        }

        val uploadToken: UploadToken = intent.getParcelableExtra(INTENT_KEY_UPLOAD_TOKEN)!!

        val recordedVideoFile: File = intent.getSerializableExtra(INTENT_KEY_RECORDED_VIDEO_FIlE)!! as File

        this.recordedVideoFile = recordedVideoFile

        // notify the status file uploading
        uiHelper.notifyFileUploadNotification()

        // The listener is set on the returned observer, so transfer events reach this service's
        // listener methods.
        this.transferObserver = s3FileUploader.upload(uploadToken,
                recordedVideoFile)
                .also {
                    it.setTransferListener(RecordedVideoTransferListener(this))
                }

        // Blocks the worker thread until a terminal callback counts down. Without it
        // onHandleIntent would return at once, and the service could stop and run cancelAll
        // mid-upload.
        countDownLatch.await()

    }

    internal class RecordedVideoTransferListener constructor(private val listener: ExerciseResultFileUploadListener) : TransferListener {

        override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
            // Multiplies before dividing so integer division keeps the percentage: 512 of 2048
            // bytes gives 51200 / 2048 = 25.
            val progress = (bytesCurrent * 100 / bytesTotal).toInt()
            listener.updateFileUploadNotification(progress)
        }

        override fun onStateChanged(id: Int, state: TransferState?) {
            // Only COMPLETED starts the success path, and other states are ignored here. Errors
            // arrive through onError.
            when (state) {
                TransferState.COMPLETED -> listener.onFileUploadSuccess()
                else -> Unit
            }
        }

        override fun onError(id: Int, ex: Exception?) {
            // Wraps the possibly null exception so the listener always receives a non-null
            // Throwable.
            listener.onFileUploadError(Throwable(ex))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after onHandleIntent has returned, so it usually cancels a transfer that has
        // already ended and deletes a file the success or error path already removed.
        cancelAll()
    }

    private fun initializeInjector() {
        (application as PatientApplication).applicationComponent.inject(this)
    }

    private fun cancelAll() {
        cancelFileUploadNotification()
        cancelUploadingToS3()
        deleteRecordedFile()
    }

    override fun updateFileUploadNotification(progress: Int) {
        uiHelper.updateFileUploadNotification(progress)
    }

    private fun cancelFileUploadNotification() {
        uiHelper.cancelFileUploadNotification()
    }

    private fun notifyFileUploadErrorNotification() {
        uiHelper.notifyFileUploadErrorNotification()
    }

    private fun cancelUploadingToS3() {
        s3FileUploader.cancel(transferObserver.id)
    }

    private fun deleteRecordedFile() {
        recordedVideoFile.delete()
    }

    override fun onFileUploadSuccess() {
        deleteRecordedFile()
        // The progress notification stays until the patch answers, so its error can replace it.
        // The latch is released only after the patch call finishes, not here, so the service stays
        // alive while the exercise result is updated.
        patchExerciseResult()
    }

    /**
     * The error path releases the latch directly, since no patch call follows a failed upload.
     */
    override fun onFileUploadError(e: Throwable) {
        notifyFileUploadErrorNotification()
        cancelUploadingToS3()
        deleteRecordedFile()
        countDownLatch.countDown()
    }

    /**
     * Reads the key from the uploader after completion, and the !! throws if the uploader holds
     * none. Subscribing, observing and unsubscribing all use the injected executor, and the latch
     * is released only from the two result callbacks.
     */
    private fun patchExerciseResult() {
        this.patientRemoteDataSource
                .patchExerciseResult(exerciseResultId, s3FileUploader.s3UploadKey!!)
                .subscribeOn(Schedulers.from(threadExecutor))
                .unsubscribeOn(Schedulers.from(threadExecutor))
                .observeOn(Schedulers.from(threadExecutor))
                .subscribe(::onPatchExerciseResultNext, ::onPatchExerciseResultError)
    }

    internal fun onPatchExerciseResultNext(response: ExerciseResultResponse) {
        // Clears the progress notification only after the patch succeeds.
        cancelFileUploadNotification() // clear the previous notification if there was other action with progress
        countDownLatch.countDown()
    }

    internal fun onPatchExerciseResultError(e: Throwable) {
        // Shows the error notification while leaving the upload file already deleted, then
        // releases the waiting thread.
        notifyFileUploadErrorNotification()
        countDownLatch.countDown()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    companion object {

        const val INTENT_KEY_EXERCISE_RESULT_ID = "com.valnetro.android.patient.INTENT_KEY_EXERCISE_RESULT_ID"
        const val INTENT_KEY_RECORDED_VIDEO_FIlE = "com.valnetro.android.patient.INTENT_KEY_RECORDED_VIDEO_FIlE"
        const val INTENT_KEY_UPLOAD_TOKEN = "com.valnetro.android.patient.INTENT_KEY_UPLOAD_TOKEN"

        /**
         * A single countDown from any terminal path releases onHandleIntent.
         */
        private const val COUNT_DOWN_NUM = 1
    }

}
