/*
 * Plays an exercise video with optional audio and, in portrait, a title and introduction, and
 * passes playback events to a view model. onCreate builds a Dagger subcomponent that uses this
 * fragment as its module, then gets the view model through a factory backed by that subcomponent.
 * Each onStart rebuilds the Epoxy models and subscribes to the store, and onStop clears the list,
 * unsubscribes and drops the dialog. Store updates show a progress dialog while uploading and
 * latch wasUploaded, which stops further video end and threshold events.
 */
package com.valnetro.android.patient.contentview

import android.app.ProgressDialog
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.airbnb.epoxy.EpoxyRecyclerView
import com.groupon.grox.Store
import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.R
import com.valnetro.android.patient.core.di.FragmentScoped
import com.valnetro.android.patient.core.ui.RequestedOrientation
import com.valnetro.android.patient.data.ExerciseConfig

import dagger.Module
import dagger.Provides

/**
 * Content view renders exercise for patient to execute including video and text description.
 */
@Module
class ContentViewFragment : Fragment(), RequestedOrientation {

    companion object {
        const val EXERCISE_CONFIG = "exercise_config"

        /**
         * This is where the config is put into the arguments, and the lazy exerciseConfig reads it
         * back under the same key.
         */
        fun createInstance(exerciseConfig: ExerciseConfig): ContentViewFragment = ContentViewFragment().apply {
            arguments = Bundle().apply {
                putParcelable(EXERCISE_CONFIG, exerciseConfig)
            }
        }
    }

    lateinit var viewModel: ContentViewViewModel
    lateinit var component: ContentViewFragmentComponent

    @BindView(R.id.list)
    lateinit var list: EpoxyRecyclerView

    @BindView(R.id.toolbar)
    lateinit var toolbar: View

    /**
     * Throws if the arguments or the parcelable are missing, so the fragment must come from
     * createInstance; the value is read once and then cached.
     */
    val exerciseConfig: ExerciseConfig by lazy {
        arguments!!.getParcelable<ExerciseConfig>(EXERCISE_CONFIG)!!
    }
    private var progressDialog: ProgressDialog? = null
    /**
     * Works as a latch: onStateChanged only ever sets it to true.
     */
    private var wasUploaded: Boolean = false
    /**
     * Passed to the video item; because the instance is retained, the same object is reused after
     * a rotation.
     */
    val playerState = PlayerState()
    // One listener instance for subscribe and unsubscribe, so the store can remove it again
    private val stateListener = Store.StateChangeListener<ContentViewState> { onStateChanged(it) }

    /**
     * The fragment doubles as the subcomponent's module, which gives the view model access to the
     * exercise config.
     */
    @FragmentScoped
    @Provides
    fun exerciseConfig() = exerciseConfig

    override fun getRequestedOrientation(): Int =
            ActivityInfo.SCREEN_ORIENTATION_SENSOR

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run first, because the view model factory reads component when the view model is
        // first created.
        prepareComponent()
        prepareViewModel()

        // Keeps this instance, with its component, view model and playerState, across
        // configuration changes such as rotation.
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_content, container, false)!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ButterKnife.bind(this, view)

        // In landscape the toolbar is hidden so the video gets the screen.
        toolbar.visibility =
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
    }

    private fun buildModels() {
        list.withModels {
            videoItem {
                id("video")
                // No mp4 URL gives Uri.EMPTY; audio uses localisedAudio, then the first audioUrls
                // entry, and otherwise null.
                videoUri(exerciseConfig.videoUrls?.mp4?.let { Uri.parse(it) } ?: Uri.EMPTY)
                audioUri((exerciseConfig.localisedAudio ?: exerciseConfig.audioUrls?.firstOrNull())
                        ?.let { Uri.parse(it) })
                playerState(this@ContentViewFragment.playerState)
                // Once an upload has finished, completion and threshold events are no longer
                // forwarded.
                onCompletedListener { if (!wasUploaded) viewModel.onVideoEnd() }
                onStartedListener { viewModel.setCurrentDateTime() }
                onThresholdPassed { if (!wasUploaded) viewModel.onVideoThresholdPassed() }
                duration(exerciseConfig.duration.toInt())
            }

            // Title and introduction appear only in portrait, and missing values become empty
            // text.
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                headerItem {
                    id("header")
                    text(exerciseConfig.title ?: "")
                }

                textItem {
                    id("text")
                    text(exerciseConfig.introduction ?: "")
                }
            }
        }
    }

    private fun onStateChanged(state: ContentViewState) {
        // Only a true value is copied, so a later state with false cannot clear the latch.
        if (wasUploaded != state.wasUploaded && state.wasUploaded == true) {
            wasUploaded = state.wasUploaded
        }
        if (state.isUploading) {
            // A new dialog is shown only when none exists or the old one was closed, so repeated
            // uploading states do not stack dialogs.
            if (progressDialog == null || (progressDialog != null && !progressDialog!!.isShowing)) {
                progressDialog = ProgressDialog.show(
                        context, resources.getString(R.string.progress_sync_title),
                        resources.getString(R.string.progress_sync_message)
                )
            }
        } else if (progressDialog != null || (progressDialog != null && progressDialog!!.isShowing)) {
            // Any leftover dialog is dismissed and released once uploading stops.
            progressDialog?.dismiss()
            progressDialog = null
        }
    }

    private fun prepareComponent() {
        val activity = activity
        // Needs the fragment to be attached to an activity whose application is
        // PatientApplication.
        component = (activity!!.application as PatientApplication)
                .applicationComponent
                .provideContentViewComponent(this)
    }

    private fun prepareViewModel() {
        viewModel = ViewModelProviders
                .of(this, object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        // Only ContentViewViewModel can be built and any other class throws; a
                        // view model that is already stored is returned without calling the
                        // factory.
                        return if (modelClass == ContentViewViewModel::class.java) {
                            component.provideViewModel() as T
                        } else throw RuntimeException("Cant provide model {${modelClass.name}")
                    }
                })
                .get(ContentViewViewModel::class.java)

        lifecycle.addObserver(viewModel)
    }

    override fun onStop() {
        // The models are cleared here, which is why onStart builds them again.
        list.clear()
        viewModel.store.unsubscribe(stateListener)
        progressDialog?.dismiss()
        progressDialog = null
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        buildModels()
        // Paired with the unsubscribe in onStop, so each start subscribes once.
        viewModel.store.subscribe(stateListener)
    }

    @OnClick(R.id.toolbar_navigation_button)
    fun onBack() {
        activity?.onBackPressed()
    }

    /**
     * For example, a position of 30000 out of 120000 millis gives 25.
     */
    fun getPercentage() = (playerState.currentPosition * 100) / playerState.totalMillis
}
