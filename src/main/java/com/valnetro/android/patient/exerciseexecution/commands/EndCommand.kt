/*
 * Ends an exercise run. It emits progress and pause actions and stops the video. When this
 * exercise day was not submitted before, it posts the result, and if a video was recorded it
 * uploads the video and patches the result with the uploaded file's key. A coroutine on the IO
 * dispatcher does this work and feeds a channel, which is exposed as an Observable; disposing the
 * Observable cancels the coroutine. The steps depend on one another: posting returns the upload
 * token and the result id that the upload and the patch need.
 */
package com.valnetro.android.patient.exerciseexecution.commands

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.core.util.toSingleDeferred
import com.valnetro.android.patient.data.ExerciseResult
import com.valnetro.android.patient.data.ExerciseResultResponse
import com.valnetro.android.patient.data.UploadToken
import com.valnetro.android.patient.exerciseexecution.ExerciseExecutionViewModel
import com.valnetro.android.patient.exerciseexecution.actions.EndAction
import com.valnetro.android.patient.exerciseexecution.actions.ErrorAction
import com.valnetro.android.patient.exerciseexecution.actions.PauseAction
import com.valnetro.android.patient.exerciseexecution.actions.RemoveProgressAction
import com.valnetro.android.patient.exerciseexecution.actions.ShowProgressAction
import com.valnetro.android.patient.exerciseexecution.states.BaseExecutionState
import com.valnetro.android.patient.exerciseexecution.states.RepetitionsExerciseState
import com.valnetro.android.patient.exerciseexecution.states.TimeExecutionState
import com.valnetro.android.patient.file.S3FileUploader
import com.groupon.grox.Action
import com.groupon.grox.commands.rxjava2.Command
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import java.io.File
import java.util.Date
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.rx2.asObservable

/**
 * abortExercise sets the posted round count and which of the two dates is filled. A null videoFile
 * posts withFile as false and skips the upload and the patch.
 */
class EndCommand(
    private val viewModel: ExerciseExecutionViewModel,
    private val abortExercise: Boolean,
    private val videoFile: File? = null
) : Command<BaseExecutionState>, CoroutineScope {

    @Inject
    lateinit var fileUploader: S3FileUploader

    init {
        // Field injection runs during construction, so fileUploader is set before actions() can
        // use it.
        PatientApplication.instance.applicationComponent.inject(this)
    }

    /**
     * The context holds no Job, so each launched coroutine is cancelled only through the job kept
     * in actions().
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO

    override fun actions(): Observable<out Action<BaseExecutionState>> {
        // The channel has no buffer, so each send waits for the Observable side to take the
        // action, and actions arrive in the order they were sent.
        val channel = Channel<Action<BaseExecutionState>>()
        val job = launch {
            try {
                channel.send(ShowProgressAction())
                channel.send(PauseAction())
                viewModel.stopVideo()
                delay(400)
                val persistedConfigId = viewModel.retrievePersistedConfigId()
                // A result is posted only when this exercise day (its config's distinctKey) differs
                // from the one last persisted, so a repeated end of the same day skips posting and
                // uploading, while a later session or day of the same config is posted.
                if (persistedConfigId != viewModel.exerciseConfig.distinctKey) {
                    // A failed post sends an ErrorAction and leaves the coroutine early, so
                    // RemoveProgressAction and EndAction are not sent. The finally block still
                    // closes the channel.
                    val uploadPayload = try {
                        uploadResult(videoFile != null, {
                            // This runs only after the post succeeds, so a failed post leaves the
                            // day unsubmitted and a later end tries again.
                            viewModel.persistSubmittedConfigId(viewModel.exerciseConfig.distinctKey)
                        })
                    } catch (e: Exception) {
                        channel.send(ErrorAction())
                        return@launch
                    }
                    videoFile?.let {
                        // Any failure except an HttpException is retried every second; an
                        // HttpException escapes to the outer catch, which sends an ErrorAction.
                        val fileId = repeatIfFail({
                            uploadFile(uploadPayload.uploadToken, it)
                        }, { it is HttpException })
                        // No error handler is passed, so the patch retries every second on any
                        // failure, HTTP errors included.
                        repeatIfFail({
                            viewModel.api.patchExerciseResult(
                                uploadPayload.id,
                                fileId
                            ).subscribeOn(Schedulers.io()).toSingleDeferred().await()
                        })
                    }
                }
                channel.send(RemoveProgressAction())
                channel.send(EndAction())
            } catch (e: Exception) {
                e.printStackTrace()
                channel.send(ErrorAction())
            } finally {
                // Closing the channel completes the Observable on every path.
                channel.close()
            }
        }
        // Disposing the Observable cancels the job, which stops any pending delay, await or retry
        // loop.
        return channel.asObservable(coroutineContext).doOnDispose { job.cancel() }
    }

    // Retries the block every second until it succeeds or the error handler asks to rethrow.
    private suspend fun <T> repeatIfFail(
        block: suspend () -> T,
        errorHandler: ((Throwable) -> Boolean)? = null
    ): T {
        while (true) {
            try {
                return block()
            } catch (e: Exception) {
                // When there is no handler, or the handler returns false, the error is logged and
                // the block runs again after one second. A failure that keeps happening therefore
                // repeats forever.
                errorHandler?.invoke(e)?.let {
                    if (it) {
                        throw e
                    }
                }
                e.printStackTrace()
                delay(1000)
            }
        }
    }

    private suspend fun uploadResult(
        withFile: Boolean,
        postExecutionPersistence: () -> Unit
    ): ExerciseResultResponse {
        // For example, sets = 2 posts 3 rounds when the exercise finished and 2 when it was
        // aborted. Any other state throws, and the caller turns that into an ErrorAction.
        val rounds = when (val state = viewModel.store.state) {
            // sets is zero-based: a finished exercise counts its last set in, an aborted one posts
            // the sets it completed.
            is RepetitionsExerciseState -> if (abortExercise) state.sets else state.sets + 1
            is TimeExecutionState -> 1
            else -> throw RuntimeException()
        }
        // Exactly one of the two dates gets the current time: the first when the exercise
        // finished, the second when it was aborted.
        val resultObservable = viewModel.api.postExerciseResult(
            ExerciseResult(
                viewModel.exerciseConfig.id,
                viewModel.exerciseConfig.sessionNumber,
                rounds,
                withFile,
                1,
                viewModel.start,
                if (abortExercise) null else Date(System.currentTimeMillis()),
                if (abortExercise) Date(System.currentTimeMillis()) else null,
                null
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .toSingleDeferred()
        val exerciseResultResponse = resultObservable.await()
        // The result id is stored on the config before the persistence callback runs.
        viewModel.exerciseConfig.resultId = exerciseResultResponse.id
        postExecutionPersistence()
        return exerciseResultResponse
    }

    private suspend fun uploadFile(uploadToken: UploadToken, videoFile: File): String {
        // Suspends until the transfer listener resumes it. COMPLETED resumes with the observer's
        // key, which becomes the fileId for the patch, and onError resumes with the exception.
        return suspendCancellableCoroutine { cont ->
            val transferObserver = fileUploader.upload(uploadToken, videoFile)
            cont.invokeOnCancellation {
            }
            transferObserver.setTransferListener(object : TransferListener {
                override fun onProgressChanged(
                    id: Int,
                    bytesCurrent: Long,
                    bytesTotal: Long
                ) {
                }

                override fun onError(id: Int, ex: Exception?) {
                    ex?.let {
                        cont.resumeWithException(it)
                    }
                    ex?.printStackTrace()
                }

                override fun onStateChanged(id: Int, state: TransferState) {
                    if (state == TransferState.COMPLETED) {
                        cont.resume(transferObserver.key)
                    }
                }
            })
        }
    }
}
