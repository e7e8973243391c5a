/*
 * Runs one exercise session through a Grox Store. The constructor picks a restored or fresh state,
 * and the store sends every new state to onStateChange and then to exerciseFilter. User events
 * such as skip, pause, loop and video progress, plus the fragment's pause, become actions. The
 * command objects build these actions, which are dispatched on the main thread. For time-based
 * exercises a 200 ms timer runs only while the state is RUNNING, and each tick dispatches
 * TimerTickCommand actions. The persist helper saves the submitted config id, and finish clears
 * it.
 */
package com.valnetro.android.patient.exerciseexecution

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.valnetro.android.patient.core.viewModel.BaseViewModel
import com.valnetro.android.patient.data.ExerciseConfig
import com.valnetro.android.patient.data.source.PatientDataSource
import com.valnetro.android.patient.exerciseexecution.actions.PauseAction
import com.valnetro.android.patient.exerciseexecution.actions.VideoProgressChangedAction
import com.valnetro.android.patient.exerciseexecution.commands.EndCommand
import com.valnetro.android.patient.exerciseexecution.commands.OnLoopCommand
import com.valnetro.android.patient.exerciseexecution.commands.StartPauseCommand
import com.valnetro.android.patient.exerciseexecution.commands.TimerTickCommand
import com.valnetro.android.patient.exerciseexecution.persist.ExerciseExecutionPersistUtil
import com.valnetro.android.patient.exerciseexecution.states.BaseExecutionState
import com.valnetro.android.patient.exerciseexecution.states.RepetitionsExerciseState
import com.valnetro.android.patient.exerciseexecution.states.TimeExecutionState
import com.groupon.grox.Action
import com.groupon.grox.Store
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.TimeUnit

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

import timber.log.Timber

/**
 * ViewModel holding the Store (Grox)
 */
class ExerciseExecutionViewModel(
    val exerciseConfig: ExerciseConfig,
    initialState: BaseExecutionState?,
    private val exerciseExecutionPersistUtil: ExerciseExecutionPersistUtil,
    val api: PatientDataSource,
    val videoFile: File?
) : BaseViewModel(), LifecycleObserver {

    /**
     * A weak reference keeps the fragment from being held by the view model, so stopVideo just
     * skips the call once the fragment is gone or was never set.
     */
    var fragment: WeakReference<ExerciseExecutionFragment>? = null

    val disposables = CompositeDisposable()
    /**
     * Holds only the tick interval. Its size doubles as a "timer running" flag in onStateChange.
     */
    val timerDisposable = CompositeDisposable()

    /**
     * Relays every state change of the store
     */
    val exerciseFilter = PublishRelay.create<BaseExecutionState>()
    val store: Store<BaseExecutionState>
    var progress: Float = 0f

    init {
        // In unsynchronized runs the loop URL is replaced by mp4, or by original if mp4 is null.
        // Nothing changes if videoUrls is null.
        if (exerciseConfig.isNotSynchronizedExecution) {
            exerciseConfig.videoUrls?.loop =
                exerciseConfig.videoUrls?.mp4 ?: exerciseConfig.videoUrls?.original
        }
        val initialExerciseState = initialState ?: when (exerciseConfig.exerciseType) {
            "time_based" -> TimeExecutionState(
                System.nanoTime(), 0, BaseExecutionState.RunningState.RUNNING, 0f, "0",
                false, 0L, 0L, 0L, TimeExecutionState.ExecutionType.DURATION, false, false, false
            )
            "repetitions_and_sets" -> RepetitionsExerciseState(
                System.nanoTime(), BaseExecutionState.RunningState.RUNNING, 0f, "", 0, 0,
                false, false, 0.0, false, false
            )
            else -> TODO("Unknown kind")
        }
        // Subscribers run in this order, so the timer is started or stopped before exerciseFilter
        // emits the state.
        store = Store(initialExerciseState).apply {
            subscribe {
                onStateChange(it)
            }
            subscribe {
                exerciseFilter.accept(it)
            }
        }
    }

    var isExerciseFinished = false

    val start = Date()

    /**
     * The abort actions are built on the io scheduler and dispatched on the main thread, where the
     * store is used.
     */
    fun onSkipPressed() {
        EndCommand(
            viewModel = this,
            abortExercise = true,
            videoFile = videoFile
        ).actions()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { store.dispatch(it) }
    }

    fun onPausePressed() {
        // Passes the current running flag so the command can produce the opposite transition.
        val isRunning = store.state.runningState == BaseExecutionState.RunningState.RUNNING
        StartPauseCommand(isRunning)
            .actions()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { store.dispatch(it) }.let { bind(it) }
    }

    /**
     * Applies only to repetition states. A loop during a time-based exercise is ignored.
     */
    fun onVideoLoop() {
        (store.state as? RepetitionsExerciseState)?.let { state ->
            OnLoopCommand(state, exerciseConfig, this, videoFile)
                .actions()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The command's actions are cast unchecked so that the store accepts them.
                    @Suppress("UNCHECKED_CAST")
                    store.dispatch(it as Action<BaseExecutionState>)
                }
        }
    }

    private fun onStateChange(state: BaseExecutionState) {
        when (state) {
            is TimeExecutionState -> when (state.runningState) {
                BaseExecutionState.RunningState.RUNNING -> {
                    // Every RUNNING state change reaches this line. The empty check keeps it to a
                    // single interval instead of stacking one per state update.
                    if (timerDisposable.size() == 0) {
                        timerDisposable.add(Flowable.interval(200, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.computation())
                            .observeOn(AndroidSchedulers.mainThread())
                            .onBackpressureLatest()
                            .subscribe {
                                Timber.e("onStateChange tick ?   ")
                                val timeExercise = store.state as TimeExecutionState
                                // The tick index times 200 gives milliseconds since this interval
                                // started. For example, the fifth emission (it = 4) passes 800.
                                TimerTickCommand(timeExercise, exerciseConfig, it * 200, this)
                                    .actions()
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe { store.dispatch(it) }
                            })
                    }
                }
                BaseExecutionState.RunningState.PAUSED -> {
                    Timber.v("onStateChange pause  ")
                    // Clearing disposes the interval and empties the composite, so the next
                    // RUNNING state starts a new one whose count begins again at 0.
                    timerDisposable.clear()
                }
                else -> {
                }
            }
        }

    }

    /**
     * Suspends until the fragment's stopVideo has run on the main thread. It still resumes when no
     * fragment is attached.
     */
    suspend fun stopVideo() = suspendCancellableCoroutine<Unit> { continuation ->
        Observable.create<Boolean> {
            fragment?.get()?.stopVideo()
            it.onNext(true)
        }.subscribeOn(AndroidSchedulers.mainThread())
            .subscribe { continuation.resume(Unit) }
    }

    fun persistSubmittedConfigId(id: Long) {
        exerciseExecutionPersistUtil.persistSubmittedConfigId(id)
    }

    fun retrievePersistedConfigId(): Long {
        return exerciseExecutionPersistUtil.retrievePersistedConfigId()
    }

    /**
     * One action object is reused for every progress update. Its value is overwritten right before
     * each dispatch.
     */
    private var newVideoProgressBuffer = VideoProgressChangedAction(0.0)

    fun onVideoProgressChange(newProgress: Double) {
        newVideoProgressBuffer.newValue = newProgress
        store.dispatch(newVideoProgressBuffer)
    }

    /**
     * Marks the run as over and wipes the persisted data.
     */
    fun finish() {
        isExerciseFinished = true
        exerciseExecutionPersistUtil.clear()
    }

    /**
     * Fires only after this object has been added as an observer to the fragment's lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onFragmentPause() {
        store.dispatch(PauseAction())
    }

    /**
     * Clears both composites so bound work and the tick interval stop with the view model.
     */
    override fun onCleared() {
        disposables.clear()
        timerDisposable.clear()
        super.onCleared()
    }

    fun bind(disposable: Disposable) {
        disposables.add(disposable)
    }
}
