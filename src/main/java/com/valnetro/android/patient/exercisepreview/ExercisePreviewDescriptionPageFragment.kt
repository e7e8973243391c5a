/*
 * Shows the description page of an exercise preview. When layout receives an ExerciseConfig with
 * an MP4, it binds the config and attaches the injected player's video to the view. It also loads
 * a thumbnail through Picasso as the video artwork and prepares playback with a localised or first
 * listed audio URL. A VideoPlayerEventListener shows the error view on playback errors and records
 * in educationStartedAt when an education video first becomes ready while set to play; the pager
 * adapter reads that value. Injection in onCreate and inflation in onCreateView must both happen
 * before layout is called, and onPause and onDestroy pause and release the player.
 */
package com.valnetro.android.patient.exercisepreview

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.R
import com.valnetro.android.patient.core.video.VideoAndAudioPlayer
import com.valnetro.android.patient.data.ExerciseConfig
import com.valnetro.android.patient.databinding.FragmentExercisePreviewDescriptionPageBinding
import com.valnetro.android.patient.text.StringFormatter
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import java.util.Date
import javax.inject.Inject

class ExercisePreviewDescriptionPageFragment : ExerciseConfigPageFragment() {

    // Set when an education video first starts playing
    internal var educationStartedAt: Date? = null

    /**
     * Lateinit, so layout and VideoPlayerEventListener throw if they run before onCreateView has
     * inflated the view.
     */
    private lateinit var binding: FragmentExercisePreviewDescriptionPageBinding

    @Inject
    lateinit var stringFormatter: StringFormatter

    @Inject
    lateinit var videoAndAudioPlayer: VideoAndAudioPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needs the fragment attached to an activity, because activity!! throws otherwise; both
        // injected fields are unset until this returns, and onCreateView reads stringFormatter.
        initializeInjector()
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = FragmentExercisePreviewDescriptionPageBinding.inflate(inflater, container, false)
        // The layout formats its text through this formatter, so it is set before the view is
        // returned.
        binding.stringFormatter = stringFormatter
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Stops playback whenever the page leaves the foreground; nothing here resumes it on
        // onResume.
        videoAndAudioPlayer.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released with the fragment itself, not with its view, and must not be used
        // afterwards.
        videoAndAudioPlayer.release()
    }

    private fun initializeInjector() {
        val patientApplication = activity!!.application as PatientApplication
        patientApplication.applicationComponent.inject(this)
    }

    override fun layout(exerciseConfig: ExerciseConfig) {
        binding.exerciseConfig = exerciseConfig

        if (exerciseConfig.hasMp4()) {
            setThumbnail(exerciseConfig)
            // The listener holds this fragment so it can reach the binding and educationStartedAt.
            videoAndAudioPlayer.addListener(VideoPlayerEventListener(this))
            binding.videoView.player = videoAndAudioPlayer.videoPlayer
            // Falls back to the first audio URL, or null when audioUrls is null or empty; e.g.
            // localisedAudio null and audioUrls ["a", "b"] gives "a".
            val localizedAudio =
                    exerciseConfig.localisedAudio ?: exerciseConfig.audioUrls?.firstOrNull()
            // The !! assertions throw if videoUrls or its mp4 is null even though hasMp4 returned
            // true.
            videoAndAudioPlayer.prepare(exerciseConfig.videoUrls!!.mp4!!, localizedAudio)

            // Null and empty audio both count as missing; the video is still prepared and the
            // dialog only informs the user.
            if (localizedAudio.isNullOrEmpty()) {
                showNoAudioAvailableDialog()
            }
        } else {
            // INVISIBLE keeps the video view's space in the layout while the error view takes its
            // place.
            binding.videoView.visibility = View.INVISIBLE
            binding.videoErrorView.visibility = View.VISIBLE
        }
    }

    private fun showNoAudioAvailableDialog() {
        val dialog = NoAudioAvailableDialog.newInstance(this)
        // With no fragment manager, the fragment is detached and the dialog is skipped.
        fragmentManager?.let {
            dialog.show(it, FRAGMENT_TAG_NO_AUDIO_AVAILABLE_DIALOG)
        }
    }

    private fun setThumbnail(exerciseConfig: ExerciseConfig) {
        // Without a thumbnail the artwork settings of the video view are left as they are.
        if (!exerciseConfig.hasThumbnail()) {
            return
        }
        Picasso.get()
                .load(exerciseConfig.videoUrls!!.thumb)
                .into(ThumbnailTarget(binding))
    }

    class NoAudioAvailableDialog : DialogFragment() {

        companion object {
            fun newInstance(fragment: ExercisePreviewDescriptionPageFragment): NoAudioAvailableDialog {
                val noAudioAvailableDialog = NoAudioAvailableDialog()
                // Links the dialog to this page with request code 0.
                noAudioAvailableDialog.setTargetFragment(fragment, 0)
                return noAudioAvailableDialog
            }
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // The OK button has no listener, so tapping it only dismisses the dialog.
            return AlertDialog.Builder(activity!!)
                    .setMessage(R.string.dialog_message_no_audio_available)
                    .setPositiveButton(android.R.string.ok, null)
                    .create()
        }
    }

    class ThumbnailTarget(
            private val binding: FragmentExercisePreviewDescriptionPageBinding) : Target {

        /**
         * A null bitmap turns artwork off instead of keeping an older image.
         */
        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
            if (bitmap != null) {
                binding.videoView.useArtwork = true
                binding.videoView.setDefaultArtwork(bitmap)
            } else {
                binding.videoView.useArtwork = false
            }
        }

        override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
            binding.videoView.useArtwork = false
        }

        override fun onPrepareLoad(drawable: Drawable?) {}
    }

    class VideoPlayerEventListener(
            private val fragment: ExercisePreviewDescriptionPageFragment) : Player.EventListener {

        /**
         * Any playback error swaps in the error view, the same as the no-MP4 branch of layout.
         */
        override fun onPlayerError(error: ExoPlaybackException) {
            fragment.binding.videoView.visibility = View.INVISIBLE
            fragment.binding.videoErrorView.visibility = View.VISIBLE
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            // Only ready-and-set-to-play counts as playing; buffering, paused or ended states are
            // ignored.
            if (playWhenReady && playbackState == Player.STATE_READY) {
                val exerciseConfig = fragment.binding.exerciseConfig!!
                // The null check keeps the first start, so a pause and later resume does not move
                // the timestamp; non-education configs never set it.
                if (exerciseConfig.isEducation && fragment.educationStartedAt == null) {
                    fragment.educationStartedAt = Date()
                }
            }
        }

        /**
         * The remaining callbacks are required by Player.EventListener and deliberately do
         * nothing.
         */
        override fun onLoadingChanged(isLoading: Boolean) {}

        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}

        override fun onSeekProcessed() {}

        override fun onTracksChanged(trackGroups: TrackGroupArray,
                                     trackSelections: TrackSelectionArray) {}

        override fun onPositionDiscontinuity(reason: Int) {}

        override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {}

        override fun onRepeatModeChanged(repeatMode: Int) {}

        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

    }

    companion object {

        /**
         * Tag under which the no-audio dialog is added to the fragment manager.
         */
        private const val FRAGMENT_TAG_NO_AUDIO_AVAILABLE_DIALOG =
                "com.valnetro.android.patient.FRAGMENT_TAG_NO_AUDIO_AVAILABLE_DIALOG"

        fun newInstance(): ExercisePreviewDescriptionPageFragment {
            return ExercisePreviewDescriptionPageFragment()
        }
    }
}
