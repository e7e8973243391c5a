/*
 * Drives the countdown from a 100 ms interval, deriving the remaining whole seconds from the time
 * elapsed since start and publishing the display text, speech text, get-ready visibility and
 * completion through relays. startCountdown is called from outside; ON_PAUSE stops the timer, and
 * an ON_RESUME after a start asks the view to dismiss.
 */
package com.valnetro.android.patient.exercisecountdown

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel

import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.R
import com.valnetro.android.patient.core.time.TimeUtil
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject
import javax.inject.Named

class ExerciseCountdownViewModel @Inject constructor(private val app: PatientApplication,
                                                     private val timeUtil: TimeUtil,
                                                     @Named("Background_Scheduler") private val backgroundScheduler: Scheduler,
                                                     @Named("Exercise_countdown_length") private val countdownLength: Long,
                                                     @Named("IS_COUNTDOWN") private val isCountdownMode: Boolean,
                                                     @Named("COUNTDOWN_LENGTH") private val customCountdownLength: Long) : ViewModel(), LifecycleObserver {

    val countdownText = BehaviorRelay.createDefault("")
    val textToSpeechRelay = PublishRelay.create<String>()
    val isGetReadyTextIsVisibleRelay = BehaviorRelay.createDefault(true)
    val dismissEventRelay = PublishRelay.create<Any>()
    val onCompletedRelay = BehaviorRelay.create<Boolean>()

    private val disposable = CompositeDisposable()
    /**
     * Zero means startCountdown has not run yet, which attach relies on.
     */
    private var startedAt: Long = 0

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun attach() {
        if (startedAt != 0.toLong()) {
            dismissScreen()
        }
    }

    fun startCountdown() {
        // Countdown mode uses the injected default length; pause mode uses the caller's custom
        // length.
        val countdownLength = if (isCountdownMode) countdownLength else customCountdownLength
        startedAt = timeUtil.getCurrentTimeInMillis()

        disposable.add(timeUtil.provideInterval(100)
                .observeOn(backgroundScheduler)
                .subscribe {
                    val progressMills = (timeUtil.getCurrentTimeInMillis() - startedAt)

                    // Once elapsed time passes the length, true is emitted on every tick until the
                    // timer is cleared.
                    if (progressMills > countdownLength) {
                        onCompletedRelay.accept(true)
                    }

                    // With 3000 ms: at 1250 ms elapsed timeLeft is 1750 and the text is "1"; at
                    // 2100 ms it is 900, so the go text shows and stays as timeLeft turns
                    // negative.
                    val timeLeft = (countdownLength - progressMills)
                    val isGoText = timeLeft < 1000
                    val textToUpdate = when {
                        isGoText -> app.resources.getString(R.string.exercise_countdown_go_text)
                        else -> "" + timeLeft / 1000
                    }

                    countdownText.accept(textToUpdate)
                    if (isCountdownMode) {
                        if (textToUpdate.toIntOrNull() != null) {
                            textToSpeechRelay.accept(textToUpdate)
                        }
                    } else {
                        // Elvis binds tighter than <=, so the go text maps to 1000 and is never
                        // spoken; pause mode voices only 8 down to 1, while countdown mode voices
                        // every number.
                        if (textToUpdate.toIntOrNull() ?: 1000 <= 8) {
                            textToSpeechRelay.accept(textToUpdate)
                        }
                    }

                    // The get-ready text hides exactly when the go text appears.
                    isGetReadyTextIsVisibleRelay.accept(!isGoText)
                }
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun detach() {
        disposable.clear()
    }

    private fun dismissScreen() {
        dismissEventRelay.accept(0)
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }
}
