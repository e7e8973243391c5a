/*
 * Runs one exercise screen and lets the fragment act as a Dagger module, so its views, its
 * arguments and its host activity feed ExerciseExecutionFragmentComponent through the @Provides
 * methods. In onViewCreated it binds views, builds the component, gets the view model from it and
 * registers the view model and the media, bottom bar, progress and camera plugins as lifecycle
 * observers. It then subscribes to the view model's Grox store on the main thread. Each state can
 * show or close rest and sync dialogs, or hand off to ExerciseExecutionActivity to switch
 * exercises. Text-to-speech is created in onResume and destroyed in onPause, where the state
 * subscription is also cleared; onResume subscribes again.
 */
package com.valnetro.android.patient.exerciseexecution

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import butterknife.BindView
import butterknife.ButterKnife

import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.R
import com.valnetro.android.patient.core.di.FragmentScoped
import com.valnetro.android.patient.data.ExerciseConfig
import com.valnetro.android.patient.data.source.PatientDataSource
import com.valnetro.android.patient.exercisecountdown.ExerciseCountdownFragment
import com.valnetro.android.patient.exerciseexec.ExerciseExecutionActivity
import com.valnetro.android.patient.exerciseexecution.persist.ExerciseExecutionPersistUtil
import com.valnetro.android.patient.exerciseexecution.plugins.CameraPlugin
import com.valnetro.android.patient.exerciseexecution.states.BaseExecutionState
import com.valnetro.android.patient.exerciseexecution.util.TextToSpeechHelper
import com.valnetro.android.patient.feedback.FeedbackFragment
import com.valnetro.android.patient.inapprating.InAppRatingController
import com.valnetro.android.patient.inapprating.ui.InAppRatingFirstStepDialog
import com.valnetro.android.patient.infodialog.InfoDialog
import com.valnetro.android.patient.todaysactivities.TodaysActivitiesActivity
import com.google.android.exoplayer2.ui.PlayerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.groupon.grox.rxjava2.RxStores
import com.otaliastudios.cameraview.CameraView

import dagger.Module
import dagger.Provides

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.io.File
import java.lang.ref.WeakReference

import javax.inject.Named

import timber.log.Timber

@Module
class ExerciseExecutionFragment : Fragment() {

	/**
	 * Kept so stopVideo can reach the plugin; it is lateinit, so calling stopVideo before
	 * onViewCreated throws.
	 */
	private lateinit var cameraPlugin: CameraPlugin
	/**
	 * Rest countdown shown while the state asks for a pause; null means none is shown.
	 */
	private var pauseDialog: ExerciseCountdownFragment? = null
	/**
	 * Sync dialog, non-null only while states report a sync in progress.
	 */
	private var progressDialog: ProgressDialog? = null
	/**
	 * States are first subscribed in onViewCreated, before the first onResume creates this, so the
	 * speak helpers check isInitialized before using it.
	 */
	private lateinit var textToSpeechHelper: TextToSpeechHelper

	/**
	 * Set by prepareComponent and used by the view model factory and the plugin lookups.
	 */
	lateinit var component: ExerciseExecutionFragmentComponent

	@BindView(R.id.video) lateinit var playerView: PlayerView
	@BindView(R.id.root) lateinit var rootLayout: LinearLayout
	@BindView(R.id.mirror_layout) lateinit var mirrorLayout: ConstraintLayout
	@BindView(R.id.mirror) lateinit var cameraView: CameraView
	@BindView(R.id.recording_badge) lateinit var recordingBadge: ImageView
	/**
	 * Set once the end speech finishes, so a repeated shouldEnd state does not start the end flow
	 * again and onResume does not subscribe again.
	 */
	internal var isEnded: Boolean = false
	lateinit var viewModel: ExerciseExecutionViewModel
	/**
	 * Holds the store-state subscription; cleared on error, at the end and in onPause, and its
	 * size tells onResume whether to subscribe again.
	 */
	val disposable = CompositeDisposable()

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_exercise_execution, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Binding comes first because the component's providers hand out these bound views.
		ButterKnife.bind(this, view)

		// The component must exist before the view model, since the view model factory asks the
		// component for the instance.
		prepareComponent()
		prepareViewModel()
		lifecycle.addObserver(component.provideMediaPlugin())
		lifecycle.addObserver(component.provideBottomBarPlugin())
		lifecycle.addObserver(component.provideProgressPlugin())

		cameraPlugin = component.provideCameraPlugin()
		lifecycle.addObserver(cameraPlugin)

		//init cameraview with current fragment
		if(isMirrorEnabled())
			cameraView.setLifecycleOwner(this)

		subscribeToStates()
		// With the mirror off, the weight sum drops from 1.0 to 0.7, so the children's layout
		// weights are measured against the smaller total.
		if(isMirrorEnabled()) {
			rootLayout.weightSum = 1.0f
		} else {
			rootLayout.weightSum = 0.7f
		}

		super.onViewCreated(view, savedInstanceState)
	}

	private fun subscribeToStates() {
		// States arrive on the main thread because onStateChanged shows toasts and dialogs.
		disposable.add(RxStores.states(viewModel.store)
							   .observeOn(AndroidSchedulers.mainThread())
							   .subscribe(::onStateChanged))
	}

	private fun prepareViewModel() {
		// The provider calls this factory only when it holds no instance for this fragment; it
		// returns the component's view model and throws for any other class.
		viewModel = ViewModelProviders.of(this, object : ViewModelProvider.Factory{
			override fun <T : ViewModel> create(modelClass: Class<T>): T
				= if (modelClass == ExerciseExecutionViewModel::class.java) {
				   @Suppress("UNCHECKED_CAST")
				   component.provideViewModel() as T
				} else {
					throw RuntimeException("Cant provide model {" + modelClass.name)
				}
		}).get(ExerciseExecutionViewModel::class.java)
		lifecycle.addObserver(viewModel)
	}

	private fun prepareComponent() {
		val application: PatientApplication = requireActivity().application as PatientApplication
		component = application.applicationComponent.provideExerciseExecutionComponent(this)
	}

	/**
	 * The error, end, pause and sync flags are checked one after another and are not exclusive, so
	 * one state can, for example, end the exercise and also close the rest dialog.
	 */
	private fun onStateChanged(state: BaseExecutionState) {

		// An error clears the subscription so no later state is handled, then moves on at once,
		// with no finish dialog.
		if (state.error) {
			Timber.e("DevDebugTTS onStateChanged: state.error")
			Toast.makeText(requireContext(), requireContext().resources.getString(R.string.error_message_unexpected),
						   Toast.LENGTH_LONG).show()
			disposable.clear()
			moveToNextExercise()
		}

		// The end flow waits for the end speech; only its callback sets isEnded and clears the
		// subscription.
		if (state.shouldEnd && !state.error) {
			Timber.e("DevDebugTTS onStateChanged: state.shouldEnd && !state.error")
			if(!isEnded) {
				Timber.e("DevDebugTTS onStateChanged: state.shouldEnd && !state.error !isEnded")
				speakExerciseEnd {
					isEnded = true
					disposable.clear()
					// With progress 0.6 the finish dialog is shown and its next button moves on;
					// with 0.4 it moves on at once.
					if (viewModel.progress >= 0.5) {
						Timber.e("DevDebugTTS if (viewModel.progress >= 0.5) {")
						val dialog = InfoDialog()
						dialog.type = defineInfoDialogType()
						dialog.counterText = generateCounterText()
						dialog.onNext = { moveToNextExercise(dialog) }
						// The feedback button is added only when the exercise config enables
						// feedback.
						if (provideExerciseConfig().isFeedbackEnabled)
							dialog.onFeedback = showFeedbackCallback(dialog)
						dialog.show(requireActivity().supportFragmentManager, "Finish_dialog")

					} else {
						Timber.e("DevDebugTTS if (viewModel.progress >= 0.5) { else ")
						moveToNextExercise()
					}
				}
			}
		}

		if (state.shouldPause) {
			Timber.e("DevDebugTTS onStateChanged: state.shouldPause")
			// A rest dialog is built only when none is shown; setsPause is in seconds, so 30
			// becomes a 30000 ms countdown.
			if(pauseDialog == null) {
				speakExerciseRest {
					pauseDialog?.let { it.dismiss() }
					pauseDialog = ExerciseCountdownFragment.createInstance(
							isCountdown = false,
							timeoutInMs = provideExerciseConfig().setsPause * 1000L)
					pauseDialog!!.show(requireActivity().supportFragmentManager, "pause_dialog")
				}
			}
		} else {
			Timber.e("DevDebugTTS onStateChanged: state.shouldPause else")
			// Any state without the pause flag closes the rest dialog.
			pauseDialog?.let { it.dismiss() }
			pauseDialog = null

		}

		if (state.syncInProgress) {
			Timber.e("DevDebugTTS onStateChanged: state.syncInProgress")
			// Only one progress dialog is kept; the first state that no longer reports a sync
			// closes it.
			if (progressDialog == null) {
				Timber.w("DevDebugTTS sync in progress dialog... ")
				progressDialog = ProgressDialog.show(requireActivity(),
													 resources.getString(R.string.progress_sync_title),
													 resources.getString(R.string.progress_sync_message))
			}
		} else {
			Timber.e("DevDebugTTS onStateChanged: state.syncInProgress else")
			progressDialog?.let { it.dismiss() }
			progressDialog = null
		}

	}

	private fun speakExerciseRest(onDoneCallback: () -> Unit) {
		// When TTS is not yet created, the gap is reported to Crashlytics and the callback runs at
		// once, so the rest dialog still appears without speech.
		if (!::textToSpeechHelper.isInitialized) {
			FirebaseCrashlytics.getInstance().recordException(
					TextToSpeechHelper.TextToSpeechNotInitializedException("TTS initialization was not completed before it was needed"))
			onDoneCallback()
			return
		}
		// The callback runs when the helper reports that the utterance is done.
		textToSpeechHelper.speak(
				getString(R.string.voice_hints_rest), requireContext().packageName) {
			onDoneCallback()
		}

	}

	private fun speakExerciseEnd(onDoneCallback: () -> Unit) {
		// Same fallback as speakExerciseRest: report it and continue without speech.
		if (!::textToSpeechHelper.isInitialized) {
			FirebaseCrashlytics.getInstance().recordException(
					TextToSpeechHelper.TextToSpeechNotInitializedException("TTS initialization was not completed before it was needed"))
			onDoneCallback()
			return
		}
		val exerciseActivity = requireActivity() as ExerciseExecutionActivity
		// A single exercise, or one or more exercises left, speaks the exercise-done hint; none
		// left speaks the training-done hint.
		when {
			isSingleExercise() -> {
				Timber.w("DevDebugTTS: isSingleExercise() -> {")
				textToSpeechHelper.speak(
						utteranceText = getString(R.string.voice_hints_exercise_done),
						packageName = requireContext().packageName,
						onDoneCallback = onDoneCallback)
			}
			exerciseActivity.getExercisesLeft(provideExerciseConfig()) >= 1 -> {
				Timber.w("DevDebugTTS: exerciseActivity.getExercisesLeft(provideExerciseConfig()) >= 1 -> {")
				textToSpeechHelper.speak(
						utteranceText = getString(R.string.voice_hints_exercise_done),
						packageName = requireContext().packageName,
						onDoneCallback = onDoneCallback)
			}
			exerciseActivity.getExercisesLeft(provideExerciseConfig()) < 1 -> {
				Timber.w("DevDebugTTS: exerciseActivity.getExercisesLeft(provideExerciseConfig()) < 1 -> {")
				textToSpeechHelper.speak(
						utteranceText = getString(R.string.voice_hints_training_done),
						packageName = requireContext().packageName,
						onDoneCallback = onDoneCallback)
			}
			else -> {
				Timber.w("DevDebugTTS: else -> {")
				textToSpeechHelper.speak(
						utteranceText = getString(R.string.voice_hints_exercise_done),
						packageName = requireContext().packageName,
						onDoneCallback = onDoneCallback)
			}
		}
	}

	/**
	 * Returns a callback rather than showing anything, so the finish dialog's feedback button
	 * opens FeedbackFragment, whose own callback moves on with the finish dialog.
	 */
	internal fun showFeedbackCallback(dialog: InfoDialog): () -> Unit = {
		FeedbackFragment.newInstance(0, provideExerciseConfig(), {
			moveToNextExercise(dialog)
		}).show(fragmentManager!!, "feedback")
	}

	/**
	 * Adds one to the activity's exercise index, so index 2 of 5 exercises gives "3/5".
	 */
	internal fun generateCounterText(): String {
		val exerciseActivity = requireActivity() as ExerciseExecutionActivity
		return "${exerciseActivity.getExerciseIndex(provideExerciseConfig()) + 1}/${exerciseActivity.getTotalExercises()}"
	}

	/**
	 * A single exercise gives EXERCISE_SUCCESS, exactly one left gives MOTIVATION, none left gives
	 * TRAINING_PROGRAM_COMPLETED, and two or more left give EXERCISE_SUCCESS.
	 */
	internal fun defineInfoDialogType(): String {
		val exerciseActivity = requireActivity() as ExerciseExecutionActivity
		return when {
			isSingleExercise() -> "EXERCISE_SUCCESS"
			exerciseActivity.getExercisesLeft(provideExerciseConfig()) == 1 -> "MOTIVATION"
			exerciseActivity.getExercisesLeft(provideExerciseConfig()) < 1 -> "TRAINING_PROGRAM_COMPLETED"
			else -> "EXERCISE_SUCCESS"
		}
	}


	/**
	 * With exercises left, the given dialog is dismissed and the activity switches to the next
	 * one; otherwise the app returns to today's activities, either at once or after the in-app
	 * rating dialog.
	 */
	internal fun moveToNextExercise(dialog: InfoDialog? = null) {
		val exerciseActivity = requireActivity() as ExerciseExecutionActivity
		if (exerciseActivity.getExercisesLeft(provideExerciseConfig()) > 0) {
			dialog?.dismiss()
			exerciseActivity.switchToNextExercise(provideExerciseConfig())
		} else {
			// Stored user id, or "n/a" if absent; it is recorded as a Crashlytics key and passed
			// to the rating dialog.
			val uuid = PreferenceManager.getDefaultSharedPreferences(requireContext()).getString(
					"USER_UUID", "n/a")!!
			FirebaseCrashlytics.getInstance().setCustomKey("parseduuid before inapprating", uuid)

			val shouldShowInAppRating = InAppRatingController(requireContext()).shouldShow()
			when {
				// If fragmentManager is null here, nothing is shown and the restart does not
				// happen.
				shouldShowInAppRating -> fragmentManager?.let {
					InAppRatingFirstStepDialog()
							.withUuid(uuid)
							.withApi(viewModel.api)
							.withCallback {
								restartAppFromTodaysActivities()
							}
							.show(it, "in-app-rating")

				}
				else -> restartAppFromTodaysActivities()
			}
		}
	}

	private fun restartAppFromTodaysActivities() {
		activity?.apply {
			val intent = Intent(context, TodaysActivitiesActivity::class.java)
			// CLEAR_TOP with SINGLE_TOP brings an existing TodaysActivitiesActivity forward and
			// closes the activities above it, and latest_exercise is passed as 1.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
			intent.putExtra("latest_exercise", 1)
			startActivity(intent)
		}
	}

	override fun onResume() {
		super.onResume()
		FirebaseCrashlytics.getInstance().log("ExerciseExecution: OnResume")
		// A new helper is made on every resume, paired with destroy in onPause.
		textToSpeechHelper = TextToSpeechHelper(requireContext())
		// onPause clears the state subscription, so it is created again here when missing; not
		// after the end or an error, which cleared it on purpose.
		if (disposable.size() == 0 && !isEnded && !viewModel.store.state.error) {
			subscribeToStates()
		}
		// The view model holds the fragment only weakly, so it does not keep the fragment alive;
		// the reference is set again on every resume.
		viewModel.fragment = WeakReference(this)
	}

	override fun onPause() {
		Timber.w("DevDebugTTS ===============================================================")
		Timber.w("DevDebugTTS onPause")
		Timber.w("DevDebugTTS ===============================================================")
		textToSpeechHelper.destroy()
		// No states are handled while paused; onResume subscribes again unless the end or an error
		// stopped the flow.
		disposable.clear()
		FirebaseCrashlytics.getInstance().log("ExerciseExecution: OnPause")
		super.onPause()
	}

	/**
	 * Uses requireView, so the component must be built after the view exists, as onViewCreated
	 * ensures.
	 */
	@Provides
	@FragmentScoped
	@Named("FRAGMENT_VIEW")
	fun provideFragmentView(): View = requireView()

	/**
	 * The config argument is required; a missing or wrongly typed parcelable throws on the !!.
	 */
	@Provides
	@FragmentScoped
	fun provideExerciseConfig(): ExerciseConfig
		= (requireArguments().getParcelable<Parcelable>(EXERCISE_CONFIG_KEY) as? ExerciseConfig)!!

	@Provides
	@FragmentScoped
	fun providePlayerView(): PlayerView = playerView

	@Provides
	@FragmentScoped
	fun provideActivity(): Activity = requireActivity()

	/**
	 * Restores a saved state when newInstance received a state string; the type argument tells
	 * parseState which state to build, and null is passed on as the view model's initial state.
	 */
	@Provides
	@FragmentScoped
	fun provideInitialScope(helper: ExerciseExecutionPersistUtil): BaseExecutionState? {
		val bundle = requireArguments()
		var state: BaseExecutionState? = null
		if(bundle.getString(EXERCISE_CONFIG_STATE) != null) {
			// newInstance writes the state only together with its type, so this !! holds for
			// arguments it built.
			val stateType: String = bundle.getString(EXERCISE_CONFIG_STATE_TYPE)!!
			val stateString: String = bundle.getString(EXERCISE_CONFIG_STATE)!!
			state = helper.parseState(stateType, stateString)
		}

		return state
	}

	@Provides
	@FragmentScoped
	@Named("EXERCISE_SPEED")
	fun provideExerciseSpeed(): Float = requireArguments().getFloat(EXERCISE_SPEED)

	/**
	 * Returns the existing view model once it is set, so another request through the component
	 * does not build a second one.
	 */
	@Provides
	@FragmentScoped
	fun provideViewModel(exerciseConfig: ExerciseConfig, initialState: BaseExecutionState?,
						 helper: ExerciseExecutionPersistUtil, api: PatientDataSource,
						 @Named("VIDEO_FILE")  video : VideoFile): ExerciseExecutionViewModel
		= if(::viewModel.isInitialized) viewModel else ExerciseExecutionViewModel(exerciseConfig, initialState, helper, api, video.file)

	@Provides
	@FragmentScoped
	@Named("EXERCISE_SESSION_NUMBER")
	fun provideSessionNumber(): Int  = requireArguments().getInt(EXERCISE_SESSION_NUMBER)

	@Provides
	@FragmentScoped
	fun provideCameraView(): CameraView = cameraView

	@Provides
	@FragmentScoped
	@Named("EXERCISE_MIRROR_ENABLED")
	fun isMirrorEnabled(): Boolean = requireArguments().getBoolean(EXERCISE_MIRROR_ENABLED)

	@Provides
	@FragmentScoped
	@Named("MIRROR_LAYOUT")
	fun provideCameraLayout(): ConstraintLayout = mirrorLayout

	@Provides
	@FragmentScoped
	@Named("RECORDING_ENABLED")
	fun provideRecordEnabled(): Boolean = requireArguments().getBoolean(EXERCISE_RECORD_ENABLED)

	/**
	 * With recording on, the file is the cache directory plus the VIDEO_FILE argument, such as
	 * cacheDir/123456789.mp4; otherwise VideoFile is made with no arguments.
	 */
	@Provides
	@FragmentScoped
	@Named("VIDEO_FILE")
	fun provideVideoFile(): VideoFile {
		val args = requireArguments()
		return if(args.getBoolean(EXERCISE_RECORD_ENABLED)) {
			val directory = requireActivity().cacheDir.path
			VideoFile(File( directory + "/" + args.getString(VIDEO_FILE)))
		} else
			VideoFile()
	}

	/**
	 * Delegates to the camera plugin, so it is valid only after onViewCreated.
	 */
	fun stopVideo(){
		cameraPlugin.stopVideo()
	}
	@Provides
	@FragmentScoped
	@Named("IS_SINGLE_EXERCISE")
	fun isSingleExercise(): Boolean = requireArguments().getBoolean(IS_SINGLE_EXERCISE)

	@Provides
	@FragmentScoped
	@Named("IS_RECORDING_BADGE")
	fun isRecordingBadge(): ImageView = recordingBadge

	@Provides
	@FragmentScoped
	fun provideThis(): ExerciseExecutionFragment = this

	/**
	 * Argument keys shared by newInstance and the provider methods.
	 */
	companion object {
		private const val EXERCISE_CONFIG_KEY = "EXERCISE_CONFIG"
		private const val EXERCISE_CONFIG_STATE = "EXERCISE_CONFIG_STATE"
		private const val EXERCISE_CONFIG_STATE_TYPE = "EXERCISE_CONFIG_STATE_TYPE"
		private const val EXERCISE_SPEED = "EXERCISE_SPEED"
		private const val EXERCISE_SESSION_NUMBER = "EXERCISE_SESSION_NUMBER"
		private const val EXERCISE_RECORD_ENABLED = "EXERCISE_RECORD_ENABLED"
		private const val EXERCISE_MIRROR_ENABLED = "EXERCISE_MIRROR_ENABLED"
		private const val IS_SINGLE_EXERCISE = "IS_SINGLE_EXERCISE"
		private const val VIDEO_FILE = "VIDEO_FILE"

		/**
		 * A null index is stored as session number 1, and the video name comes from
		 * System.nanoTime(), so each instance gets its own file name.
		 */
		fun newInstance(exerciseConfig: ExerciseConfig,
						exerciseSpeed: Float,
						index: Int? = null,
						stateType: String? = null,
						state: String? = null,
						mirrorEnabled: Boolean,
						recordEnabled: Boolean,
						isSingleExercise : Boolean): ExerciseExecutionFragment {
			val fragment = ExerciseExecutionFragment()
			val bundle = Bundle()
			bundle.putParcelable(EXERCISE_CONFIG_KEY, exerciseConfig)
			bundle.putFloat(EXERCISE_SPEED, exerciseSpeed)
			bundle.putInt(EXERCISE_SESSION_NUMBER, index ?: 1)
			bundle.putBoolean(EXERCISE_MIRROR_ENABLED, mirrorEnabled)
			bundle.putBoolean(EXERCISE_RECORD_ENABLED, recordEnabled)
			bundle.putBoolean(IS_SINGLE_EXERCISE, isSingleExercise)
			bundle.putString(VIDEO_FILE, "${System.nanoTime()}.mp4")
			fragment.arguments = bundle
			// The state keys are written only when stateType is given; the same bundle is then
			// assigned again.
			if(stateType != null) {
				bundle.putString(EXERCISE_CONFIG_STATE, state)
				bundle.putString(EXERCISE_CONFIG_STATE_TYPE, stateType)
				fragment.arguments = bundle
			}

			return fragment
		}

	}
}
