/*
 * A dialog collects three optional answers about a finished exercise (a rating, a pain level and a
 * comment) in one shared FeedbackModel and posts them as an ExerciseFeedback. Each of the three
 * list rows opens a child dialog that gets the same state object and a callback that calls
 * rebuildModels, which redraws the rows and sets whether save is enabled. Save sends the post on
 * an IO thread and dismisses the dialog on success. Every dismissal, whether by save or cancel,
 * runs the onDismiss callback. Instances must come from newInstance, because exerciseConfig and
 * onDismiss are set only there.
 */
package com.valnetro.android.patient.feedback

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.R
import com.valnetro.android.patient.data.ExerciseConfig
import com.valnetro.android.patient.data.ExerciseFeedback
import com.valnetro.android.patient.data.source.PatientDataSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class FeedbackFragment : DialogFragment() {

    @Inject
    lateinit var dataSource: PatientDataSource

    @BindView(R.id.list)
    lateinit var list: EpoxyRecyclerView

    @BindView(R.id.save)
    lateinit var saveButton: Button

    lateinit var onDismiss: () -> Unit
    lateinit var exerciseConfig: ExerciseConfig

    /**
     * Holds the save subscription, so that onDestroyView can dispose it.
     */
    private var compositeDisposable = CompositeDisposable()

    /**
     * The same object is passed to every child dialog, and the rows and the save payload are read
     * from it.
     */
    val state = FeedbackModel()
    var feedbackId: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // newInstance's fields are not kept, so a copy the system restores closes.
        if (!::exerciseConfig.isInitialized) dismissAllowingStateLoss()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_feedback, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection happens here and not earlier, so dataSource is set only once a view exists;
        // save can only be tapped after that.
        PatientApplication.instance.applicationComponent.inject(this)
        ButterKnife.bind(this, view)

        rebuildModels()
    }

    override fun onResume() {
        super.onResume()
        // Rebuilding on resume redraws the rows from the current state each time the fragment
        // comes back to the foreground.
        rebuildModels()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // onDismiss is lateinit and only set by newInstance; a fragment recreated by the system
        // without it would throw here, so the error is printed instead of crashing the dismissal.
        try {
            onDismiss.invoke()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A post still running must not reach the destroyed view.
        compositeDisposable.clear()
    }

    internal fun rebuildModels() {
        // Save is enabled if at least one answer is present. A message made only of spaces passes
        // this check even though the comment row shows as not set.
        saveButton.isEnabled = !state.message.isNullOrEmpty() || state.pain != null || state.rate != null

        // Each row has a fixed id, so Epoxy can match the rows from one rebuild to the next.
        list.buildModelsWith(object : EpoxyRecyclerView.ModelBuilderCallback { override fun buildModels(controller: EpoxyController) {
            FeedbackItem_()
                    .id("rate")
                    .name(resources.getString(R.string.feedback_rate))
                    .setted(state.rate != null)
                    .onClear {
                        // The clear action works as a toggle: a set value is cleared and the rows
                        // are redrawn, and an unset row opens the same editor as a tap.
                        if(state.rate != null) {
                            state.rate = null
                            rebuildModels()
                        }
                        else {
                            val exercise = FeedbackRateExercise.newInstance(exerciseConfig, state) {
                                rebuildModels()
                            }
                            // All three child dialogs are shown under the tag "comment" in the
                            // child fragment manager.
                            exercise.show(childFragmentManager, "comment")
                        }
                    }
                    .onItemClick {
                        val exercise = FeedbackRateExercise.newInstance(exerciseConfig, state) {
                            rebuildModels()
                        }
                        exercise.show(childFragmentManager, "comment")
                    }
                    .addTo(controller)


            FeedbackItem_()
                    .id("pain_level")
                    .setted(state.pain != null)
                    .name(resources.getString(R.string.feedback_pain_level))
                    .onClear {
                        if(state.pain != null) {
                            state.pain = null
                            rebuildModels()
                        }
                        else {
                            val fragment = FeedbackPainLevelFragment.newInstance(state, exerciseConfig) {
                                rebuildModels()
                            }
                            fragment.show(childFragmentManager, "comment")
                        }
                    }
                    .onItemClick {
                        val fragment = FeedbackPainLevelFragment.newInstance(state, exerciseConfig) {
                            rebuildModels()
                        }
                        fragment.show(childFragmentManager, "comment")
                    }
                    .addTo(controller)


            FeedbackItem_()
                    .id("comment")
                    .setted(state.message != null && !state.message!!.trim().isEmpty())
                    .name(resources.getString(R.string.feedback_comment))
                    .onClear {
                        // This checks only for null. Clearing the "  " row from the example above
                        // therefore sets the message to null instead of opening the editor.
                        if(state.message != null) {
                            state.message = null
                            rebuildModels()
                        }
                        else {
                            val fragment = FeedbackCommentFragment.newInstance(exerciseConfig, state) {
                                rebuildModels()
                            }
                            fragment.show(childFragmentManager, "comment")
                        }
                    }
                    .onItemClick {
                        val fragment = FeedbackCommentFragment.newInstance(exerciseConfig, state) {
                            rebuildModels()
                        }
                        fragment.show(childFragmentManager, "comment")
                    }
                    .addTo(controller)
        } })
    }

    @OnClick(R.id.cancel)
    fun cancel() {
        // No post is sent, but the onDismiss override still calls the callback.
        dismiss()
    }

    @OnClick(R.id.save)
    fun save() {
        // Both buttons are disabled before posting, so a second tap can't send a second post and
        // cancel can't close the dialog mid-post.
        saveButton.isEnabled = false
        requireView().findViewById<Button>(R.id.cancel).isEnabled = false
        requireView().findViewById<ProgressBar>(R.id.feedbackProgressBar).visibility = View.VISIBLE;
        requireView().findViewById<ProgressBar>(R.id.feedbackProgressBar).isIndeterminate = true;

        // Missing answers get fixed values: no rating sends 1 and no pain sends 0. For example,
        // pain 3 alone posts sessionValuation 1, painLevel 3 and a null message. The id comes from
        // the clock, and a config without a resultId throws here.
        val disposable = dataSource.postExerciseFeedback(
                ExerciseFeedback(
                        id = System.currentTimeMillis(),
                        exerciseResultId = exerciseConfig.resultId!!,
                        sessionValuation = state.rate?.getRate() ?: 1,
                        patientConditions = ArrayList<Int>(),
                        painLevel = state.pain ?: 0,
                        message = state.message
                )
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
                    // On success the progress bar is hidden before the dialog closes.
                    requireView().findViewById<ProgressBar>(R.id.feedbackProgressBar).visibility = View.GONE;
                    // Dismissing runs onDismiss once.
                    this.dismiss()
                }, Consumer {
                    // The answers stay, so the user can save again or cancel.
                    saveButton.isEnabled = true
                    // On failure the buttons are enabled again, so the user can retry or cancel.
                    requireView().findViewById<Button>(R.id.cancel).isEnabled = true
                    Toast.makeText(requireContext(), R.string.error_message_unexpected, Toast.LENGTH_LONG).show()
                })
        // Once this is cleared in onDestroyView, neither callback runs, so requireView is never
        // called without a view.
        compositeDisposable.add(disposable)

        // This runs right after subscribing, before the post completes, so the progress bar is
        // hidden again at once; the buttons stay disabled until the post ends.
        requireView().findViewById<ProgressBar>(R.id.feedbackProgressBar).visibility = View.GONE;
    }

    companion object{
        /**
         * The lateinit fields are set directly on the new instance, not through arguments;
         * onCreate closes any copy where they are missing.
         */
        fun newInstance(feedbackId: Long, exerciseConfig: ExerciseConfig, onDismiss: () -> Unit): FeedbackFragment {
            val fragment = FeedbackFragment()
            fragment.exerciseConfig = exerciseConfig
            fragment.feedbackId = feedbackId
            fragment.onDismiss = onDismiss
            return fragment
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // The frameless style is set before super.show, so it is in place before the dialog is
        // created.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ExerciseCountdown_Dialog_Theme);

        super.show(manager, tag)
    }
}
