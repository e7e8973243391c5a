/*
 * Shows the screen before an exercise starts: the required equipment, a preview video with a
 * separate audio track and thumbnail, and buttons to start, skip or abort, open settings and open
 * instructions. onCreateView inflates the binding, wires throttled click streams, injects
 * dependencies and reads the ExerciseConfig argument. onActivityCreated then builds the view
 * model, whose LiveData pushes the config back into setExerciseConfig; that fills the equipment
 * list and prepares the video only while the player is unprepared. Settings picked in a dialog are
 * kept in fields and handed, with the exercise index, to ExerciseExecutionFragment once a
 * countdown dialog finishes. The player's playing flag and position are saved with the instance
 * state and reapplied after the next preparation.
 */
package com.valnetro.android.patient.exerciseexec

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.R
import com.valnetro.android.patient.core.ui.RequestedOrientation
import com.valnetro.android.patient.core.video.VideoAndAudioPlayer
import com.valnetro.android.patient.data.ExerciseConfig
import com.valnetro.android.patient.databinding.FragmentExerciseInfoBinding
import com.valnetro.android.patient.exercisecountdown.ExerciseCountdownFragment
import com.valnetro.android.patient.exerciseexecution.ExerciseExecutionFragment
import com.valnetro.android.patient.exercisepreview.ExercisePreviewUIHelper
import com.valnetro.android.patient.exercisesettings.ExerciseSettingsFragment
import com.valnetro.android.patient.healthcheck.PatientHealthCheckDialog
import com.valnetro.android.patient.skipdialog.SkipDialog
import com.valnetro.android.patient.todaysactivities.TodaysActivitiesActivity
import com.valnetro.android.patient.utils.visible
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.jakewharton.rxbinding2.view.RxView
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.android.parcel.Parcelize

/**
 * Implements ExerciseInfoContract.View, so the LiveData observer, the thumbnail target and the
 * player listener call back through that interface rather than through this class directly.
 */
class ExerciseInfoFragment : Fragment(), ExerciseInfoContract.View, RequestedOrientation {

    /**
     * Injected by initializeInjector during onCreateView, so it must not be touched before
     * onCreateView has run.
     */
    @Inject lateinit var exercisePreviewUiHelper: ExercisePreviewUIHelper

    @Inject lateinit var videoAndAudioPlayer: VideoAndAudioPlayer

    /**
     * Assigned only in onActivityCreated; onResume reads it and relies on that callback having
     * come first.
     */
    private lateinit var viewModel: ExerciseInfoViewModel

    /**
     * Holds the four click subscriptions made in onCreateView; they are cleared in onDestroyView
     * so none outlives the view they observe.
     */
    private val disposables = CompositeDisposable()

    /**
     * Starts at normal speed and is overwritten only by the settings dialog callback; it is read
     * when the execution fragment is created.
     */
    private var exerciseSpeed = 1.0f

    /**
     * Like mirrorEnabled, it stays false until the settings dialog reports a choice.
     */
    private var recordEnabled = false

    private var mirrorEnabled = false

    /**
     * The countdown fragment receives only a WeakReference to this lambda, so this field is the
     * strong reference that keeps it alive until the countdown ends.
     */
    private var countdownCallback: ((ExerciseCountdownFragment) -> Unit)? = null

    /**
     * Filled from the saved state in onCreateView and consumed, then reset to null, by
     * prepareVideo, so a restored position is applied only once.
     */
    private var playerState: PlayerState? = null

    private lateinit var binding: FragmentExerciseInfoBinding

    /**
     * Lazy and reading arguments with !!, so it throws if the fragment was built without the
     * bundle that newInstance sets.
     */
    internal val isSingleExercise: Boolean
            by lazy { arguments!!.getBoolean(ARGUMENT_KEY_IS_SINGLE_EXERCISE) }

    /**
     * Set from the arguments in initializeData; it is this copy, not the view model value, that
     * the click handlers, settings and execution fragment use.
     */
    private lateinit var exerciseConfig: ExerciseConfig

    @SuppressLint("CheckResult")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_exercise_info, container, false)

        // Exposes this fragment to the layout's binding expressions under the variable named view.
        binding.setView(this)

        binding.skipButton.text = resources
                .getString(if (isSingleExercise) R.string.button_abort else R.string.button_skip)

        // Each stream uses throttleFirst over two seconds: the first tap passes and further taps
        // within that window are dropped, so a double tap cannot open two countdowns or dialogs.
        // throttleFirst emits on a computation thread, hence the hop back to the main thread.
        disposables.addAll(
            RxView.clicks(binding.root.findViewById<View>(R.id.start_button))
                    .throttleFirst(2L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        onStartPressed()
                    },

            RxView.clicks(binding.root.findViewById<View>(R.id.skip_button))
                    .throttleFirst(2L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // Pause the video before handling the skip.
                        binding.videoView.player?.playWhenReady = false

                        // Hard cast; the fragment only works when hosted by
                        // ExerciseExecutionActivity.
                        val activity = activity as ExerciseExecutionActivity

                        if (isSingleExercise) {
                            // In case of a single exercise execution, just go back.
                            activity.onBackPressed()
                        } else {
                            if (activity.getExercisesLeft(exerciseConfig) > 0) {
                                // In case this isn't the last exercise of all exercises left to do,
                                // show the skip exercise dialog

                                val dialog = SkipDialog.create(SkipDialog.Mode.SKIP_EXERCISE, {
                                    // go to next exercise when pressing confirm button
                                    activity.switchToNextExercise(exerciseConfig)
                                })

                                // fragmentManager is null while detached, in which case the dialog
                                // is simply not shown.
                                fragmentManager?.let { fManager ->
                                    dialog.show(fManager, "skip_dialog")
                                }
                            } else {
                                // In case this is the last exercise, show the exit training dialog.
                                // When the user confirms, go back to today's activities.

                                val dialog = SkipDialog.create(SkipDialog.Mode.EXIT_TRAINING, {
                                    val intent = Intent(context, TodaysActivitiesActivity::class.java)
                                    // CLEAR_TOP removes the activities above an existing
                                    // TodaysActivitiesActivity, so confirming returns to that
                                    // screen instead of stacking a new one on the training.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                                            Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    activity.startActivity(intent)
                                })

                                fragmentManager?.let { fManager ->
                                    dialog.show(fManager, "skip_dialog")
                                }
                            }
                        }
                    },

            RxView.clicks(binding.settingsButton).throttleFirst(2L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        openSettings()
                    },

            RxView.clicks(binding.instructionButton).throttleFirst(2L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        showInstructionDialog()
                    }
        )

        // Both calls must happen here, before onActivityCreated, which needs the injected helper
        // and the parsed exerciseConfig.
        initializeInjector()
        initializeData()

        // The skip button always shows: for a single exercise it aborts, and after the last
        // exercise it offers to exit the training.
        binding.skipButton.visible()

        // Only the player snapshot is restored; it is applied later, after the video has been
        // prepared.
        if (savedInstanceState != null) {
            if (savedInstanceState.keySet().contains(STATE_PLAYER_PROGRESS)) {
                playerState = savedInstanceState.getParcelable(STATE_PLAYER_PROGRESS)
            }
        }

        return binding.root
    }

    /**
     * Builds the callback that swaps content_frame to the execution fragment with the settings
     * current at that moment, then shows the countdown dialog that triggers it.
     */
    private fun onStartPressed() {
        countdownCallback = {
            fragmentManager!!.beginTransaction()
                    .replace(R.id.content_frame,
                            ExerciseExecutionFragment.newInstance(
                                    exerciseConfig = exerciseConfig,
                                    exerciseSpeed = exerciseSpeed,
                                    index = arguments!!
                                            .getInt(ARGUMENT_KEY_EXERCISE_INDEX),
                                    mirrorEnabled = mirrorEnabled,
                                    recordEnabled = recordEnabled,
                                    isSingleExercise = isSingleExercise))
                    .commit()
        }

        // Appending System.nanoTime gives each countdown dialog a distinct fragment tag.
        ExerciseCountdownFragment.createInstance(WeakReference(countdownCallback!!))
        .show(childFragmentManager, javaClass.simpleName + System.nanoTime())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The helper decides from the config and the current time whether the health check is due;
        // the dialog is attached to the activity's fragment manager, not to this fragment.
        if (exercisePreviewUiHelper.needToShowPatientHealthCheckDialog(exerciseConfig, Date(System.currentTimeMillis()))) {
            PatientHealthCheckDialog.newInstance().show(activity!!.supportFragmentManager, "health_check")
        }

        initializeViewModel()
    }

    private fun initializeInjector() {
        activity!!.application
                .let { (it as PatientApplication).applicationComponent }
                .inject(this)
    }

    private fun initializeData() {
        exerciseConfig = arguments!!.getParcelable<ExerciseConfig>(ARGUMENT_KEY_EXERCISE_CONFIG)!!
    }

    /**
     * ViewModelProviders.of(this) returns the same view model across configuration changes. The
     * observer is registered before the argument config is set, so the pushed value reaches
     * setExerciseConfig once the fragment is started.
     */
    private fun initializeViewModel() {
        viewModel = ViewModelProviders.of(this)
                .get(ExerciseInfoViewModel::class.java)
                .also { it.exerciseConfig.observe(this, ExerciseConfigObserver(this)) }
                .also { it.setExerciseConfig(exerciseConfig) }
    }

    /**
     * Re-applies the latest config on every resume. setExerciseConfig can therefore run both from
     * here and from the observer, which is why the equipment list is cleared first and the video
     * is prepared only once.
     */
    override fun onResume() {
        super.onResume()

        viewModel.exerciseConfig.value?.let {
            setExerciseConfig(it)
        }
    }

    /**
     * Rebinds the config and redraws the equipment. Video preparation happens only for configs
     * with an mp4 and only while the shared player has not been prepared yet.
     */
    override fun setExerciseConfig(exerciseConfig: ExerciseConfig) {
        binding.exerciseConfig = exerciseConfig
        inflateEquipment(exerciseConfig.requiredEquipment)

        if (exerciseConfig.hasMp4()) {
            if (!videoAndAudioPlayer.isPrepared) {
                videoAndAudioPlayer.isPlaying
                prepareVideo(exerciseConfig)
            }
        }
    }

    override fun onSettingsClicked() {
        openSettings()
    }

    /**
     * A null LiveData value would throw at the !! below.
     */
    class ExerciseConfigObserver(private val view: ExerciseInfoContract.View)
        : Observer<ExerciseConfig> {

        override fun onChanged(t: ExerciseConfig?) {
            view.setExerciseConfig(t!!)
        }

    }

    /**
     * The callback only updates the three fields. Changes take effect the next time start is
     * pressed, because the execution fragment is built from these fields in onStartPressed.
     */
    private fun openSettings() {
        ExerciseSettingsFragment.createInstance(
                exerciseConfig, exerciseSpeed, mirrorEnabled, recordEnabled) { settings, speed ->
                    this@ExerciseInfoFragment.exerciseSpeed = speed
                    this@ExerciseInfoFragment.recordEnabled = settings.recordEnabled
                    this@ExerciseInfoFragment.mirrorEnabled = settings.mirrorEnabled
                }
                .show(activity!!.supportFragmentManager, "SETTINGS${System.nanoTime()}")
    }

    /**
     * The player is released with the fragment itself, not with its view, so it is still held
     * while the view is recreated.
     */
    override fun onDestroy() {
        videoAndAudioPlayer.release()
        super.onDestroy()
    }

    /**
     * clear disposes the subscriptions but leaves the CompositeDisposable reusable, which
     * onCreateView needs when the view is inflated again.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Redraws one row per equipment name, or a single "none" row when the list is empty. It then
     * grows the info layout when the rows exceed its fixed height: for example, three items at 40
     * px each need 120 px, and if the minimum is 100 px the height becomes 120 px plus the offset
     * dimension. Otherwise the params are reassigned unchanged.
     */
    override fun inflateEquipment(data: Collection<String>) {
        // In case the layout was not inflated in time, we have to expect that the view could be null
        val view = view ?: return

        val equipmentListLayout = view.findViewById<LinearLayout>(R.id.equipment_list_layout)
        // Removes the rows from earlier calls so repeated calls do not duplicate entries.
        equipmentListLayout.removeAllViewsInLayout()

        if (data.isNotEmpty()) {
            data.map {
                drawItem(it, equipmentListLayout)
            }
        } else {
            drawItem(resources.getString(R.string.equipment_none),
                    equipmentListLayout)
        }

        // The [exercise_info_layout] has a fix layout height, so when a list of equipment is required that
        // is longer than the layout height, we have to stretch it to make each equipment entry visible
        view.findViewById<ViewGroup>(R.id.exercise_info_layout).let {
            var layoutParams = it.layoutParams
            // Counts the entries of the fragment's exerciseConfig, not the data parameter.
            val heightNeeded = exerciseConfig.requiredEquipment.size *
                    it.resources.getDimensionPixelSize(R.dimen.equipment_fragment_item_height)
            val minHeightRequired = it.resources
                    .getDimensionPixelSize(R.dimen.equipment_fragment_info_height)

            if (heightNeeded > minHeightRequired) {
                layoutParams.height = heightNeeded +
                        it.resources.getDimensionPixelSize(R.dimen.equipment_fragment_info_offset)
            }

            it.layoutParams = layoutParams
        }
    }

    /**
     * Inflates without a parent, so the row gets no layout params from the inflater; the text
     * view's params are therefore set explicitly, with the item-height dimension as height and
     * margin_xsmall as bottom margin.
     */
    private fun drawItem(item: String, layout: LinearLayout) {
        val equipmentView = LayoutInflater.from(view!!.context)
                .inflate(R.layout.view_equipment, null, false)
        val itemView = equipmentView.findViewById<TextView>(R.id.equipment_name_text)
        itemView.text = item
        val lps = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                itemView.resources.getDimensionPixelSize(R.dimen.equipment_fragment_item_height))
        lps.setMargins(0, 0, 0, itemView.resources
                .getDimensionPixelSize(R.dimen.margin_xsmall))
        itemView.layoutParams = lps
        layout.addView(equipmentView)
    }

    /**
     * Attaches a state listener and the player to the view, then prepares the mp4 together with an
     * audio URL. The localised audio is preferred, then the first entry of audioUrls, else null.
     * The mp4 !! relies on the caller having checked hasMp4.
     */
    private fun prepareVideo(exerciseConfig: ExerciseConfig) {
        setThumbnailIfNeeded(exerciseConfig)

        with(videoAndAudioPlayer) {
            addListener(VideoPlayerEventListener(this@ExerciseInfoFragment))

            binding.videoView.player = videoPlayer

            val audioFileUrl = exerciseConfig.localisedAudio ?: exerciseConfig.audioUrls?.firstOrNull()

            prepare(exerciseConfig.videoUrls!!.mp4!!, audioFileUrl)

            // Both null and empty audio URLs lead to the notice, after prepare has already been
            // called.
            if (audioFileUrl.isNullOrEmpty()) {
                showNoAudioAvailableDialog()
            }

            // In case a player state was restored, apply the saved playing state and
            // position after preparation.
            this@ExerciseInfoFragment.playerState?.let {
                isPlaying = it.isPlaying
                progress = it.position
                this@ExerciseInfoFragment.playerState = null
            }
        }
    }

    /**
     * Returns without loading when there is no thumbnail; otherwise Picasso delivers the result to
     * ThumbnailTarget.
     */
    private fun setThumbnailIfNeeded(exerciseConfig: ExerciseConfig) {
        if (!exerciseConfig.hasThumbnail()) {
            return
        }

        Picasso.get()
                .load(exerciseConfig.videoUrls!!.thumb)
                .into(ThumbnailTarget(this))
    }

    override fun setUseArtwork(useArtwork: Boolean) {
        binding.videoView.setUseArtwork(useArtwork)
    }

    override fun setDefaultArtworkOfVideoView(bitmap: Bitmap) {
        binding.videoView.setDefaultArtwork(bitmap)
    }

    override fun setVideoLoading(isLoading: Boolean) {
        binding.isVideoLoading = isLoading
    }

    override fun onInstructionClicked() {
        showInstructionDialog()
    }

    private fun showInstructionDialog() {
        startActivity(
                InstructionsActivity.create(requireContext(), exerciseConfig)
        )
    }

    /**
     * Snapshots the shared player's playing flag and progress so a recreated fragment can resume
     * from the same point.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(STATE_PLAYER_PROGRESS,
                PlayerState(videoAndAudioPlayer.isPlaying, videoAndAudioPlayer.progress))
    }

    /**
     * Switches artwork on with the loaded bitmap, and off when the load fails or yields no bitmap.
     */
    class ThumbnailTarget(
            private val view: ExerciseInfoContract.View) : Target {

        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}

        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
            if (bitmap != null) {
                view.setUseArtwork(true)
                view.setDefaultArtworkOfVideoView(bitmap)
            } else {
                view.setUseArtwork(false)
            }
        }

        override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
            view.setUseArtwork(false)
        }

    }

    /**
     * Only state changes are handled: every state other than STATE_READY, such as buffering, idle
     * or ended, shows the loading indicator.
     */
    class VideoPlayerEventListener(private val view: ExerciseInfoContract.View)
        : Player.EventListener {

        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        }

        override fun onSeekProcessed() {
        }

        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        }

        override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            val isLoading = playbackState != Player.STATE_READY
            view.setVideoLoading(isLoading)
        }

        override fun onLoadingChanged(isLoading: Boolean) {
        }

        override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {
        }

        override fun onPlayerError(error: ExoPlaybackException) {
        }

        override fun onPositionDiscontinuity(reason: Int) {
        }

        override fun onRepeatModeChanged(repeatMode: Int) {
        }
    }

    /**
     * Does nothing while the fragment is detached and fragmentManager is null.
     */
    private fun showNoAudioAvailableDialog() {
        fragmentManager?.let {
            NoAudioAvailableDialog.newInstance(this)
                    .show(it, FRAGMENT_TAG_NO_AUDIO_AVAILABLE_DIALOG)
        }
    }

    /**
     * A plain notice whose OK button only dismisses it.
     */
    class NoAudioAvailableDialog : DialogFragment() {
        companion object {
            fun newInstance(fragment: ExerciseInfoFragment) = NoAudioAvailableDialog().apply {
                setTargetFragment(fragment, 0)
            }
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            return AlertDialog.Builder(activity!!)
                    .setMessage(R.string.dialog_message_no_audio_available)
                    .setPositiveButton(android.R.string.ok, null)
                    .create()
        }
    }

    /**
     * Lets the sensor choose the orientation, so rotation recreates the view and exercises the
     * saved player state.
     */
    override fun getRequestedOrientation() = ActivityInfo.SCREEN_ORIENTATION_SENSOR

    /**
     * Parcelable so it can be stored in the instance state Bundle under STATE_PLAYER_PROGRESS.
     */
    @Parcelize
    data class PlayerState(val isPlaying: Boolean, val position: Long) : Parcelable

    companion object {

        private const val STATE_PLAYER_PROGRESS = "STATE_PLAYER_PROGRESS"
        const val FRAGMENT_TAG_EXERCISE_INFO = "com.valnetro.android.patient.FRAGMENT_TAG_EXERCISE_INFO"
        private const val FRAGMENT_TAG_NO_AUDIO_AVAILABLE_DIALOG =
                "com.valnetro.android.patient.FRAGMENT_TAG_NO_AUDIO_AVAILABLE_DIALOG"

        private const val ARGUMENT_KEY_EXERCISE_CONFIG = "com.valnetro.android.patient.ARGUMENT_KEY_EXERCISE_CONFIG"
        private const val ARGUMENT_KEY_EXERCISE_INDEX = "ARGUMENT_KEY_EXERCISE_INDEX"
        private const val ARGUMENT_KEY_IS_SINGLE_EXERCISE = "ARGUMENT_KEY_IS_SINGLE_EXERCISE"

        /**
         * Stores all three arguments that the fragment later reads with !!, so creating it any
         * other way leads to crashes in onCreateView or on start.
         */
        fun newInstance(
                exerciseConfig: ExerciseConfig,
                exerciseIndex: Int,
                isSingleExercise: Boolean) = ExerciseInfoFragment().apply {

            arguments = Bundle().apply {
                putParcelable(ARGUMENT_KEY_EXERCISE_CONFIG, exerciseConfig)
                putInt(ARGUMENT_KEY_EXERCISE_INDEX, exerciseIndex)
                putBoolean(ARGUMENT_KEY_IS_SINGLE_EXERCISE, isSingleExercise)
            }
        }
    }

}
