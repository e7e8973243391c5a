/*
 * Shows a frameless dialog that counts down before an exercise or during a pause, rendering the
 * text and speech that ExerciseCountdownViewModel pushes through its relays. The fragment is also
 * the Dagger module of its own subcomponent: it passes the length and mode set in createInstance
 * on to the ViewModel, and the TextToSpeech it provides starts the countdown once initialised.
 * onViewCreated must build the component before touching voicePlayer or the lazy viewModel. Each
 * relay subscription goes into one CompositeDisposable that onPause clears.
 */
package com.valnetro.android.patient.exercisecountdown

import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.R
import com.valnetro.android.patient.core.di.FragmentScoped
import com.valnetro.android.patient.core.sound.VoicePlayer
import com.squareup.picasso.Picasso

import dagger.Lazy
import dagger.Module
import dagger.Provides

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.lang.ref.WeakReference

import javax.inject.Inject
import javax.inject.Named

@Module
class ExerciseCountdownFragment : DialogFragment() {

    companion object {
        const val COUNTDOWN_LENGTH = "COUNTDOWN_LENGTH"
        const val IS_COUNTDOWN = "IS_COUNTDOWN"

        fun createInstance(onCompleteAction: WeakReference<(ExerciseCountdownFragment) -> Unit>? = null,
                           isCountdown: Boolean = true,
                           timeoutInMs: Long = 0): ExerciseCountdownFragment {
            val exerciseCountdownFragment = ExerciseCountdownFragment()
            exerciseCountdownFragment.onCompleteAction = onCompleteAction
            exerciseCountdownFragment.isCountdownMode = isCountdown
            exerciseCountdownFragment.countdownLength = timeoutInMs
            return exerciseCountdownFragment
        }
    }

    @BindView(R.id.count_down_text)
    lateinit var countDownText: TextView

    @BindView(R.id.get_ready_text)
    lateinit var getReadyText: TextView

    @BindView(R.id.background)
    lateinit var background: ImageView

    private var binder: Unbinder? = null
    lateinit var component: ExerciseCountdownComponent
    /**
     * Lazy and reads component, so it must not be touched before prepareComponent; the factory
     * rejects any other class and returns the subcomponent's instance, which ViewModelProviders
     * then keeps for this fragment.
     */
    val viewModel: ExerciseCountdownViewModel by
    lazy {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                if (modelClass != ExerciseCountdownViewModel::class.java) {
                    throw RuntimeException("Can't provide model [${modelClass.name}]")
                }

                @Suppress("UNCHECKED_CAST")
                return component.provideViewModel() as T
            }
        }).get(ExerciseCountdownViewModel::class.java)
    }

    @Inject
    lateinit var voicePlayer: Lazy<VoicePlayer>

    private val disposables = CompositeDisposable()
    private var onCompleteAction: WeakReference<(ExerciseCountdownFragment) -> Unit>? = null
    private var isCountdownMode = true
    private var countdownLength: Long = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_exercise_countdown, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binder = ButterKnife.bind(this, view)

        // Countdown mode uses countdown_bg; pause mode uses pause_bg, and the block below switches
        // to the pause wording in white.
        when (isCountdownMode) {
            true -> {
                Picasso.get().load(R.drawable.countdown_bg).into(background)
            }
            false -> {
                Picasso.get().load(R.drawable.pause_bg).into(background)
            }
        }

        if (!isCountdownMode) {
            getReadyText.text = resources.getString(R.string.exercise_countdown_pause_text)
            val white = ContextCompat.getColor(getReadyText.context, R.color.white)
            getReadyText.setTextColor(white)
            countDownText.setTextColor(white)
        }

        // prepareComponent must run first, because it injects voicePlayer and sets component,
        // which the next three calls use.
        prepareComponent()
        voicePlayer.get().speak(resources.getString(R.string.text_to_speech_get_ready))
        prepareViewModel()
        bindViews()
    }

    private fun bindViews() {
        // dismissEventRelay always emits the same value, so distinctUntilChanged lets only the
        // first dismiss event after subscribing through.
        val dismissDisposable = viewModel.dismissEventRelay.distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    dialog?.dismiss()
                }
        bindUntilPause(dismissDisposable)

        val countDownDisposable = viewModel.countdownText.distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    countDownText.text = it
                }

        bindUntilPause(countDownDisposable)

        val getReadyDisposable = viewModel.isGetReadyTextIsVisibleRelay.distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    getReadyText.visibility = if (it) View.VISIBLE else View.INVISIBLE
                }
        bindUntilPause(getReadyDisposable)

        // The ViewModel re-emits the same number on every 100 ms tick; distinctUntilChanged drops
        // repeats so each second is spoken once.
        val speakDisable = viewModel.textToSpeechRelay.distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { voicePlayer.get().speak(it) }
        bindUntilPause(speakDisable)

        // onCompletedRelay keeps emitting true after the end, so distinctUntilChanged makes this
        // run once; if the WeakReference yields null, only the dismiss happens.
        val onCompletedDisposable = viewModel.onCompletedRelay.distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    onCompleteAction?.get()?.invoke(this)
                    dialog?.dismiss()
                }
        bindUntilPause(onCompletedDisposable)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // The style is read when the dialog is created after show, so it has to be set first.
        setStyle(STYLE_NO_FRAME, R.style.ExerciseCountdown_Dialog_Theme)
        super.show(manager, tag)
    }

    override fun onStart() {
        voicePlayer.get().speak("")
        super.onStart()
    }

    /**
     * The ViewModel's own ON_PAUSE handler stops its timer separately; here speech stops, the
     * dialog closes and all view subscriptions are dropped.
     */
    override fun onPause() {
        voicePlayer.get().shutdown()
        dialog?.dismiss()
        disposables.clear()
        super.onPause()
    }

    override fun onDestroyView() {
        binder?.unbind()
        super.onDestroyView()
    }

    private fun prepareViewModel() {
        voicePlayer.get().speak(" ")
        // Registers the ViewModel so its ON_RESUME and ON_PAUSE handlers follow this fragment's
        // lifecycle.
        lifecycle.addObserver(viewModel)
    }

    private fun prepareComponent() {
        // Requires an attached activity whose application is PatientApplication.
        val application = activity!!.application as PatientApplication
        val component = application.getApplicationComponent().provideExerciseCountdownComponent(this)
        this.component = component
        component.inject(this)
    }

    private fun bindUntilPause(disposable: Disposable) {
        disposables.add(disposable)
    }

    @Provides
    @FragmentScoped
    fun provideTextToSpeech(): TextToSpeech {
        // The init listener fires once the speech engine is ready and starts the countdown, so
        // timing begins only after that.
        return TextToSpeech(activity!!) {
            viewModel.startCountdown()
        }
    }

    /**
     * Both values set in createInstance reach the ViewModel under these keys, as
     * customCountdownLength and isCountdownMode.
     */
    @Provides
    @FragmentScoped
    @Named(COUNTDOWN_LENGTH)
    fun countdownLength(): Long = countdownLength

    @Provides
    @FragmentScoped
    @Named(IS_COUNTDOWN)
    fun isCountdown(): Boolean = isCountdownMode
}
