/*
 * Shows the current therapy week: counts of exercise, knowledge and relaxing items, a weekly steps
 * counter, and taps that open the matching overview or the steps review. In onViewCreated it gets
 * a Dagger subcomponent, builds the view model through it, and lets the view model observe the
 * fragment lifecycle. Between onResume and onPause it subscribes to the view model's store.
 * dispatchState renders each new state and also caches the plan meta and step figures that the
 * steps card passes on later. The binding flags set during rendering gate the category clicks.
 */
package com.valnetro.android.patient.therapyweek

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.R
import com.valnetro.android.patient.core.ui.handle
import com.valnetro.android.patient.databinding.FragmentTherapyWeekBinding
import com.valnetro.android.patient.domain.repository.PlanModelMeta
import com.valnetro.android.patient.overview.OverviewFragment
import com.valnetro.android.patient.overview.OverviewFragment.MODE
import com.valnetro.android.patient.patientactivity.StepsGoalCounter
import com.valnetro.android.patient.patientactivity.StepsGoalCounterView
import com.valnetro.android.patient.patientactivity.StepsWeeklyReviewActivity
import com.groupon.grox.Store
import dagger.Module
import java.io.IOException
import java.net.UnknownHostException

/**
 * Adds the selector results as Long values, so Int inputs are widened before summing. For example,
 * 3000 and 4500 give 7500. An empty iterable gives 0, and overflow wraps as plain Long arithmetic
 * does.
 */
fun <T> Iterable<T>.sumByLong(selector: (T) -> Long): Long {
  var sum = 0L
  for (element in this) {
    sum += selector(element)
  }
  return sum
}

/**
 * The fragment class doubles as the Dagger module named by TherapyWeekComponent.
 */
@Module
class TherapyWeekFragment : Fragment() {

    @BindView(R.id.exercise_count_text)
    lateinit var exerciseCountText: TextView

    @BindView(R.id.knowledge_count_text)
    lateinit var knowledgeCountText: TextView

    @BindView(R.id.relaxing_count_text)
    lateinit var relaxingCountText: TextView

    @BindView(R.id.loading_circular_progress)
    lateinit var progress: View

    @BindView(com.valnetro.android.patient.fp.R.id.refresh)
    lateinit var pullToRefresh: SwipeRefreshLayout

    /**
     * Set only by dispatchState once a state carries plan meta; onStepsCardClick reads it.
     */
    lateinit var therapyPlanModelMeta: PlanModelMeta

    lateinit var viewModel: TherapyWeekViewModel
    lateinit var component: TherapyWeekComponent
    lateinit var binding: FragmentTherapyWeekBinding

    /**
     * The next three fields hold the first activity task's id, its weekly goal and the summed
     * steps from the latest state. The -1 values stay until such a state arrives.
     */
    private var activityTaskId: Long? = null
    private var stepsGoal: Long = -1L
    private var accumulatedSteps: Long = -1L
    // One listener instance for subscribe and unsubscribe, so the store can remove it again
    private val stateListener = Store.StateChangeListener<TherapyWeekState> { dispatchState(it) }

    companion object {
        fun newInstance(): TherapyWeekFragment = TherapyWeekFragment()
    }

    /**
     * All three categories start disabled, so nothing can be opened before the first state enables
     * them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_therapy_week, container, false)
        binding.isExercisesEnabled = false
        binding.isKnowledgeEnabled = false
        binding.isRelaxingEnabled = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The component must exist before prepareViewModel runs, because the factory there asks it
        // for the view model.
        component = (activity!!.application as PatientApplication).applicationComponent
                .provideTherapyWeekComponent(this)
        viewModel = prepareViewModel()

        // Registering the view model as an observer lets its ON_RESUME handler trigger loading on
        // every resume.
        lifecycle.addObserver(viewModel)

        ButterKnife.bind(this, view)
        // The swipe spinner is hidden at once after starting the load; loading is shown through
        // the progress view instead.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).setOnRefreshListener {
            viewModel.loadData()
            requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Subscription lives only between onResume and onPause, so state is rendered only while
        // the fragment is visible; unsubscribe must receive an equal reference to the one
        // subscribed, which the one stateListener field gives.
        with(viewModel.store) { subscribe(stateListener) }
    }

    override fun onPause() {
        with(viewModel.store) { unsubscribe(stateListener) }
        super.onPause()
    }

    /**
     * Maps one store state onto the views. For example, counts of 3, 0 and 2 show those numbers
     * and leave only knowledge disabled.
     */
    private fun dispatchState(state: TherapyWeekState) {
        with(state) {
            exerciseCountText.text = exerciseCount.toString()
            knowledgeCountText.text = knowledgeCount.toString()
            relaxingCountText.text = relaxingContentCount.toString()

            binding.isExercisesEnabled = (exerciseCount > 0)
            binding.isRelaxingEnabled = (relaxingContentCount > 0)
            binding.isKnowledgeEnabled = (knowledgeCount > 0)

            with(state.model) {
                // When the model or its meta is null, the cached steps fields and the weekly
                // container keep whatever the previous state set.
                if (this?.meta != null) {
                    val meta = this.meta!!
                    therapyPlanModelMeta = meta

                    if (meta.activityItemTasks.isNotEmpty()) {
                        activityTaskId = meta.activityItemTasks.first().id
                        stepsGoal = meta.activityItemTasks.first().stepsGoalWeekly
                        // Sums steps across all activity entries, not only those of the first
                        // task. Entries of 3000 and 4500 give 7500, and null activities give 0.
                        accumulatedSteps = activities?.data?.sumOf { it.attributes.steps.toLong() } ?: 0L

                        // The counter is shown only when activity data exists; an activity task
                        // with no data hides the container.
                        if (activities != null) {
                            binding.activitiesContainerWeekly.visibility = View.VISIBLE
                            binding.activitiesContainerWeekly.findViewById<StepsGoalCounterView>(R.id.counter)
                                    .bindData(StepsGoalCounter(stepsGoal, accumulatedSteps))
                        } else {
                            binding.activitiesContainerWeekly.visibility = View.GONE
                        }
                    } else {
                        binding.activitiesContainerWeekly.visibility = View.GONE
                    }
                }
            }

            progress.visibility = if (isLoading) View.VISIBLE else View.GONE

            // Any error event in the state is shown as a non-cancelable dialog. Its OK button
            // dismisses it and retries the load.
            error.handle { error ->
                with(AlertDialog.Builder(activity!!)) {
                    setCancelable(false)
                    setMessage(
                            when (error) {
                                is IOException, is UnknownHostException -> R.string.error_message_network_connection
                                else -> R.string.error_message_unexpected
                            }
                    )
                    setPositiveButton(R.string.ok) { dialog, _ ->
                        dialog.dismiss()
                        viewModel.loadData()
                    }
                    show()
                }
            }
        }
    }

    /**
     * Both the store count and the binding flag must allow the click. The model!! relies on
     * loadData setting the counts and the model in the same dispatch. The transaction replaces
     * content_frame and is added to the back stack, so back returns here.
     */
    @OnClick(R.id.exercise_container)
    fun onExerciseClick() {
        if (viewModel.store.state.exerciseCount > 0) {
            if (binding.isExercisesEnabled == true) {
                activity!!.supportFragmentManager
                        .beginTransaction()
                        .addToBackStack("ITEM")
                        .replace(R.id.content_frame, OverviewFragment.provideInstance(MODE.EXERCISES,
                                viewModel.store.state.model!!.exercises))
                        .commit()
            }
        }
    }

    @OnClick(R.id.knowledge_container)
    fun onKnowledgeClick() {
        if (viewModel.store.state.knowledgeCount > 0) {
            if (binding.isKnowledgeEnabled == true) {
                activity!!.supportFragmentManager
                        .beginTransaction()
                        .addToBackStack("ITEM")
                        .replace(R.id.content_frame, OverviewFragment.provideInstance(MODE.KNOWLEDGE,
                                viewModel.store.state.model!!.knowledge))
                        .commit()
            }
        }
    }

    @OnClick(R.id.wellbeing_container)
    fun onWellbeingClick() {
        if (viewModel.store.state.relaxingContentCount > 0) {
            if (binding.isRelaxingEnabled == true) {
                activity!!.supportFragmentManager
                        .beginTransaction()
                        .addToBackStack("ITEM")
                        .replace(R.id.content_frame, OverviewFragment.provideInstance(MODE.RELAXING,
                                viewModel.store.state.model!!.relaxing))
                        .commit()
            }
        }
    }

    @OnClick(R.id.steps_card)
    fun onStepsCardClick() {
        // Passes the values cached by the most recent dispatchState call; any still unset go
        // through as -1 or null.
        startActivity(StepsWeeklyReviewActivity.intent(requireContext(), therapyPlanModelMeta, activityTaskId, stepsGoal,
                accumulatedSteps))
    }

    /**
     * ViewModelProviders keeps one instance across configuration changes, so the factory runs only
     * when no instance exists yet. The factory supports only TherapyWeekViewModel and throws for
     * any other class.
     */
    private fun prepareViewModel(): TherapyWeekViewModel =
            ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                        when (modelClass) {
                            TherapyWeekViewModel::class.java -> component.provideViewModel() as T
                            else -> throw RuntimeException("Cant provide model {${modelClass.name}")
                        }
            }).get(TherapyWeekViewModel::class.java)
}
