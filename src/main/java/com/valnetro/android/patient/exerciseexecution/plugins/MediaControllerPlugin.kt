/*
 * Lifecycle observer that owns one ExoPlayer for the loop video. onCreate builds, prepares and
 * attaches the player. onResume subscribes to the store and starts a progress poll on the main
 * looper; onPause undoes both and pauses. onDestroy detaches and releases the player. Every step
 * after onCreate checks player for null, because onCreate leaves it null when there is no loop
 * URL.
 */
package com.valnetro.android.patient.exerciseexecution.plugins

import android.app.Activity
import android.net.Uri
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.valnetro.android.patient.data.ExerciseConfig
import com.valnetro.android.patient.exerciseexecution.ExerciseExecutionViewModel
import com.valnetro.android.patient.exerciseexecution.states.BaseExecutionState
import com.valnetro.android.patient.exerciseexecution.states.RepetitionsExerciseState
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.groupon.grox.rxjava2.RxStores

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject
import javax.inject.Named

/**
 * Plays the exercise's loop video over and over at the chosen speed. Each completed loop is
 * reported to the view model (one repetition), and so is the position within the loop (0..1).
 * Playback follows the running state of the store: it plays while RUNNING and stops while PAUSED.
 */
class MediaControllerPlugin @Inject constructor(
  private val exoPlayer: PlayerView,
  private val activity: Activity,
  private val viewModel: ExerciseExecutionViewModel,
  private val exerciseConfig: ExerciseConfig,
  @Named("EXERCISE_SPEED") private val exerciseSpeed: Float
) : LifecycleObserver {

  private var player: SimpleExoPlayer? = null
  /**
   * Cleared rather than disposed on pause, so the same container can take the new subscription on
   * the next resume.
   */
  private val disposables = CompositeDisposable()
  private val handler = Handler(Looper.getMainLooper())

  private val loopListener = object : Player.EventListener {
    override fun onPositionDiscontinuity(reason: Int) {
      // The single clip repeats, so an automatic transition is the end of one loop.
      if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
        viewModel.onVideoLoop()
      }
    }
  }

  private val progressReporter = object : Runnable {
    override fun run() {
      reportProgress()
      // Reschedules itself, so it repeats every PROGRESS_INTERVAL_MS until onPause removes it; at
      // 100 ms that is ten reports a second.
      handler.postDelayed(this, PROGRESS_INTERVAL_MS)
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  fun onCreate() {
    // Without a loop URL no player is created, and the plugin does nothing for the rest of its
    // life.
    val loopUrl = exerciseConfig.videoUrls?.loop ?: return
    val newPlayer = ExoPlayerFactory.newSimpleInstance(activity, DefaultTrackSelector())
    newPlayer.repeatMode = Player.REPEAT_MODE_ONE
    // Speed 1.0 is normal playback; 0.5 plays each loop at half speed, so one repetition takes
    // twice as long.
    newPlayer.playbackParameters = PlaybackParameters(exerciseSpeed)
    newPlayer.addListener(loopListener)
    val dataSourceFactory = DefaultDataSourceFactory(activity, Util.getUserAgent(activity, activity.packageName))
    newPlayer.prepare(ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(loopUrl)))
    exoPlayer.useController = false
    exoPlayer.player = newPlayer
    player = newPlayer
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  fun onResume() {
    // A new subscription is made on each resume; onPause clears it, so only one is live at a time.
    disposables.add(RxStores.states(viewModel.store)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { follow(it) })
    handler.post(progressReporter)
  }

  private fun follow(state: BaseExecutionState) {
    // Plays only while RUNNING and not due to end; PAUSED, or RUNNING with shouldEnd set, stops
    // playback.
    player?.playWhenReady = state.runningState == BaseExecutionState.RunningState.RUNNING && !state.shouldEnd
  }

  private fun reportProgress() {
    val currentPlayer = player ?: return
    // Only repetition runs count the video; a timed run has its own clock.
    if (viewModel.store.state !is RepetitionsExerciseState || !currentPlayer.playWhenReady) return
    // ExoPlayer reports an unset, negative duration until the media is known, so the > 0 check
    // skips reports until then and avoids dividing by zero.
    val duration = currentPlayer.duration
    if (duration > 0) {
      // Position over duration as a fraction: 1,500 ms into a 3,000 ms loop reports 0.5. coerceIn
      // keeps the value within 0..1 even if the position runs past the duration.
      viewModel.onVideoProgressChange((currentPlayer.currentPosition.toDouble() / duration).coerceIn(0.0, 1.0))
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  fun onPause() {
    handler.removeCallbacks(progressReporter)
    disposables.clear()
    player?.playWhenReady = false
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun onDestroy() {
    // Detach from the view first, so the view no longer refers to a player that is about to be
    // released.
    exoPlayer.player = null
    player?.removeListener(loopListener)
    player?.release()
    player = null
  }

  companion object {
    private const val PROGRESS_INTERVAL_MS = 100L
  }
}
