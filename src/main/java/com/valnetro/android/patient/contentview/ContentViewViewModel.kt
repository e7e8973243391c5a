/*
 * Posts an ExerciseResult for a watched video and mirrors the upload in a Grox store of
 * ContentViewState. Both video callbacks launch coroutines on the main dispatcher under job, skip
 * inactive exercises, and call uploadVideoResult, which sends the result on the IO scheduler and
 * suspends until the first response. onVideoEnd raises isUploading around the upload, while
 * onVideoThresholdPassed marks wasUploaded after a successful one. setCurrentDateTime fixes the
 * start time once; if it was never called, the upload time is used instead.
 */
package com.valnetro.android.patient.contentview

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import com.valnetro.android.patient.data.ExerciseConfig
import com.valnetro.android.patient.data.ExerciseResult
import com.valnetro.android.patient.data.source.PatientDataSource
import com.groupon.grox.Store
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.awaitFirst
import timber.log.Timber

class ContentViewViewModel @Inject constructor(
    val exerciseConfig: ExerciseConfig,
    var api: PatientDataSource
) : ViewModel(), CoroutineScope, LifecycleObserver {
    /**
     * Parent of every coroutine launched here, since coroutineContext adds it to the main
     * dispatcher.
     */
    val job: Job = Job()
    val store: Store<ContentViewState> = Store(ContentViewState(isUploading = false))

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job


    fun onVideoEnd(){
        launch {
            try {
                // Inactive exercises are never saved, so isUploading is not raised and stays as it
                // was.
                if (!exerciseConfig.isActive) return@launch
                store.dispatch {
                    it.copy(isUploading = true)
                }

                // The inner catch makes sure isUploading is reset to false even when the upload
                // fails.
                try {
                    uploadVideoResult()

                } catch (e: Exception) {
                    e.printStackTrace()

                }

                store.dispatch {
                    it.copy(isUploading = false)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Each call uploads a new result, and wasUploaded is set only when uploadVideoResult returns
     * without throwing.
     */
    fun onVideoThresholdPassed() {
        launch {
            // Inactive exercises are never saved.
            if (!exerciseConfig.isActive) return@launch
            // An upload failure is logged and ends this coroutine before wasUploaded is set.
            try {
                uploadVideoResult()
            } catch (e: Exception) {
                e.printStackTrace()
                return@launch
            }
            store.dispatch {
                it.copy(isUploading = false, wasUploaded = true)
            }
        }
    }

    /**
     * Set once by whichever of setCurrentDateTime or uploadVideoResult runs first, then kept for
     * every later result.
     */
    private lateinit var startedTime: Date

    private suspend fun uploadVideoResult() {
        Timber.e("SamDebugVideo uploading VideoResults")

        // Falls back to the current time when setCurrentDateTime was never called
        if (!::startedTime.isInitialized) {
            startedTime = Calendar.getInstance().time
        }

        val exerciseResult = ExerciseResult(
            exerciseConfig.id,
            exerciseConfig.sessionNumber,
            1,
            false,
            0,
            startedTime,
            Calendar.getInstance().time,
            null,
            null
        )

        // awaitFirst throws if the call errors or completes without emitting, and both callers
        // catch that.
        api
            .postExerciseResult(exerciseResult)
            .subscribeOn(Schedulers.io())
            .awaitFirst()
    }

    /**
     * Only the first call records the time, so repeated calls keep the original start.
     */
    fun setCurrentDateTime() {
        if (!::startedTime.isInitialized) {
            startedTime = Calendar.getInstance().time
        }
    }
}
