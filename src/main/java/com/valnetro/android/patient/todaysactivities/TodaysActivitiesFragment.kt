/*
 * Shows the patient's daily overview: exercise count, knowledge and relaxing counts, and a daily
 * steps card, all drawn from the view model's store. On each resume it subscribes to the store's
 * state stream on the main thread, asks the view model to load, and renders every emitted
 * TodayActivitiesState in dispatchState. On pause it drops the subscription and sends a
 * screen-exit event. Enter and exit timing share one TimeCollector, so the enter event must be
 * recorded before the exit event reads it. Buttons that open other activities disable the step
 * controls until the next resume turns them back on.
 */
package com.valnetro.android.patient.todaysactivities

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.R
import com.valnetro.android.patient._tracking.CasparTracking
import com.valnetro.android.patient._tracking.events.EventMeta
import com.valnetro.android.patient._tracking.events.betterin.BetterInLabel
import com.valnetro.android.patient._tracking.events.betterin.LabelClickEvent
import com.valnetro.android.patient._tracking.events.betterin.TodaysActivitiesScreenEnter
import com.valnetro.android.patient._tracking.events.betterin.TodaysActivitiesScreenExit
import com.valnetro.android.patient._tracking.utils.TimeCollector
import com.valnetro.android.patient.betterin.BetterInController
import com.valnetro.android.patient.betterin.MyClinicInfoActivity
import com.valnetro.android.patient.core.ui.handle
import com.valnetro.android.patient.databinding.FragmentTodaysActivitiesBinding
import com.valnetro.android.patient.navigation.Navigator
import com.valnetro.android.patient.overview.OverviewFragment
import com.valnetro.android.patient.patientactivity.AddStepsActivity
import com.valnetro.android.patient.patientactivity.StepsGoalCounter
import com.valnetro.android.patient.text.getISOOffsetDateTimeTextAsUTC
import com.valnetro.android.patient.garlerex.GarlerexActivity
import com.valnetro.android.patient.utils.gone
import com.valnetro.android.patient.utils.visible
import com.groupon.grox.rxjava2.RxStores
import com.squareup.picasso.Picasso

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.io.IOException
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.NoSuchElementException

import javax.inject.Inject

import timber.log.Timber

class TodaysActivitiesFragment : Fragment(), TodaysActivitiesContract.View {

    /**
     * Holds the enter time, exit time and user uuid between trackScreenEnter and trackScreenExit;
     * onPause clears it after the exit event is sent.
     */
    private val collector: TimeCollector = TimeCollector()
    /**
     * Lazy so the context is first read in onResume, when the fragment is attached.
     */
    private val preferences: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(context)
    }

    private lateinit var component: TodayActivitiesComponent
    internal lateinit var viewModel: TodaysActivitiesViewModel
    private lateinit var binding: FragmentTodaysActivitiesBinding
    private val disposable = CompositeDisposable()
    /**
     * Id of the first activity item task in the last plan that had tasks; while it is null,
     * openAddSteps does nothing.
     */
    private var activityTaskId: Long? = null

    @Inject
    lateinit var navigator: Navigator

    companion object {

        const val FRAGMENT_TAG_TODAYS_ACTIVITIES = "com.valnetro.android.patient.FRAGMENT_TAG_TODAYS_ACTIVITIES"

        fun newInstance(): TodaysActivitiesFragment {
            return TodaysActivitiesFragment()
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs before inflation so the view model and navigator exist by the time the layout is
        // bound to this fragment.
        initFragment()

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_todays_activities, container, false)
        Picasso.get().load(R.drawable.today_activities_bg).into(binding.root.findViewById(R.id.background) as ImageView)
        // Lets the layout call this fragment's View contract methods, such as refreshActivities or
        // onKnowledgeClick.
        binding.view = this

        return binding.getRoot()
    }

    private fun initFragment() {
        this.component = PatientApplication.getInstance().applicationComponent.provideTodayActivitiesFragmentComponent()
        // The fragment is injected twice, by the screen component here and by the application
        // component in initializeInjector.
        component.inject(this)
        initializeInjector()

        // The factory builds only TodaysActivitiesViewModel, taken from the component; asking for
        // any other model class throws a RuntimeException.
        viewModel = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                if (modelClass.equals(TodaysActivitiesViewModel::class.java)) {
                    return component.provideViewModel() as T
                }
                throw RuntimeException("Cant provide model {" + modelClass.getName())
            }
        }).get(TodaysActivitiesViewModel::class.java)

        // The view model observes this fragment's lifecycle.
        lifecycle.addObserver(viewModel)
    }

    override fun onResume() {
        super.onResume()

        trackScreenEnter()

        // Added on each resume and cleared in onPause, so only one state subscription is active
        // while the fragment is resumed.
        disposable.add(RxStores.states(viewModel.store)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { this.dispatchState(it) })


        // Data is reloaded on every resume, so counts refresh after returning from
        // AddStepsActivity or GarlerexActivity.
        viewModel.loadData()

        // Re-enables the controls that openAddSteps and openSyncWearables disable before leaving
        // the screen.
        requireView().findViewById<Button>(R.id.syncWearablesButton)?.let { it.isEnabled = true }
        requireView().findViewById<CardView>(R.id.patientActivityCardToday)?.let { it.isEnabled = true }
        requireView().findViewById<Button>(R.id.activityAddCountButton)?.let { it.isEnabled = true }


        val betterInController = BetterInController(requireContext())
        // The clinic link is shown and its container made clickable only when BetterIn is
        // available; otherwise the link is hidden and no listener is set here.
        if (betterInController.betterInAvailable()) {
            val clinicLinkView = requireView().findViewById<TextView>(R.id.myClinicLink)
            clinicLinkView.visible()

            val clinicContainerView = requireView().findViewById<LinearLayout>(R.id.clinicContainer)

            clinicContainerView.setOnClickListener {
                trackMyClinicLabelClick()
                startActivity(MyClinicInfoActivity.intent(requireContext()))
            }

        } else {
            val clinicLinkView = requireView().findViewById<TextView>(R.id.myClinicLink)
            clinicLinkView.gone()
        }
    }

    private fun trackScreenExit() {
        // secondsSpent measures from the timeEnter set in trackScreenEnter to this exit time.
        collector.timeExit = Calendar.getInstance().timeInMillis
        CasparTracking(requireContext()).trackEvent(
                TodaysActivitiesScreenExit(
                        eventMeta = EventMeta(
                                uuid = collector.uuid,
                                timestamp = collector.timeExit.getISOOffsetDateTimeTextAsUTC()
                        ),
                        timeSpent = collector.secondsSpent(),
                        betterInEnabled = BetterInController(requireContext()).betterInAvailable()
                )
        )
    }

    private fun trackScreenEnter() {
        collector.timeEnter = Calendar.getInstance().timeInMillis
        // Falls back to "n/a" when no uuid is stored; the non-null default is why the assertion
        // holds.
        collector.uuid = preferences.getString("USER_UUID", "n/a")!!
        CasparTracking(requireContext()).trackEvent(
                TodaysActivitiesScreenEnter(
                        eventMeta = EventMeta(
                                uuid = collector.uuid,
                                timestamp = collector.timeEnter.getISOOffsetDateTimeTextAsUTC()
                        ),
                        betterInEnabled = BetterInController(requireContext()).betterInAvailable()
                )
        )
    }

    override fun onPause() {
        // clear, unlike dispose, leaves the CompositeDisposable usable for the subscription added
        // on the next resume.
        disposable.clear()

        trackScreenExit()
        // Reset after the exit event so the next enter starts with fresh times.
        collector.clear()

        super.onPause()
    }

    private fun initializeInjector() {
        (activity!!.application as PatientApplication)
                .applicationComponent
                .inject(this)
    }

    @SuppressLint("SetTextI18n")
    private fun dispatchState(it: TodayActivitiesState) {

        binding.totalExerciseCountText.text = it.exercisesCount.toString()
        // The training state picks one of three panels: the no-exercise layout, the program-done
        // view, or the training arrow.
        when (it.trainingState) {
            TodayActivitiesState.TodayTrainingState.NO_EXERCISES -> {
                binding.noExerciseLayout.visible()
                binding.noExerciseLayout.setOnClickListener { v -> {} }
                binding.programDone.gone()
                binding.myTrainingArrow.gone()
            }
            TodayActivitiesState.TodayTrainingState.ACTIVE -> {
                binding.noExerciseLayout.gone()
                binding.programDone.gone()
                binding.myTrainingArrow.visible()
            }
            TodayActivitiesState.TodayTrainingState.FINISHED -> {
                binding.programDone.visible()
                binding.programDone.setOnClickListener { v -> {} }
                binding.noExerciseLayout.gone()
                binding.noExerciseLayout.setOnClickListener { v -> {} }
                binding.myTrainingArrow.gone()
            }
        }

        binding.setIsLoading(it.isLoading)
        // The refresh spinner is stopped on each emitted state, whatever its loading flag.
        binding.swipeRefresh.isRefreshing = false
        // A negative count marks a section as disabled. For example, knowledgeCount of -1 disables
        // it, shows "0" and hides the arrow, while 0 keeps it enabled with the arrow shown.
        binding.setIsKnowledgeEnabled(it.knowledgeCount >= 0)
        binding.setIsRelaxingEnabled(it.relaxingContentCount >= 0)
        binding.knowledgeCountText.text = (if (it.knowledgeCount < 0) "0" else it.knowledgeCount.toString())
        binding.relaxingCountText.text = (if (it.relaxingContentCount < 0) "0" else it.relaxingContentCount.toString())
        binding.knowledgeArrow.visibility = if (it.knowledgeCount < 0) View.GONE else View.VISIBLE
        binding.relaxingArrow.visibility = if (it.relaxingContentCount < 0) View.GONE else View.VISIBLE

        // handle consumes the event, so one state only triggers the navigation once.
        it.openExercises.handle { exercises ->
            navigator.navigateToTrainingInfo(activity!!, ArrayList(exercises))
        }

        // The non-cancelable dialog reloads data when OK is pressed. UnknownHostException is
        // itself an IOException, so any IOException selects the network message.
        it.error.handle { error ->
            error.printStackTrace()
            try {
                AlertDialog.Builder(activity!!)
                        .setCancelable(false)
                        .setMessage(if (error is IOException || error is UnknownHostException) R.string.error_message_network_connection else R.string.error_message_unexpected)
                        .setPositiveButton(R.string.ok) { dialog, _ ->
                            dialog.dismiss()
                            viewModel.loadData()
                        }
                        .show()
            } catch (e: Exception) {
                // Building or showing the dialog can throw, for example when the fragment has no
                // activity; the exception is only logged.
                Timber.e(e)
            }
        }

        it.openTerms.handle {
            navigator.navigateToTerms(activity!!)
        }

        val data = it.todayPlanModel
        val activities = data?.activities
        val meta = data?.meta

        // The steps card is shown only when the plan has activities, meta and at least one
        // activity task; the first task supplies both the task id and the daily goal.
        if (activities != null && meta != null && meta.activityItemTasks.isNotEmpty()) {
            activityTaskId = meta.activityItemTasks.first().id
            binding.activitiesContainer.patientActivityCardToday.visible()
            val dailyGoal = meta.activityItemTasks.first().stepsGoalDaily
            binding.activitiesContainer.activityMotivation.text = getString(R.string.steps_motivation_message, dailyGoal)
            var date = Date()
            // A device-local yyyy-MM-dd string, compared as text with each item's submissionDate.
            var todayDate = SimpleDateFormat("yyyy-MM-dd").format(date)
            val actualSteps =
                    if (activities.data.isNotEmpty()) {
                        try {
                            // first throws NoSuchElementException when no item matches today,
                            // which is caught and counted as 0 steps.
                            val todayActivityItem = activities.data.first { it.attributes.submissionDate == todayDate }
                            todayActivityItem.attributes.steps
                        } catch (e: NoSuchElementException) {
                            0L
                        }
                    } else 0L
            // The counter gets the daily goal and today's steps, both 0 when nothing matches.
            binding.activitiesContainer.stepsGoalCounterView.bindData(StepsGoalCounter(dailyGoal, actualSteps))
        } else {
            binding.activitiesContainer.patientActivityCardToday.gone()
        }
    }

    override fun refreshActivities() {
        viewModel.loadData()
    }

    override fun startTrainingInfo() {
        viewModel.openTraining()
    }

    override fun openAddSteps() {
        // Does nothing until a plan with an activity task has set activityTaskId; the controls are
        // disabled only after the activity is started.
        activityTaskId?.let {
            startActivity(AddStepsActivity.intent(requireContext(), AddStepsActivity.Type.DAILY, it))
            requireView().findViewById<Button>(R.id.syncWearablesButton)?.let { it.isEnabled = false }
            requireView().findViewById<CardView>(R.id.patientActivityCardToday)?.let { it.isEnabled = false }
            requireView().findViewById<Button>(R.id.activityAddCountButton)?.let { it.isEnabled = false }
        }
    }

    override fun openSyncWearables() {
        // Opens wearable sync and disables the step controls until onResume re-enables them.
        startActivity(GarlerexActivity.createIntent(requireContext()))
        requireView().findViewById<Button>(R.id.syncWearablesButton)?.let { it.isEnabled = false }
        requireView().findViewById<CardView>(R.id.patientActivityCardToday)?.let { it.isEnabled = false }
        requireView().findViewById<Button>(R.id.activityAddCountButton)?.let { it.isEnabled = false }
    }

    override fun startTerms() {
        Toast.makeText(activity!!, "TODO", Toast.LENGTH_SHORT).show()
    }

    override fun startLogin() {
        Toast.makeText(activity!!, "TODO", Toast.LENGTH_SHORT).show()
    }

    override fun finish() {
    }

    override fun onKnowledgeClick() {
        // Opens the knowledge overview only when the section is enabled (count >= 0) and the plan
        // holds a non-empty knowledge list.
        if (viewModel.store.state.knowledgeCount >= 0) {
            val data = viewModel.store.state.todayPlanModel
            val knowledge = data?.knowledge

            if (knowledge != null && knowledge.isNotEmpty()) {
                // Replaces the main content frame and adds the change to the back stack, so
                // pressing Back returns to this screen.
                activity!!.supportFragmentManager
                        .beginTransaction()
                        .replace(R.id.content_frame, OverviewFragment.provideInstance(OverviewFragment.MODE.KNOWLEDGE, knowledge))
                        .addToBackStack("knowledge_view")
                        .commit()
            }
        }
    }

    private fun trackMyClinicLabelClick() {
        // Uses the same "n/a" fallback as trackScreenEnter; the event timestamp is the moment of
        // the click.
        val userUuid = preferences.getString("USER_UUID", "n/a")!!

        CasparTracking(requireContext()).trackEvent(
                LabelClickEvent(
                        eventMeta = EventMeta(
                                uuid = userUuid,
                                timestamp = Date().getISOOffsetDateTimeTextAsUTC()
                        ),
                        label = BetterInLabel.CLINIC_INFO_LABEL
                )
        )
    }
}
