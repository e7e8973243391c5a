/*
 * Shows a dialog that plays an exercise's looping video with ExoPlayer and lets the user choose a
 * playback speed, turn camera mirroring on (after asking for camera permission) and turn recording
 * on. The chosen speed goes back through a callback. createInstance must set the config and
 * callback before the dialog is shown, and onViewCreated then binds the views, turns the speed
 * into seekbar progress, creates the player and loads the loop URL. The seekbar and the speed
 * field stay in step through onProgressChanged. A SimpleCache is opened each time the view is
 * created and released on pause, on dismiss and when the view is destroyed.
 */
package com.valnetro.android.patient.exercisesettings

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Switch

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnCheckedChanged
import butterknife.OnClick

import com.valnetro.android.patient.R
import com.valnetro.android.patient.data.ExerciseConfig
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.io.File

class ExerciseSettingsFragment: DialogFragment() {
    lateinit var exerciseConfig: ExerciseConfig
    var recordEnabled = false
    var mirrorEnabled = false
    /**
     * Playback rate multiplier, kept in step with the seekbar by speed = progress / 2 + 0.5.
     */
    private var speed = 1f
    /**
     * Receives the fragment as well as the speed, so the caller can also read mirrorEnabled and
     * recordEnabled when saving.
     */
    lateinit var onSave: (ExerciseSettingsFragment, Float) -> Unit
    /**
     * Holds the camera permission subscriptions so that onDestroyView can cancel them before their
     * callbacks reach views that are no longer there.
     */
    private val permissionDisposable = CompositeDisposable()

    companion object {
        // The values are stored as plain fields, not in an arguments bundle, and recordEnabled has
        // no default, so callers must always pass it.
        fun createInstance(exerciseConfig: ExerciseConfig, initial: Float = 1f, mirrorEnabled: Boolean = false, recordEnabled: Boolean, onSave: (ExerciseSettingsFragment, Float) -> Unit): ExerciseSettingsFragment {
            val fragment = ExerciseSettingsFragment()
            fragment.exerciseConfig = exerciseConfig
            fragment.onSave = onSave
            fragment.speed = initial
            fragment.mirrorEnabled = mirrorEnabled
            fragment.recordEnabled = recordEnabled
            return fragment
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // The style has to be set before super.show, because it is applied when the dialog is
        // built.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ExerciseCountdown_Dialog_Theme)
        super.show(manager, tag)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        prepareCache()
        return inflater.inflate(R.layout.fragment_settings, container, false)!!
    }

    private fun prepareCache() {
        // Each call gets its own subfolder of the app cache directory, named from System.nanoTime.
        val cache = activity!!.cacheDir.path + "/" + System.nanoTime()
        val cacheFile = File(cache)
        // 128 * 1024 * 1024 = 134,217,728 bytes, which fits in an Int before it is widened to
        // Long.
        val evictor = LeastRecentlyUsedCacheEvictor((128 * 1024 * 1024).toLong())
        mediaCache = SimpleCache(cacheFile, evictor)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!::exerciseConfig.isInitialized) {
            // A fragment recreated through the default constructor has no config set.
            dismissAllowingStateLoss()
            return
        }

        ButterKnife.bind(this, view)

        // Turns speed into a position: 1f gives 2 - 0.5 = 1.5, truncated to 1; 0.5f gives 0; 1.5f
        // gives 2.5, truncated to 2.
        seekbar.progress = ((speed * 2f) - 0.5f).toInt()
        // Called directly because the listener is not attached yet; this makes speed match the
        // position the seekbar actually holds.
        onProgressChanged(seekbar.progress)
        seekbar.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                this@ExerciseSettingsFragment.onProgressChanged(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}

        })
        // A player is built only when this fragment has none; the speed and autoplay are applied
        // here, because video.player was still null when the call above ran.
        if (player == null) {
            player = ExoPlayerFactory.newSimpleInstance(DefaultRenderersFactory(activity!!), DefaultTrackSelector(), DefaultLoadControl())
            video.player = player
            video.player?.playbackParameters = PlaybackParameters(speed)
            video.player?.playWhenReady = true
        }

        // If there is no loop URL, the player is never given a source and the preview stays empty.
        if (exerciseConfig.videoUrls?.loop != null) {
            val mediaSource = buildMediaSource(Uri.parse(exerciseConfig.videoUrls!!.loop))
            // REPEAT_MODE_ONE replays the single loop clip without end.
            player?.repeatMode = Player.REPEAT_MODE_ONE
            player?.prepare(mediaSource)
        }

        mirrorEnabledView.isChecked = mirrorEnabled
        // The recording row is visible only while mirroring is on.
        recordLayout.visibility = if (mirrorEnabled) View.VISIBLE else View.GONE
    }

    private fun onProgressChanged(progress: Int) {
        // Position 0 gives 0.5x, position 1 gives 1.0x and position 2 gives 1.5x.
        speed = (progress.toFloat() / 2) + 0.5f
        video.player?.playbackParameters = PlaybackParameters(speed)
    }

    private var player: ExoPlayer? = null
    lateinit var mediaCache: SimpleCache

    @BindView(R.id.video) lateinit var video: SimpleExoPlayerView
    @BindView(R.id.seekBar) lateinit var seekbar: SeekBar
    @BindView(R.id.mirror_switch) lateinit var mirrorEnabledView: Switch
    @BindView(R.id.record_switch) lateinit var recordSwitch: Switch
    @BindView(R.id.record_layout) lateinit var recordLayout: View

    private fun buildMediaSource(uri: Uri): MediaSource {
        return createMediaSource(uri.toString())
    }

    private fun createMediaSource(urlString: String): MediaSource {
        val mediaUri = Uri.parse(urlString)
        // The user agent is built from the app's package name, and the bandwidth meter is passed
        // straight to the factory.
        val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(context!!, Util.getUserAgent(context!!, context!!.packageName), DefaultBandwidthMeter())

        val extractorsFactory = DefaultExtractorsFactory()
        // Both the event handler and the listener are null, so load errors are not reported back
        // to this fragment.
        return ExtractorMediaSource(mediaUri, dataSourceFactory, extractorsFactory, null, null)
    }

    override fun dismiss() {
        // Releases the cache before the dialog is torn down.
        mediaCache.release()
        super.dismiss()
    }

    @OnClick(R.id.btnSpeedIncrease) fun onPlusClick() {
        // Jumps to the top position (1.5x); the seekbar listener then updates speed and the
        // player.
        seekbar.progress = 2
    }

    @OnClick(R.id.btnSpeedDecrease) fun onMinusClick() {
        // Jumps to the bottom position (0.5x) through the same listener path.
        seekbar.progress = 0
    }

    @OnClick(R.id.btnClose) fun onClose() {
        dismiss()
    }

    override fun onDestroyView() {
        // Permission callbacks are cancelled first, so none can run against released resources.
        permissionDisposable.clear()
        mediaCache.release()
        player?.release()
        super.onDestroyView()
    }

    @OnClick(R.id.btnSave) fun onSave() {
        // The callback receives the current speed before the dialog closes.
        onSave(this, speed)
        dismiss()
    }

    @OnCheckedChanged(R.id.record_switch) fun onRecordSwitch(checked: Boolean) {
        recordEnabled = checked
    }

    @OnCheckedChanged(R.id.mirror_switch) fun onMirrorEnabled(checked: Boolean) {
        if (checked) {
            permissionDisposable.addAll(RxPermissions(activity!!)
                    .request(Manifest.permission.CAMERA)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { state ->
                        val enabled = checked || state

                        // checked is always true in this branch, so enabled is too; on a denial,
                        // unchecking the switch below calls this handler again with false, and its
                        // else branch sets mirrorEnabled back to false.
                        mirrorEnabled = enabled
                        recordLayout.visibility = if (state) View.VISIBLE else View.GONE
                        if (!state) {
                            // Camera permission was denied, so mirroring is switched off again.
                            mirrorEnabledView.isChecked = false
                            // Offers a way to the app's system settings page, where the camera
                            // permission can be granted by hand.
                            context!!
                                    .let {
                                        AlertDialog.Builder(it)
                                                .setTitle(R.string.prefs_permission_denied_dialog_header)
                                                .setMessage(R.string.prefs_permission_denied_dialog_message)
                                                .setPositiveButton(R.string.prefs_permission_denied_dialog_settngs_button) {dialog, _ ->
                                                    val intent = Intent()
                                                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                                    // A "package" scheme URI with this app's package
                                                    // name opens its details screen.
                                                    val uri = Uri.fromParts("package", context!!.packageName, null)
                                                    intent.data = uri
                                                    startActivity(intent)
                                                    dialog.dismiss()
                                                }
                                                .setNegativeButton(R.string.prefs_permission_denied_dialog_dismiss_button) {
                                                    dialog, _ ->
                                                    dialog.dismiss()
                                                }
                                                .show()
                                    }
                        }
                    })
        } else {
            // Turning mirroring off also hides the recording row and unchecks the record switch,
            // which fires onRecordSwitch(false) and clears recordEnabled.
            mirrorEnabled = false
            if (!checked) {
                recordLayout.visibility = View.GONE
                recordSwitch.isChecked = false
            }
        }
    }

    override fun onPause() {
        // The cache is also released here, so any pause, such as leaving the screen for the
        // settings page, closes it.
        mediaCache.release()
        super.onPause()
    }
}
