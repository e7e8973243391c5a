/*
 * Runs one exercise screen. An instructional video loops in ExoPlayer beside a camera2
 * front-camera preview, and the camera feed can be recorded to a file with MediaRecorder. The
 * presenter drives the flow through the ExerciseContract.View setters and getters below, and
 * count-down, count-up and timer tasks report back the same way. Opening the camera is
 * asynchronous: onResume starts a background handler thread and calls openCamera, which takes
 * cameraOpenCloseLock. CameraDeviceStateCallback then releases the lock, starts the preview and
 * starts the loop video, and the preview session callback begins the repeating request.
 * textureView and loopVideoView trade the small corner slot and the full-screen slot, and
 * smallView records which view holds the corner.
 */
package com.valnetro.android.patient.exercise

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock
import android.util.Size
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment
import androidx.legacy.app.FragmentCompat

import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.R
import com.valnetro.android.patient.camera.CameraFacing
import com.valnetro.android.patient.camera.CameraHelper
import com.valnetro.android.patient.core.connection.NetworkState
import com.valnetro.android.patient.data.ExerciseConfig
import com.valnetro.android.patient.databinding.FragmentExerciseBinding
import com.valnetro.android.patient.exercise.task.CountDownForLoopExerciseEventListener
import com.valnetro.android.patient.exercise.task.CountDownForNotSynchronizedExerciseTask
import com.valnetro.android.patient.exercise.task.CountDownForStartingExerciseTask
import com.valnetro.android.patient.exercise.task.TimerForTimeBasedExerciseTask
import com.valnetro.android.patient.file.FileHelper
import com.valnetro.android.patient.view.component.FloatingSwitch
import com.valnetro.android.patient.view.fragment.BaseFragment
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.tbruyelle.rxpermissions2.RxPermissions

import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Also acts as the target fragment of the nested dialogs, which cast it back to reach
 * checkVideoPermissions.
 */
class ExerciseFragment : BaseFragment(),
        FragmentCompat.OnRequestPermissionsResultCallback,
        ExerciseContract.View {

    companion object {
        private val FRAGMENT_TAG_BACk_TO_EXERCISE_CONFIGURATION_DIALOG =
                "com.valnetro.android.patient.FRAGMENT_TAG_BACk_TO_EXERCISE_CONFIGURATION_DIALOG"
        private val HANDLER_THREAD_NAME_CAMERA_BACKGROUND =
                "com.valnetro.android.patient.HANDLER_THREAD_NAME_CAMERA_BACKGROUND"
        /**
         * Argument keys written by newInstance and read back in initializeData.
         */
        private val ARGUMENT_KEY_EXERCISE_CONFIG =
                "com.valnetro.android.patient.ARGUMENT_KEY_EXERCISE_CONFIG"
        private val ARGUMENT_KEY_SESSION_NUMBER =
                "com.valnetro.android.patient.ARGUMENT_KEY_SESSION_NUMBER"

        private val FRAGMENT_TAG_CONNECTION_INFORMATION_DIALOG =
                "com.valnetro.android.patient.FRAGMENT_TAG_CONNECTION_INFORMATION_DIALOG"

        /**
         * Requested through RxPermissions in askNetworkPermission.
         */
        private val NETWORK_PERMISSIONS = arrayOf(Manifest.permission.ACCESS_NETWORK_STATE)
        /**
         * All three must be granted before checkVideoPermissions shows the camera preview.
         * Recording needs the camera, the microphone and storage for the output file.
         */
        private val VIDEO_PERMISSIONS = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO)

        /**
         * Level given to loopSpeedBars in initializeLayout. exerciseUIHelper maps each level to a
         * playback speed and a label.
         */
        private val DEFAULT_LOOP_SPEED_LEVEL = 3

        /**
         * Size in dp of whichever view holds the corner slot. 192 by 108 keeps a 16:9 shape, and
         * calculateToPixel converts it for the device.
         */
        private val SMALL_VIEW_WIDTH = 192f
        private val SMALL_VIEW_HEIGHT = 108f
        private val LOOP_VIDEO_LAYOUT_MARGIN_BOTTOM = 16f

        private val HANDLER_THREAD_NAME_CAMERA_PREVIEW =
                "com.valnetro.android.patient.HANDLER_THREAD_NAME_CAMERA_PREVIEW"

        /**
         * Upper bound on waiting for cameraOpenCloseLock in openCamera. If an earlier open or
         * close still holds the lock after 2.5 s, camera functions are disabled instead of
         * blocking.
         */
        private val OPEN_CAMERA_TIMEOUT_MILLIS = 2500L

        /**
         * Rejects a config that is not an exercise kind, and a session number of -1, with
         * IllegalArgumentException. initializeData uses -1 as the default when the key is missing,
         * so that value is reserved to mean absent.
         */
        fun newInstance(exerciseConfig: ExerciseConfig, sessionNumber: Int): ExerciseFragment {
            if (!exerciseConfig.isExercise) {
                throw IllegalArgumentException(
                        "Invalid exercise config kind. -> [" + exerciseConfig.kind + "]")
            }
            if (sessionNumber == -1) {
                throw IllegalArgumentException("Invalid session number. -> [" + sessionNumber + "]")
            }

            val arguments = Bundle()
            arguments.putParcelable(ARGUMENT_KEY_EXERCISE_CONFIG, exerciseConfig)
            arguments.putInt(ARGUMENT_KEY_SESSION_NUMBER, sessionNumber)

            val fragment = ExerciseFragment()
            fragment.setArguments(arguments)

            return fragment
        }
    }

    /**
     * Assigned in onCreateViewInternal. smallView starts as loopVideoView, so at first the loop
     * video sits in the corner and the camera preview fills the screen.
     */
    lateinit private var binding: FragmentExerciseBinding
    lateinit private var smallView: View
    // View model
    lateinit private var exerciseConfig: ExerciseConfig
    private var sessionNumber: Int = 0
    // Injector
    @Inject lateinit var presenter: ExercisePresenter
    @Inject lateinit var cameraHelper: CameraHelper
    @Inject lateinit var fileHelper: FileHelper
    @Inject lateinit var voicePlayer: ExerciseVoicePlayer
    @Inject lateinit var exerciseUIHelper: ExerciseUIHelper
    @Inject lateinit var networkState: NetworkState
    // Camera
    private var backgroundThread: HandlerThread? = null
    private var backgroundHandler: Handler? = null
    private var currentCameraFacing = CameraFacing.FRONT
    private var cameraDevice: CameraDevice? = null
    /**
     * Internal so the session callbacks can store it. startPreview and startRecordingVideo each
     * replace it with a new session.
     */
    internal var previewSession: CameraCaptureSession? = null
    private var previewBuilder: CaptureRequest.Builder? = null
    /**
     * One permit guards opening and closing the device. openCamera takes it and hands it to
     * CameraDeviceStateCallback, which gives it back in onOpened, onError or onDisconnected.
     * closeCamera waits for it, so it cannot run in the middle of an open.
     */
    private val cameraOpenCloseLock = Semaphore(1)
    /**
     * Both sizes are chosen in openCamera. recordedVideoSize comes from the MediaRecorder output
     * sizes, and previewSize is chosen against it and becomes the SurfaceTexture buffer size.
     */
    private var previewSize: Size? = null
    private var recordedVideoSize: Size? = null
    /**
     * Read from the camera characteristics and passed, with the display rotation, to
     * createMediaRecorder.
     */
    private var sensorOrientation: Int? = null
    private var videoFileName: String? = null
    private var videoFilePath: String? = null
    /**
     * recordingVideoStarted becomes true only after mediaRecorder.start runs on the UI thread.
     * preparingRecordingVideo is true from the request until the session is configured, so
     * repeated calls to startRecordingVideo in that window are ignored.
     */
    internal var recordingVideoStarted: Boolean = false
    internal var preparingRecordingVideo: Boolean = false
    internal var mediaRecorder: MediaRecorder? = null
    /**
     * Uses the uptime clock, so a change to the wall clock does not affect the duration computed
     * in stopRecordingVideo.
     */
    internal var videoRecordingStartedUptimeMillis: Long = 0
    internal var recordedVideoDurationMillis: Long = 0
    private var surfaceTexture: SurfaceTexture? = null
    // LoopVideoPlayer
    lateinit private var loopVideoPlayer: SimpleExoPlayer
    // CountDown
    private var countDownForStartingExerciseTask: CountDownForStartingExerciseTask? = null
    private var countDownForNotSynchronizedExerciseTask: CountDownForNotSynchronizedExerciseTask? = null
    private var countDownForLoopExerciseEventListener: CountDownForLoopExerciseEventListener? = null
    private var timerForTimeBasedExerciseTask: TimerForTimeBasedExerciseTask? = null
    // UI State
    private var componentMargin: Int = 0
    private var loopVideoViewWidth: Int = 0
    private var loopVideoViewHeight: Int = 0
    private var loopSpeedBarsWidth: Int = 0
    private var loopSpeedBarsHeight: Int = 0
    private var minusButtonWidthPortrait: Int = 0
    private var minusButtonHeightPortrait: Int = 0
    private var plusButtonWidthPortrait: Int = 0
    private var plusButtonHeightPortrait: Int = 0
    private var minusButtonWidthLandscape: Int = 0
    private var minusButtonHeightLandscape: Int = 0
    private var plusButtonWidthLandscape: Int = 0
    private var plusButtonHeightLandscape: Int = 0

    /**
     * Starts at 0, which is Configuration.ORIENTATION_UNDEFINED, so the first real orientation
     * seen in onConfigurationChanged always triggers a relayout.
     */
    private var prevOrientation: Int = 0
    // Others
    private var doingExercise: Boolean = false
    private var exerciseStartedAt: Date? = null
    private var countingDown: Boolean = false

    private var exerciseButtonAvailable: Boolean = true

    override fun getExerciseButtonAvailable(): Boolean {
        return exerciseButtonAvailable
    }

    override fun setExerciseButtonAvailable(exerciseButtonAvailable: Boolean) {
        this.exerciseButtonAvailable = exerciseButtonAvailable
    }

    /**
     * The presenter is bound before start() runs, so anything the presenter does during start can
     * already reach the inflated binding.
     */
    override fun onCreateViewInternal(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentExerciseBinding.inflate(inflater, container, false)
        smallView = binding.loopVideoView
        binding.presenter = presenter
        presenter.start()
        return binding.root
    }

    /**
     * The background thread must exist before openCamera, because capture sessions post to
     * backgroundHandler. When the texture survived a pause, the camera opens at once; otherwise
     * PreviewListener opens it when the surface appears. The speed controls show only for
     * repetition-and-set exercises with loop-and-speed execution, and the timer only for
     * time-based ones.
     */
    override fun onResume() {
        super.onResume()

        startBackgroundThread()

        if (binding.textureView.isAvailable()) {
            openCamera(binding.textureView.getWidth(), binding.textureView.getHeight(), currentCameraFacing)
        } else {
            binding.textureView.setSurfaceTextureListener(PreviewListener(this))
        }

        setLoopSpeedLayoutVisibility(if (exerciseConfig.isRepetitionsAndSetsExercise && exerciseConfig.isLoopAndSpeedExecution)
            View.VISIBLE
        else
            View.GONE)
        setSetNumberVisibility(View.GONE)
        setRepetitionNumberVisibility(View.GONE)
        setSetsPauseVisibility(View.GONE)
        setTimerVisibility(if (exerciseConfig.isTimeBasedExercise) View.VISIBLE else View.GONE)
        setRecordingVideoDotVisibility(View.GONE)
    }

    /**
     * The camera closes before its thread stops, so no camera callback is posted to a handler
     * whose looper has quit. The count-down, timer and count-up tasks are cancelled. An exercise
     * in progress is not kept across the pause: finish() is called.
     */
    override fun onPause() {
        closeCamera()
        stopBackgroundThread()

        cancelCountDownForStartingExercise()
        cancelTimerForTimeBasedExercise()
        cancelNotSynchronizedCountUpTask()

        if (doingExercise) {
            finish()
        }

        super.onPause()
    }

    /**
     * Releases the player. loopVideoPlayer is lateinit and assigned in preparePlayingLoopingVideo,
     * so that call must have run before the view is destroyed, or this access throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        presenter.stop()

        voicePlayer.shutdown()

        countDownForStartingExerciseTask?.cancel(true)

        loopVideoPlayer.stop()
        loopVideoPlayer.release()
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    /**
     * Relayouts only when the orientation really changes. Other configuration changes just update
     * prevOrientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (prevOrientation != newConfig.orientation) {
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                layoutForPortrait()
            } else {
                layoutForLandscape()
            }
        }

        prevOrientation = newConfig.orientation
    }

    /**
     * Builds the Dagger component from the application component and a module holding this view.
     * This must run before presenter, cameraHelper or the other injected fields are touched.
     * activity!! requires the fragment to be attached.
     */
    override fun initializeInjector() {
        DaggerExerciseComponent.builder()
                .applicationComponent((activity!!.application as PatientApplication).applicationComponent)
                .exercisePresenterModule(ExercisePresenterModule(this))
                .build()
                .inject(this)
    }

    /**
     * getParcelable!! throws when the config argument is absent. The session number falls back to
     * -1.
     */
    override fun initializeData() {
        exerciseConfig = arguments!!.getParcelable(ARGUMENT_KEY_EXERCISE_CONFIG)!!
        sessionNumber = arguments!!.getInt(ARGUMENT_KEY_SESSION_NUMBER, -1)
    }

    override fun getExerciseConfig(): ExerciseConfig {
        return exerciseConfig
    }

    override fun getSessionNumber(): Int {
        return sessionNumber
    }

    /**
     * The window touch listener enables the buttons only when a finger lifts. Each switch forwards
     * its new state to the presenter. The pixel sizes must be computed before the orientation
     * layout below uses them.
     */
    override fun initializeLayout() {
        activity!!.window.decorView.setOnTouchListener(OnWindowTouchListener(this))

        binding.mirrorSwitch.setOnSwitchChangeListener(object : FloatingSwitch.OnSwitchChangeListener {
            override fun onSwitchChange(checked: Boolean) {
                presenter.onMirrorChecked(checked)
            }
        })
        binding.recordVideoSwitch.setOnSwitchChangeListener(object : FloatingSwitch.OnSwitchChangeListener {
            override fun onSwitchChange(checked: Boolean) {
                presenter.onRecordVideoChecked(checked)
            }
        })
        binding.fullscreenSwitch.setOnSwitchChangeListener(object : FloatingSwitch.OnSwitchChangeListener {
            override fun onSwitchChange(checked: Boolean) {
                presenter.onFullscreenChecked(checked)
            }
        })

        componentMargin = uiHelper.calculateToPixel(16f)
        loopVideoViewWidth = uiHelper.calculateToPixel(SMALL_VIEW_WIDTH)
        loopVideoViewHeight = uiHelper.calculateToPixel(SMALL_VIEW_HEIGHT)
        loopSpeedBarsWidth = uiHelper.calculateToPixel(240f)
        loopSpeedBarsHeight = uiHelper.calculateToPixel(32f)

        minusButtonWidthPortrait = 0
        minusButtonHeightPortrait = uiHelper.calculateToPixel(135f)
        plusButtonWidthPortrait = 0
        plusButtonHeightPortrait = uiHelper.calculateToPixel(135f)

        minusButtonWidthLandscape = uiHelper.calculateToPixel(58f)
        minusButtonHeightLandscape = uiHelper.calculateToPixel(67.5f)
        plusButtonWidthLandscape = uiHelper.calculateToPixel(58f)
        plusButtonHeightLandscape = uiHelper.calculateToPixel(67.5f)

        if (uiHelper.getOrientation() == Configuration.ORIENTATION_PORTRAIT) {
            layoutForPortrait()
        } else {
            layoutForLandscape()
        }

        binding.loopSpeedBars.set(DEFAULT_LOOP_SPEED_LEVEL)
    }

    /**
     * Centres the loop video horizontally by tying both sides to the parent, and pins it to the
     * bottom with componentMargin. It does not swap views, unlike layoutForLandscape.
     */
    private fun layoutForPortrait() {
        val constraintSet = ConstraintSet()

        binding.loopVideoView.apply {
            constraintSet.constrainWidth(id, loopVideoViewWidth)
            constraintSet.constrainHeight(id, loopVideoViewHeight)

            constraintSet.connect(id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0)
            constraintSet.connect(id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0)
            constraintSet.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, componentMargin)
        }

        constraintSet.applyTo(binding.rootView)
    }

    /**
     * Pins the loop video to the bottom-left corner and then calls swapViews. That call toggles
     * the slots, and it does nothing while exercising or while the count-down filter is visible.
     */
    private fun layoutForLandscape() {
        val constraintSet = ConstraintSet()

        binding.loopVideoView.apply {
            constraintSet.constrainWidth(id, loopVideoViewWidth)
            constraintSet.constrainHeight(id, loopVideoViewHeight)

            constraintSet.connect(id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, componentMargin)
            constraintSet.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, componentMargin)
            constraintSet.setMargin(id, ConstraintSet.START, componentMargin)
        }

        constraintSet.applyTo(binding.rootView)

        swapViews()
    }

    /**
     * Toggles which view is small. For example, when smallView is loopVideoView, the camera
     * preview moves to the corner and the loop video fills the screen. The guard keeps the layout
     * fixed during an exercise and during the count-down.
     */
    override fun swapViews() {
        if (doingExercise || binding.countDownFilterLayout!!.rootView.visibility == View.VISIBLE) {
            return
        }

        if (smallView.id == binding.loopVideoView.id) {
            smallView = binding.textureView
            replaceViews(smallView, binding.loopVideoView)
        } else {
            smallView = binding.loopVideoView
            replaceViews(smallView, binding.textureView)
        }
    }

    /**
     * bringToFront raises each view above its siblings, so the order sets the stacking. The
     * overlays come first, then the count-down filter and the back button, and the small view
     * comes last, so it sits on top of everything.
     */
    private fun replaceViews(smallView: View, fullscreenView: View) {
        binding.setNumberLayout.bringToFront()
        binding.repetitionNumberLayout.bringToFront()
        binding.setsPauseLayout.bringToFront()
        binding.timerLayout.bringToFront()
        binding.loopSpeedLayout.bringToFront()
        binding.startExerciseButton.bringToFront()
        binding.doneExerciseButton.bringToFront()
        binding.configurationButtonLayout.bringToFront()
        binding.recordingVideoDot.bringToFront()
        binding.countDownFilterLayout!!.rootView.bringToFront()
        binding.backButton.bringToFront()
        smallView.bringToFront()

        applyToRootAsSmallView(smallView)
        applyToRootAsFullscreenView(fullscreenView)
    }

    /**
     * Places the 16 dp small dot inside the top-end corner of textureView with a 4 dp inset. It is
     * used when the preview occupies the corner slot.
     */
    private fun applyRecordingVideoDotToRoot() {
        val width = uiHelper.calculateToPixel(16f)
        val height = uiHelper.calculateToPixel(16f)
        val margin = uiHelper.calculateToPixel(4f)

        val constraintSet = ConstraintSet()

        binding.recordingVideoDotSmall.apply {
            constraintSet.constrainWidth(id, width)
            constraintSet.constrainHeight(id, height)

            constraintSet.connect(id, ConstraintSet.END, binding.textureView.id, ConstraintSet.END, 0)
            constraintSet.connect(id, ConstraintSet.TOP, binding.textureView.id, ConstraintSet.TOP, 0)
            constraintSet.setMargin(id, ConstraintSet.TOP, margin)
            constraintSet.setMargin(id, ConstraintSet.END, margin)
        }

        constraintSet.applyTo(binding.rootView)
    }

    /**
     * Sizes the view to the corner-slot dimensions and pins it to the bottom-left with
     * componentMargin on the left, bottom and start.
     */
    private fun applyToRootAsSmallView(view: View) {
        val width = uiHelper.calculateToPixel(SMALL_VIEW_WIDTH)
        val height = uiHelper.calculateToPixel(SMALL_VIEW_HEIGHT)

        val constraintSet = ConstraintSet()

        constraintSet.constrainWidth(view.id, width)
        constraintSet.constrainHeight(view.id, height)

        constraintSet.connect(view.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, componentMargin)
        constraintSet.connect(view.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, componentMargin)
        constraintSet.setMargin(view.id, ConstraintSet.START, componentMargin)

        constraintSet.applyTo(binding.rootView)
    }

    /**
     * A width and height of 0 with all four sides tied to the parent means match constraints in
     * ConstraintLayout, so the view fills the root.
     */
    private fun applyToRootAsFullscreenView(view: View) {
        val constraintSet = ConstraintSet()

        view.let {
            constraintSet.constrainWidth(it.id, 0)
            constraintSet.constrainHeight(it.id, 0)

            constraintSet.connect(it.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0)
            constraintSet.connect(it.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
            constraintSet.connect(it.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0)
            constraintSet.connect(it.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
        }

        constraintSet.applyTo(binding.rootView)
    }

    /**
     * True once ExoPlayer has buffered enough to play the looping clip.
     */
    override fun isLoopingVideoStateReady(): Boolean {
        return loopVideoPlayer.playbackState == Player.STATE_READY
    }

    /**
     * Creates the recordings directory and derives the file name from the config and the current
     * time, then the path from the name. This must run before setUpMediaRecorder, which
     * dereferences videoFilePath with !!.
     */
    override fun prepareRecordingVideo() {
        fileHelper.makeRecordedVideosDir()
        videoFileName = fileHelper.getRecordedVideoFileName(exerciseConfig, Date())
        videoFilePath = fileHelper.getRecordedVideoFilePath(videoFileName!!)
    }

    /**
     * Creates the muted player and attaches it to loopVideoView without playback controls. Every
     * later use of loopVideoPlayer depends on this assignment.
     */
    override fun preparePlayingLoopingVideo() {
        loopVideoPlayer = ExoPlayerFactory.newSimpleInstance(context!!, createTrackSelector())
        loopVideoPlayer.volume = 0f

        binding.loopVideoView.apply {
            useController = false
            player = loopVideoPlayer
        }
    }

    private fun createTrackSelector(): TrackSelector {
        val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory() // 2.14: the player measures bandwidth itself
        return DefaultTrackSelector(videoTrackSelectionFactory)
    }

    /**
     * Wraps the chosen URI in a LoopingMediaSource with no count, so the clip repeats without end,
     * and starts playback as soon as it is ready. Nothing happens when chooseVideoUri returns
     * null.
     */
    override fun startPlayingLoopVideo() {
        val videoUrl = chooseVideoUri()
        if (videoUrl != null) {
            val userAgent = Util.getUserAgent(context!!, context!!.packageName)
            val defaultBandwidthMeter = DefaultBandwidthMeter()
            val dataSourceFactory = DefaultDataSourceFactory(
                    context!!, userAgent, defaultBandwidthMeter)
            val extractorsFactory = DefaultExtractorsFactory()
            val mediaSource = ExtractorMediaSource(videoUrl, dataSourceFactory, extractorsFactory, null, null)
            val loopingSource = LoopingMediaSource(mediaSource)

            loopVideoPlayer.prepare(loopingSource)
            loopVideoPlayer.playWhenReady = true
        }
    }

    /**
     * Picks the clip by exercise kind. A repetition-and-set exercise with not-synchronized
     * execution uses mp4, and any other repetition-and-set execution uses loop. A time-based
     * exercise uses mp4, and any other kind gets null. A missing URL set, or a null or empty URL,
     * also gives null.
     */
    private fun chooseVideoUri(): Uri? {
        val videoUrls = exerciseConfig.videoUrls ?: return null
        return if (exerciseConfig.isRepetitionsAndSetsExercise) {
            if (exerciseConfig.isNotSynchronizedExecution) {
                createVideoUri(videoUrls.mp4)
            } else {
                createVideoUri(videoUrls.loop)
            }
        } else if (exerciseConfig.isTimeBasedExercise) {
            createVideoUri(videoUrls.mp4)
        } else {
            null
        }
    }

    private fun createVideoUri(urlString: String?): Uri? {
        return if (urlString.isNullOrEmpty()) null else Uri.parse(urlString)
    }

    /**
     * Replaces any open session with a preview-only session on the texture surface, at
     * previewSize. CameraCaptureSessionStateCallback then stores the session and starts the
     * repeating request. It returns without effect when no device is open or the texture is not
     * yet available. It is synchronized with the other camera methods on this fragment.
     */
    @Synchronized private fun startPreview() {
        if (cameraDevice == null) {
            return
        }

        if (binding.textureView.isAvailable()) {
            try {
                closePreviewSession()

                surfaceTexture = binding.textureView.getSurfaceTexture()!!
                surfaceTexture!!.setDefaultBufferSize(previewSize!!.width, previewSize!!.height)

                previewBuilder = cameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)

                val previewSurface = Surface(surfaceTexture)
                previewBuilder!!.addTarget(previewSurface)

                cameraDevice!!.createCaptureSession(
                        Collections.singletonList(previewSurface),
                        CameraCaptureSessionStateCallback(this),
                        backgroundHandler)
            } catch (e: CameraAccessException) {
                disableCameraRelatedFunctions()
                return
            }
        }
    }

    /**
     * For rotations of 90 and 270 the buffer rectangle is built with height and width swapped. The
     * view is mapped onto it, scaled to cover the view and rotated by 90 × (rotation − 2), so
     * ROTATION_90 gives −90° and ROTATION_270 gives 90°. Example: a 1920×1080 view with a 1280×720
     * preview gives a scale of max(1080/720, 1920/1280) = 1.5. ROTATION_180 just rotates by 180°,
     * and ROTATION_0 leaves the identity.
     */
    @Synchronized private fun configureTransform(viewWidth: Int, viewHeight: Int) {
        if (binding.textureView == null || previewSize == null || activity == null) {
            return
        }

        val rotation = uiHelper.getRotation()
        val matrix = Matrix()
        val viewRect = RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat())
        val bufferRect = RectF(0f, 0f, previewSize!!.height.toFloat(), previewSize!!.width.toFloat())
        val centerX = viewRect.centerX()
        val centerY = viewRect.centerY()
        if (Surface.ROTATION_90 == rotation || Surface.ROTATION_270 == rotation) {
            bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY())
            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL)
            val scale = Math.max(
                    viewHeight.toFloat() / previewSize!!.height,
                    viewWidth.toFloat() / previewSize!!.width)
            matrix.postScale(scale, scale, centerX, centerY)
            matrix.postRotate(90f * (rotation - 2), centerX, centerY)
        } else if (Surface.ROTATION_180 == rotation) {
            matrix.postRotate(180f, centerX, centerY)
        }
        binding.textureView.setTransform(matrix)
    }

    /**
     * Chooses the front-facing camera, or the first camera when there is none, and records FRONT
     * as the facing either way. It picks the recording size, picks the preview size against it,
     * applies the transform, then opens the device. lockHeld makes sure the permit is returned
     * exactly once: here in finally when the open never started, or by the device callback once
     * openCamera has been called. With a null handler, the callbacks arrive on the calling
     * thread's looper.
     */
    @Synchronized private fun openCamera(width: Int, height: Int, cameraFacing: CameraFacing) {
        val activity = activity ?: return
        if (activity.isFinishing) {
            return
        }

        val cameraManager = activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        var lockHeld = false
        try {
            if (!cameraOpenCloseLock.tryAcquire(OPEN_CAMERA_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)) {
                disableCameraRelatedFunctions()
                return
            }
            lockHeld = true

            val cameraId = cameraHelper.getFrontFacingCameraId(cameraManager)
                    ?: cameraHelper.getFirstCameraId(cameraManager)

            currentCameraFacing = CameraFacing.FRONT

            val cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId)
            val map = cameraCharacteristics.get(
                    CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)!!
            sensorOrientation = cameraCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION)

            recordedVideoSize = cameraHelper.chooseVideoSize(map.getOutputSizes(MediaRecorder::class.java))

            previewSize = cameraHelper.chooseOptimalSizeNew(
                    map.getOutputSizes(SurfaceTexture::class.java), width, height, recordedVideoSize!!)

            configureTransform(width, height)

            cameraManager.openCamera(cameraId, CameraDeviceStateCallback(this), null)
            // From here the device callbacks release the lock.
            lockHeld = false
        } catch (e: CameraAccessException) {
            disableCameraRelatedFunctions()
            return
        } catch (e: InterruptedException) {
            disableCameraRelatedFunctions()
            return
        } catch (e: SecurityException) {
            disableCameraRelatedFunctions()
            return
        } finally {
            if (lockHeld) {
                cameraOpenCloseLock.release()
            }
        }
    }

    /**
     * The blocking acquire waits for any pending open to reach its callback. Only then does it
     * tear down the session, the device and any recorder.
     */
    @Synchronized private fun closeCamera() {
        try {
            cameraOpenCloseLock.acquire()

            closePreviewSession()

            if (null != cameraDevice) {
                cameraDevice!!.close()
                cameraDevice = null
            }

            if (null != mediaRecorder) {
                mediaRecorder!!.release()
                mediaRecorder = null
            }
        } catch (e: InterruptedException) {
        } finally {
            cameraOpenCloseLock.release()
        }
    }

    /**
     * stopRepeating comes before abortCaptures so no new frames are queued while pending ones are
     * dropped. Both can throw when the session is already closed, and those exceptions are
     * swallowed.
     */
    private fun closePreviewSession() {
        if (previewSession != null) {
            try {
                previewSession!!.stopRepeating()
                previewSession!!.abortCaptures()
                previewSession = null
            } catch (e: IllegalStateException) {
            } catch (e: CameraAccessException) {
            }
        }
    }

    override fun isRecordingVideoStarted(): Boolean {
        return recordingVideoStarted
    }

    /**
     * Needs an open device, a visible record switch, an available texture and a chosen preview
     * size, and no recording already running. It replaces the preview session with a
     * TEMPLATE_RECORD session that targets both the preview surface and the recorder surface. The
     * recorder is prepared before its surface is read, because the surface exists only after
     * prepare.
     */
    @Synchronized override fun startRecordingVideo() {
        if (preparingRecordingVideo) {
            // Start of video recording has already been scheduled
            return
        }
        if (cameraDevice == null
                || binding.recordVideoButtonLayout.visibility != View.VISIBLE
                || !binding.textureView.isAvailable()
                || previewSize == null
                || recordingVideoStarted) {
            return
        }

        preparingRecordingVideo = true

        try {
            closePreviewSession()

            setUpMediaRecorder()

            surfaceTexture = binding.textureView.getSurfaceTexture()!!
            surfaceTexture!!.setDefaultBufferSize(previewSize!!.width, previewSize!!.height)

            previewBuilder = cameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_RECORD)

            val surfaces = ArrayList<Surface>()
            val previewSurface = Surface(surfaceTexture)
            surfaces.add(previewSurface)
            previewBuilder!!.addTarget(previewSurface)

            val recorderSurface = mediaRecorder!!.surface
            surfaces.add(recorderSurface)
            previewBuilder!!.addTarget(recorderSurface)

            cameraDevice!!.createCaptureSession(
                    surfaces,
                    object : CameraCaptureSession.StateCallback() {
                        // Runs on the background handler. The repeating request is started here,
                        // while starting the recorder and updating the flags and the dot are
                        // posted to the UI thread so they happen together with the view change.
                        override fun onConfigured(session: CameraCaptureSession) {
                            previewSession = session
                            updatePreview()
                            activity?.runOnUiThread {
                                mediaRecorder?.start()
                                videoRecordingStartedUptimeMillis = SystemClock.uptimeMillis()
                                recordingVideoStarted = true
                                preparingRecordingVideo = false
                                setRecordingVideoDotVisibility(View.VISIBLE)
                            }
                        }

                        // Clears the pending flag so a later request can retry. Views are changed
                        // only on the UI thread.
                        override fun onConfigureFailed(session: CameraCaptureSession) {
                            preparingRecordingVideo = false
                            activity?.runOnUiThread {
                                disableCameraRelatedFunctions()
                            }
                        }
                    },
                    backgroundHandler)
        } catch (e: CameraAccessException) {
            disableCameraRelatedFunctions()
            return
        } catch (e: IOException) {
            disableCameraRelatedFunctions()
            return
        }
    }

    /**
     * Does nothing unless recording has fully started. The duration is updated only when stop
     * succeeds. When stop throws, the earlier value stays and the recorder is still reset and
     * released. startPreview then restores a preview-only session before the flag is cleared.
     */
    @Synchronized override fun stopRecordingVideo() {
        if (!recordingVideoStarted) {
            return
        }

        if (mediaRecorder != null) {
            try {
                mediaRecorder!!.stop()
                recordedVideoDurationMillis = SystemClock.uptimeMillis() - videoRecordingStartedUptimeMillis
            } catch (e: RuntimeException) {
                // RuntimeException is thrown when the recording is too short
            }

            mediaRecorder!!.reset()
            mediaRecorder!!.release()
            mediaRecorder = null
        }

        showDebugToast("Video saved.")

        startPreview()
        recordingVideoStarted = false
    }

    /**
     * Depends on recordedVideoSize from openCamera, videoFilePath from prepareRecordingVideo and
     * sensorOrientation. prepare() can throw IOException, which startRecordingVideo catches.
     */
    @Throws(IOException::class)
    private fun setUpMediaRecorder() {
        val rotation = uiHelper.getRotation()
        mediaRecorder = cameraHelper.createMediaRecorder(
                recordedVideoSize!!.width, recordedVideoSize!!.height, videoFilePath!!, rotation, sensorOrientation!!)
        mediaRecorder!!.setOnInfoListener(OnRecordingVideoInfoListener(this))
        mediaRecorder!!.prepare()
    }

    /**
     * After raising the level, the plus button stays enabled only below the maximum. Minus is
     * always re-enabled, because a raise always leaves room to go down. Speed changes and pitch
     * keeps its default.
     */
    override fun plusLoopSpeedLevel() {
        binding.loopSpeedBars.plus()

        presenter.setPlusButtonEnabled(!binding.loopSpeedBars.isMaxLevel())
        presenter.setMinusButtonEnabled(true)

        val level = binding.loopSpeedBars.currentLevel
        binding.speedText.text = exerciseUIHelper.getSpeedLabel(level)
        loopVideoPlayer.playbackParameters = PlaybackParameters(exerciseUIHelper.getLoopVideoSpeed(level), PlaybackParameters.DEFAULT.pitch)
    }

    /**
     * Mirrors plusLoopSpeedLevel. Plus is always re-enabled, and minus stays enabled only above
     * the minimum level.
     */
    override fun minusLoopSpeedLevel() {
        binding.loopSpeedBars.minus()

        presenter.setPlusButtonEnabled(true)
        presenter.setMinusButtonEnabled(!binding.loopSpeedBars.isMinLevel())

        val level = binding.loopSpeedBars.currentLevel
        binding.speedText.text = exerciseUIHelper.getSpeedLabel(level)
        loopVideoPlayer.playbackParameters = PlaybackParameters(exerciseUIHelper.getLoopVideoSpeed(level), PlaybackParameters.DEFAULT.pitch)
    }

    /**
     * Camera sessions and repeating requests post their callbacks to this looper instead of the UI
     * thread.
     */
    private fun startBackgroundThread() {
        backgroundThread = HandlerThread(HANDLER_THREAD_NAME_CAMERA_BACKGROUND)
        backgroundThread!!.start()
        backgroundHandler = Handler(backgroundThread!!.looper)
    }

    /**
     * quitSafely lets messages already queued finish before the looper stops, and join waits for
     * the thread to end. startBackgroundThread must have run first, because backgroundThread is
     * dereferenced with !!.
     */
    private fun stopBackgroundThread() {
        backgroundThread!!.quitSafely()
        try {
            backgroundThread!!.join()
            backgroundThread = null
            backgroundHandler = null
        } catch (e: InterruptedException) {
        }
    }

    /**
     * When the preview holds the corner slot, the large dot is hidden and the small dot is
     * positioned on the preview before being shown. Otherwise only the large dot is used.
     */
    override fun setRecordingVideoDotVisibility(visibility: Int) {
        if (smallView.id == binding.textureView.id) {
            binding.recordingVideoDot.visibility = View.GONE
            if (visibility == View.VISIBLE) {
                applyRecordingVideoDotToRoot()
                binding.recordingVideoDotSmall.bringToFront()
            }
            binding.recordingVideoDotSmall.visibility = visibility
        } else {
            binding.recordingVideoDot.visibility = visibility
            binding.recordingVideoDotSmall.visibility = View.GONE
        }
    }

    /**
     * Checks for a Wi-Fi connection rather than requesting a permission. On Wi-Fi the flow goes
     * straight to the video permissions. Otherwise a dialog shows, whose Yes continues to the
     * video permissions and whose No finishes the activity.
     */
    override fun checkNetworkPermission() {
        checkNetworkConnectionAndShowConnectionInformationDialogIfNeeded()
    }

    private fun checkNetworkConnectionAndShowConnectionInformationDialogIfNeeded() {
        if (networkState.isConnectedToWifi) {
            checkVideoPermissions()
        } else {
            showConnectionInformationDialog()
        }
    }

    private fun showConnectionInformationDialog() {
        val dialog = ConnectionInformationDialog.newInstance(this)
        dialog.isCancelable = false
        val fragmentManager = fragmentManager
        if (fragmentManager != null) {
            dialog.show(fragmentManager, FRAGMENT_TAG_CONNECTION_INFORMATION_DIALOG)
        }
    }

    /**
     * When shouldShowRequestPermissionRationale reports true, it goes straight to the video
     * permissions. Otherwise it requests the permission: a grant re-runs the connection check, and
     * a denial moves on to the video permissions.
     */
    private fun askNetworkPermission() {
        if (shouldShowRequestPermissionRationale(NETWORK_PERMISSIONS)) {
            checkVideoPermissions()
        } else {
            activity!!.let {
                RxPermissions(it)
                        .request(*NETWORK_PERMISSIONS)
                        .subscribe { onAskNetworkPermissionNext(it) }
            }
        }
    }

    private fun onAskNetworkPermissionNext(result: Boolean) {
        if (result) {
            checkNetworkConnectionAndShowConnectionInformationDialogIfNeeded()
        } else {
            checkVideoPermissions()
        }
    }

    /**
     * When every video permission is granted, it only makes the preview visible. Otherwise it asks
     * for them.
     */
    override fun checkVideoPermissions() {
        if (hasPermissionsGranted(VIDEO_PERMISSIONS)) {
            binding.textureView.visibility = View.VISIBLE
        } else {
            askVideoPermissions()
        }
    }

    /**
     * In the rationale case the camera path is dropped. The presenter starts the loop video
     * directly, because the normal trigger is CameraDeviceStateCallback.onOpened, which will not
     * run without the camera.
     */
    private fun askVideoPermissions() {
        if (shouldShowRequestPermissionRationale(VIDEO_PERMISSIONS)) {
            disableCameraRelatedFunctions()
            presenter.startPlayingLoopVideo()
        } else {
            activity!!.let {
                RxPermissions(it)
                        .request(*VIDEO_PERMISSIONS)
                        .subscribe { onAskVideoPermissionsNext(it) }
            }
        }
    }

    /**
     * A grant shows the preview and its three switches, so the preview surface can become
     * available. The PreviewListener installed in onResume answers that by opening the camera.
     */
    private fun onAskVideoPermissionsNext(result: Boolean) {
        if (result) {
            setTextureViewVisibility(View.VISIBLE)
            setRecordVideoCheckBoxVisibility(View.VISIBLE)
            setMirrorCheckBoxVisibility(View.VISIBLE)
            setFullscreenCheckBoxVisibility(View.VISIBLE)
        } else {
            disableCameraRelatedFunctions()
        }
    }

    /**
     * A full-screen preview is swapped into the corner first, so the loop video takes the screen
     * before the preview is hidden. swapViews still keeps the layout during an exercise or the
     * count-down.
     */
    override fun disableCameraRelatedFunctions() {
        if (isTextureViewFullscreen()) {
            swapViews()
        }

        setTextureViewVisibility(View.GONE)
        setRecordVideoCheckBoxVisibility(View.GONE)
        setMirrorCheckBoxVisibility(View.GONE)
        setFullscreenCheckBoxVisibility(View.GONE)
    }

    /**
     * Gives 0 when no camera was opened, because the size is chosen only in openCamera.
     */
    override fun getRecordedVideoWidth(): Int {
        return recordedVideoSize?.width ?: 0
    }

    override fun getRecordedVideoHeight(): Int {
        return recordedVideoSize?.height ?: 0
    }

    override fun getCurrentCameraFacing(): CameraFacing {
        return currentCameraFacing
    }

    override fun getRecordedVideoDurationMillis(): Long {
        return recordedVideoDurationMillis
    }

    /**
     * Gives null when no path was prepared, when the file is missing, or when it is empty, for
     * example after a recording that was too short to stop cleanly.
     */
    override fun getRecordedVideoFile(): File? {
        if (videoFilePath.isNullOrEmpty()) {
            return null
        }
        val videoFile = File(videoFilePath)
        if (!videoFile.exists() || videoFile.length() == 0L) {
            return null
        }
        return videoFile
    }

    override fun setTextureViewVisibility(visibility: Int) {
        binding.textureView.visibility = visibility
    }

    override fun setConfigurationButtonLayoutVisibility(visibility: Int) {
        binding.configurationButtonLayout.visibility = visibility
    }

    override fun setSetNumberVisibility(visibility: Int) {
        binding.setNumberLayout.visibility = visibility
    }

    override fun setRepetitionNumberVisibility(visibility: Int) {
        binding.repetitionNumberLayout.visibility = visibility
    }

    override fun setTimerVisibility(visibility: Int) {
        binding.timerLayout.visibility = visibility
    }

    /**
     * Full screen is offered only at rotations of 90 and 270, that is, in landscape.
     */
    override fun isFullscreenAvailable(): Boolean {
        val rotation = uiHelper.getRotation()
        return (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270)
    }

    override fun setBackButtonEnabled(enabled: Boolean) {
        binding.backButton.isEnabled = enabled
    }

    /**
     * Swaps the background drawable together with the enabled state, so a disabled button also
     * looks disabled.
     */
    override fun setPlusButtonEnabled(enabled: Boolean) {
        binding.plusButton.isEnabled = enabled
        val drawableResId = if (enabled) {
            R.drawable.background_loop_level_button_ripple
        } else {
            R.drawable.background_loop_level_button_disabled
        }
        binding.plusButton.background = context!!.getDrawable(drawableResId)
    }

    override fun setMinusButtonEnabled(enabled: Boolean) {
        binding.minusButton.isEnabled = enabled
        val drawableResId = if (enabled) {
            R.drawable.background_loop_level_button_ripple
        } else {
            R.drawable.background_loop_level_button_disabled
        }
        binding.minusButton.background = context!!.getDrawable(drawableResId)
    }

    override fun setStartExerciseButtonEnabled(enabled: Boolean) {
        binding.startExerciseButton.isEnabled = enabled
    }

    override fun setDoneExerciseButtonEnabled(enabled: Boolean) {
        binding.doneExerciseButton.isEnabled = enabled
    }

    override fun setLoopSpeedLayoutVisibility(visibility: Int) {
        binding.loopSpeedLayout.visibility = visibility
    }

    /**
     * Sets automatic 3A control and starts the repeating request on backgroundHandler. Both
     * session callbacks call this right after storing previewSession, so previewBuilder must be
     * the builder for that same session.
     */
    @Synchronized internal fun updatePreview() {
        if (null == cameraDevice) {
            return
        }

        previewBuilder!!.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO)
        val thread = HandlerThread(HANDLER_THREAD_NAME_CAMERA_PREVIEW)
        thread.start()

        try {
            previewSession!!.setRepeatingRequest(previewBuilder!!.build(), null, backgroundHandler)
        } catch (e: CameraAccessException) {
            disableCameraRelatedFunctions()
            return
        }
    }

    override fun isDoingExercise(): Boolean {
        return doingExercise
    }

    override fun setDoingExercise(doing: Boolean) {
        this.doingExercise = doing
    }

    override fun getExerciseStartedAt(): Date? {
        return exerciseStartedAt
    }

    override fun setExerciseStartedAt(startedAt: Date?) {
        this.exerciseStartedAt = startedAt
    }

    override fun isCountingDown(): Boolean {
        return countingDown
    }

    override fun setCountingDown(countingDown: Boolean) {
        this.countingDown = countingDown
    }

    /**
     * The filter is raised first and the back button above it. A small camera preview is raised
     * above both so it stays visible during the count-down. The start and done buttons are hidden.
     */
    override fun showCountDownForStartingExercise() {
        binding.countDownFilterLayout!!.rootView.bringToFront()
        binding.backButton.bringToFront()
        if (smallView.id == binding.textureView.id) {
            smallView.bringToFront()
        }
        // Swallow touches while the count-down filter is shown
        binding.countDownFilterLayout!!.rootView.setOnTouchListener { _, _ -> true }
        setCountDownFilterVisibility(View.VISIBLE)
        setStartExerciseButtonVisibility(View.GONE)
        setDoneExerciseButtonVisibility(View.GONE)
    }

    override fun setCountDownFilterVisibility(visibility: Int) {
        binding.countDownFilterLayout!!.rootView.visibility = visibility
    }

    /**
     * Creates a new task on each call and sets the listener before execute, so no callback is
     * missed. cancelCountDownForStartingExercise cancels it.
     */
    override fun startCountDownForDoingExercise(listener: CountDownForStartingExerciseTask.CountDownListener) {
        countDownForStartingExerciseTask = CountDownForStartingExerciseTask(this, voicePlayer)
        countDownForStartingExerciseTask!!.listener = listener
        countDownForStartingExerciseTask!!.execute()
    }

    /**
     * Restores the state from before the count-down: no filter, start button visible and done
     * button hidden.
     */
    override fun cancelCountDownForStartingExercise() {
        countDownForStartingExerciseTask?.cancel(true)
        countDownForStartingExerciseTask = null

        setCountDownFilterVisibility(View.GONE)
        setStartExerciseButtonVisibility(View.VISIBLE)
        setDoneExerciseButtonVisibility(View.GONE)
    }

    override fun seekLoopingVideoTo(position: Long) {
        loopVideoPlayer.seekTo(position)
    }

    /**
     * Seeks to the beginning and resumes playback.
     */
    override fun restartLoopingVideo() {
        loopVideoPlayer.seekTo(0L)
        loopVideoPlayer.playWhenReady = true
    }

    override fun pauseLoopingVideo() {
        loopVideoPlayer.playWhenReady = false
    }

    override fun stopLoopingVideo() {
        loopVideoPlayer.stop()
    }

    override fun setSetNumberText(setNumber: String, totalSetNumber: String) {
        binding.setNumberText.text = stringFormatter.getSetNumberTextAsMarkup(setNumber, totalSetNumber)
    }

    override fun setRepetitionNumberText(repetitionNumber: String) {
        binding.repetitionNumberText.text = repetitionNumber
    }

    override fun setCountDownText(numberText: String) {
        binding.countDownFilterLayout!!.countDownText.text = numberText
    }

    /**
     * Both of these calls only toggle the slots, so each assumes the preview is in the opposite
     * state. Two calls in a row return to the starting layout.
     */
    override fun changeTextureViewSizeAsOriginal() {
        swapViews()
    }

    override fun changeTextureViewSizeAsFullscreen() {
        swapViews()
    }

    override fun setStartExerciseButtonVisibility(visibility: Int) {
        binding.startExerciseButton.visibility = visibility
    }

    override fun setDoneExerciseButtonVisibility(visibility: Int) {
        binding.doneExerciseButton.visibility = visibility
    }

    override fun showBackToExerciseConfigurationDialog() {
        val dialog = BackToExerciseConfigurationDialog.newInstance(this)
        dialog.isCancelable = false
        val fragmentManager = fragmentManager
        if (fragmentManager != null) {
            dialog.show(fragmentManager, FRAGMENT_TAG_BACk_TO_EXERCISE_CONFIGURATION_DIALOG)
        }
    }

    /**
     * Immersive sticky mode hides the status and navigation bars. A swipe shows them for a moment,
     * and then they hide again without the app being notified.
     */
    override fun setSystemUiVisibilityAsFullscreen() {
        activity!!.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    override fun setSetsPauseVisibility(visibility: Int) {
        binding.setsPauseLayout.visibility = visibility
    }

    override fun setSetsPauseText(text: String) {
        binding.setsPauseText.text = text
    }

    /**
     * Formats the pause value through stringFormatter, then delegates to the String overload.
     */
    override fun setSetsPauseText(setsPause: Int) {
        val displayText = stringFormatter.getSetsPauseText(setsPause)
        setSetsPauseText(displayText)
    }

    override fun setTimerText(timerText: String) {
        binding.timeBasedDurationText.text = timerText
    }

    /**
     * Formats seconds through stringFormatter.formatSecondsToMinSec, then delegates to the String
     * overload.
     */
    override fun setTimerText(second: Long) {
        val timerText = stringFormatter.formatSecondsToMinSec(second)
        setTimerText(timerText)
    }

    /**
     * Also requires the switch layout to be visible, so once camera functions are disabled this
     * returns false even if the switch stayed checked.
     */
    override fun isRecordVideoChecked(): Boolean {
        return binding.recordVideoButtonLayout.visibility == View.VISIBLE && binding.recordVideoSwitch.checked
    }

    override fun setRecordVideoChecked(checked: Boolean) {
        binding.recordVideoSwitch.checked = checked
    }

    override fun isMirrorChecked(): Boolean {
        return binding.mirrorSwitch.checked
    }

    override fun setMirrorChecked(checked: Boolean) {
        binding.mirrorSwitch.checked = checked
    }

    override fun isFullscreenChecked(): Boolean {
        return binding.fullscreenSwitch.checked
    }

    override fun setFullscreenChecked(checked: Boolean) {
        binding.fullscreenSwitch.checked = checked
    }

    /**
     * True whenever the corner slot holds the loop video rather than the preview.
     */
    override fun isTextureViewFullscreen(): Boolean {
        return smallView.id != binding.textureView.id
    }

    override fun setRecordVideoCheckBoxVisibility(visibility: Int) {
        binding.recordVideoButtonLayout.visibility = visibility
    }

    override fun setMirrorCheckBoxVisibility(visibility: Int) {
        binding.mirrorButtonLayout.visibility = visibility
    }

    override fun setFullscreenCheckBoxVisibility(visibility: Int) {
        binding.fullscreenButtonLayout.visibility = visibility
    }

    /**
     * The loop listener is checked first, then the not-synchronized task, and 0 is returned when
     * neither is present. After removal or cancellation the references are null, so the count
     * reads 0.
     */
    override fun getDoneSetsCount(): Int {
        return if (countDownForLoopExerciseEventListener != null) {
            countDownForLoopExerciseEventListener!!.currentSetNumber
        } else if (countDownForNotSynchronizedExerciseTask != null) {
            countDownForNotSynchronizedExerciseTask!!.currentSetNumber
        } else {
            0
        }
    }

    /**
     * Reports the speed level only for loop-and-speed executions, and 0 for all others.
     */
    override fun getIntensityLevel(): Int {
        return if (exerciseConfig.isLoopAndSpeedExecution) {
            binding.loopSpeedBars.currentLevel
        } else {
            0
        }
    }

    override fun sendExerciseResultsAndStartFeedbackScreen() {
        presenter.sendExerciseResultsAndStartFeedbackScreen()
    }

    override fun backToConfiguration() {
        presenter.backToConfiguration()
    }

    /**
     * Replaces the stored task reference and starts the new task. cancelNotSynchronizedCountUpTask
     * cancels whichever task is stored.
     */
    override fun startNotSynchronizedCountUpTask() {
        countDownForNotSynchronizedExerciseTask = CountDownForNotSynchronizedExerciseTask(
                this,
                voicePlayer,
                postExecutionThread)
        countDownForNotSynchronizedExerciseTask!!.execute()
    }

    override fun cancelNotSynchronizedCountUpTask() {
        countDownForNotSynchronizedExerciseTask?.cancel(true)
        countDownForNotSynchronizedExerciseTask = null
    }

    /**
     * The listener follows the player's events to count repetitions.
     * removeCountUpEventListenerToVideoPlayer detaches it and clears the reference.
     */
    override fun setLoopCountUpEventListenerToVideoPlayer() {
        countDownForLoopExerciseEventListener = CountDownForLoopExerciseEventListener(
                this,
                voicePlayer,
                postExecutionThread)
        loopVideoPlayer.addListener(countDownForLoopExerciseEventListener!!)
    }

    override fun removeCountUpEventListenerToVideoPlayer() {
        countDownForLoopExerciseEventListener?.let { loopVideoPlayer.removeListener(it) }
        countDownForLoopExerciseEventListener = null
    }

    override fun startTimerForTimeBasedExercise() {
        timerForTimeBasedExerciseTask = TimerForTimeBasedExerciseTask(this, voicePlayer)
        timerForTimeBasedExerciseTask!!.execute()
    }

    override fun cancelTimerForTimeBasedExercise() {
        timerForTimeBasedExerciseTask?.cancel(true)
        timerForTimeBasedExerciseTask = null
    }

    /**
     * Holds the view passed in and sets the exercise fragment as its target.
     */
    class BackToExerciseConfigurationDialog(private val view: ExerciseContract.View)
        : DialogFragment() {
        companion object {
            fun newInstance(exerciseFragment: ExerciseFragment):
                    BackToExerciseConfigurationDialog {
                val dialog = BackToExerciseConfigurationDialog(exerciseFragment)
                dialog.setTargetFragment(exerciseFragment, 0)
                return dialog
            }
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            return AlertDialog.Builder(activity!!)
                    .create()
        }
    }

    /**
     * Opens the camera once the texture surface exists, and recomputes the transform on resize.
     * Returning true from onSurfaceTextureDestroyed lets the TextureView release the
     * SurfaceTexture itself.
     */
    class PreviewListener: TextureView.SurfaceTextureListener {
        private val fragment: ExerciseFragment
        constructor(fragment: ExerciseFragment): super() {
            this.fragment = fragment
        }

        override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture?, width: Int, height: Int) {
            fragment.configureTransform(width, height)
        }

        override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture?) {
        }

        override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture?): Boolean {
            return true
        }

        override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture?, width: Int, height: Int) {
            fragment.openCamera(width, height, fragment.currentCameraFacing)
        }
    }

    /**
     * Every callback path gives back cameraOpenCloseLock, so a later openCamera or closeCamera is
     * never blocked. onOpened stores the device and starts the preview before releasing the lock,
     * then fits the transform to the current view size and starts the loop video. onError also
     * calls the fragment's finish(), while onDisconnected only closes the device.
     */
    class CameraDeviceStateCallback: CameraDevice.StateCallback {
        private val fragment: ExerciseFragment
        constructor(fragment: ExerciseFragment): super() {
            this.fragment = fragment
        }

        override fun onError(camera: CameraDevice, error: Int) {
            fragment.cameraOpenCloseLock.release()
            camera.close()
            fragment.cameraDevice = null

            fragment.finish()
        }

        override fun onOpened(camera: CameraDevice) {
            fragment.cameraDevice = camera
            fragment.startPreview()
            fragment.cameraOpenCloseLock.release()

            fragment.configureTransform(
                    fragment.binding.textureView.getWidth(), fragment.binding.textureView.getHeight())

            fragment.startPlayingLoopVideo()
        }

        override fun onDisconnected(camera: CameraDevice) {
            fragment.cameraOpenCloseLock.release()
            camera.close()
            fragment.cameraDevice = null
        }
    }

    /**
     * Callbacks arrive on backgroundHandler, so the failure path posts its view changes to the UI
     * thread. onConfigured stores the session before updatePreview reads it.
     */
    class CameraCaptureSessionStateCallback: CameraCaptureSession.StateCallback {
        private val fragment: ExerciseFragment
        constructor(fragment: ExerciseFragment): super() {
            this.fragment = fragment
        }

        override fun onConfigureFailed(session: CameraCaptureSession) {
            fragment.activity?.runOnUiThread {
                fragment.disableCameraRelatedFunctions()
            }
        }

        override fun onConfigured(session: CameraCaptureSession) {
            fragment.previewSession = session
            fragment.updatePreview()
        }
    }

    /**
     * Disables the start, done and back buttons while a finger is down or moving, and enables them
     * when it lifts. Returning true consumes the event. event!! assumes the system never passes
     * null.
     */
    class OnWindowTouchListener : View.OnTouchListener {
        private val view: ExerciseContract.View

        constructor(view: ExerciseContract.View) {
            this.view = view
        }

        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            val available = event!!.action == MotionEvent.ACTION_UP
            view.setStartExerciseButtonEnabled(available)
            view.setDoneExerciseButtonEnabled(available)
            view.setBackButtonEnabled(available)
            return true
        }
    }

    /**
     * Not cancelable, so one of the two buttons must be chosen. Yes continues to the video
     * permissions through the target fragment, and No finishes the whole activity.
     */
    class ConnectionInformationDialog: DialogFragment() {
        companion object {
            fun newInstance(exerciseFragment: ExerciseFragment):
                    ConnectionInformationDialog {
                val dialog = ConnectionInformationDialog()
                dialog.setTargetFragment(exerciseFragment, 0)
                return dialog
            }
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            return AlertDialog.Builder(activity!!)
                    .setCancelable(false)
                    .setMessage(R.string.dialog_message_wifi_recommended_for_exercise)
                    .setPositiveButton(android.R.string.yes) { dialog, which ->
                        val targetFragment = getTargetFragment() as ExerciseFragment
                        targetFragment.checkVideoPermissions()
                    }
                    .setNegativeButton(android.R.string.no) { dialog, which ->
                        activity!!.finish()
                    }
                    .create()
        }
    }

    /**
     * Hides the recording dot once MediaRecorder reports that its maximum duration or file size
     * was reached. The recording flags are left as they are.
     */
    class OnRecordingVideoInfoListener(private val view: ExerciseContract.View)
        : MediaRecorder.OnInfoListener {

        override fun onInfo(mr: MediaRecorder?, what: Int, extra: Int) {
            if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED
                    || what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED) {
                view.setRecordingVideoDotVisibility(View.GONE)
            }
        }
    }
}
