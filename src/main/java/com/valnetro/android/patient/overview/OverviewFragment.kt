/*
 * Shows one mode's list of exercise days from the view model's Grox store and turns store states
 * into screen changes. provideInstance stores the mode as an argument and hands the days over as a
 * field, and onViewCreated builds the Dagger component with this fragment as its module before
 * creating the view model. Between onResume and onPause two listeners run on the same store: an Rx
 * stream that rebuilds the Epoxy list when the days change, and a state listener that sets the
 * header, progress, error dialog and navigation. onPause removes both, and onResume adds them
 * again.
 */
package com.valnetro.android.patient.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.airbnb.epoxy.EpoxyRecyclerView
import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.R
import com.valnetro.android.patient.contentview.ContentAdapter
import com.valnetro.android.patient.contentview.ContentViewFragment
import com.valnetro.android.patient.core.di.FragmentScoped
import com.valnetro.android.patient.core.ui.handle
import com.valnetro.android.patient.data.ExerciseDay
import com.valnetro.android.patient.navigation.Navigator
import com.groupon.grox.Store
import com.groupon.grox.rxjava2.RxStores
import dagger.Module
import dagger.Provides
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.IOException
import java.net.UnknownHostException
import javax.inject.Inject
import timber.log.Timber

/**
 * The fragment is itself a Dagger module: provideOverviewFragmentComponent(this) gives the graph
 * this instance, so provideMode and provideInitialDays read its arguments and configs.
 */
@Module
class OverviewFragment : Fragment() {

    lateinit var component: OverviewFragmentComponent
    lateinit var viewModel: OverviewFragmentViewModel
    /**
     * Set in onResume and disposed in onPause, so the list stops updating while paused.
     */
    var itemsDisposable: Disposable? = null

    lateinit var listController: ContentAdapter
    @BindView(R.id.list) lateinit var list: EpoxyRecyclerView
    @BindView(R.id.progress_layout) lateinit var progressLayout: View
    @Inject lateinit var navigator: Navigator
    @BindView(R.id.header) lateinit var header: TextView

    /**
     * Filled by provideInstance rather than stored in arguments; it reaches the view model's graph
     * through provideInitialDays.
     */
    var configs: List<ExerciseDay> = emptyList()

    // Same listener instance for subscribe and unsubscribe, so the store can remove it again
    private val stateListener = Store.StateChangeListener<OverviewFragmentState> { dispatchState(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, and with it configs, across configuration changes, since configs
        // lives only in a field.
        retainInstance = true
    }

    /**
     * Must run before onResume, which reads viewModel.store.
     */
    private fun prepareViewModel() {
        component = PatientApplication.instance.applicationComponent.provideOverviewFragmentComponent(this)

        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                if (modelClass == OverviewFragmentViewModel::class.java) {
                    // Only OverviewFragmentViewModel is built, from the component; any other
                    // requested class throws.
                    return component.provideViewModel() as T
                }
                throw RuntimeException("Cant provide model {${modelClass.name}")
            }
        }

        // ViewModelProviders keeps the model per fragment, so the factory is called only on the
        // first get and later calls return the same instance.
        viewModel = ViewModelProviders.of(this, factory).get(OverviewFragmentViewModel::class.java)
        lifecycle.addObserver(viewModel)
    }

    enum class MODE { EXERCISES, KNOWLEDGE, RELAXING }

    companion object {
        /**
         * The mode travels as its ordinal and is read back with MODE.values(), e.g. RELAXING is
         * stored as 2, so the enum order must stay fixed.
         */
        fun provideInstance(mode: MODE, data: List<ExerciseDay>): OverviewFragment {
            val fragment = OverviewFragment()
            fragment.arguments = Bundle().apply {
                putInt(MODE_KEY, mode.ordinal)
            }
            fragment.configs = data
            return fragment
        }
        const val MODE_KEY = "MODE"
        const val DATA_KEY = "DATA_CONTENT"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_overview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The component must exist before inject fills navigator, and ButterKnife must bind list
        // before setController uses it.
        prepareViewModel()
        PatientApplication.instance.applicationComponent.inject(this)
        ButterKnife.bind(this, view)
        listController = ContentAdapter()
        list.setController(listController)

        if (configs == null){
            activity?.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()

        // Emits a new item list only when the days, sorted by id, hash differently from the last
        // state, so loading or error updates with unchanged days don't rebuild the list; days in a
        // new order but with the same content are also skipped.
        itemsDisposable = RxStores.states(viewModel.store)
            .distinctUntilChanged { it.days?.sortedBy { it.id }.hashCode() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ dispatchItems(it) })

        viewModel.store.subscribe(stateListener)
    }

    override fun onPause() {
        itemsDisposable?.dispose()
        viewModel.store.unsubscribe(stateListener)
        super.onPause()
    }

    /**
     * A null days list is shown as empty. sortedBy on the negated flag puts active days first,
     * because false sorts before true, and keeps the existing order otherwise.
     */
    private fun dispatchItems(state: OverviewFragmentState) {
        listController.buildModels {
            val days = state.days ?: emptyList()
            val sorted = days.sortedBy { !it.isActive }
            // Pure exercise plans are shown grouped by exercise config, otherwise each day on its own
            if (days.all { d -> d.exerciseKind == ExerciseDay.Kind.EXERCISE }){

                // distinctBy keeps the first day for each exerciseConfigId, so a group is
                // represented by an active day if it has one: days A (inactive) and B (active) of
                // config 7 sort as B, A and B is shown.
                val distinctBy =
                    sorted.sortedBy { !it.isActive }.distinctBy { it.exerciseConfigId }
                for (day in distinctBy) {
                    // A group counts as done only when every one of its days is completed; with 3
                    // days and 1 completed the row gets totalItems 3, finishedItems 1 and done
                    // false.
                    val doneState = sorted.filter { it.exerciseConfigId == day.exerciseConfigId}.all { it.isCompleted }
                    val totalItems = sorted.count { it.exerciseConfigId == day.exerciseConfigId }
                    val finishedItems =
                        sorted.count { it.exerciseConfigId == day.exerciseConfigId && it.isCompleted }

                    OverviewItem_()
                        .id(day.id)
                        .name(day.title)
                        .coverUli(day.thumbnailUrl)
                        .done(doneState)
                        .totalItems(totalItems)
                        .finishedItems(finishedItems)
                        .duration(day.duration.toInt())
                        .onItemClick {
                            // Clicks are ignored on finished groups and on groups whose
                            // representative day is not active.
                            if (!doneState && (day.isActive || day.exerciseKind == ExerciseDay.Kind.EDUCATION))
                            {
                                viewModel.open(day)
                            }
                        }
                        .addTo(it)
                }
            }
            else{
                Timber.d("OVERVIEW_L ========")
                // In this branch every day is its own row, ordered by date, while the totals still
                // count all days sharing its exerciseConfigId.
                for (day in sorted.sortedBy { it.date }) {
                    val totalItems = sorted.count { it.exerciseConfigId == day.exerciseConfigId }
                    val finishedItems =
                        sorted.count { it.exerciseConfigId == day.exerciseConfigId && it.isCompleted }

                    OverviewItem_()
                        .id(day.id)
                        .name(day.title)
                        .coverUli(day.thumbnailUrl)
                        .done(day.isCompleted)
                        .totalItems(totalItems)
                        .finishedItems(finishedItems)
                        .duration(day.duration.toInt())
                        .onItemClick {
                            // Unlike the grouped rows, these open whether or not the day is
                            // completed.
                            viewModel.open(day)
                        }
                        .addTo(it)

                    Timber.d("OVERVIEW_L ${day.id} ${day.title} ${day.thumbnailUrl} ${day.isCompleted} ${totalItems} ${finishedItems} ${day.duration.toInt()}")
                }
            }
        }
    }

    private fun dispatchState(state: OverviewFragmentState) {
        // arguments!! requires the fragment to have been made by provideInstance.
        val mode = MODE.values()[arguments!!.getInt(MODE_KEY)]
        val text = when(mode) {
            MODE.EXERCISES -> resources.getString(R.string.therapy_week_exercises)
            MODE.KNOWLEDGE -> resources.getString(R.string.therapy_week_knowledge)
            MODE.RELAXING -> resources.getString(R.string.therapy_week_wellbeing)
        }
        header.text = text

        // Network failures map to the connection message and every other error to the generic one.
        state.error.handle { error ->
            val errorMessageResource = when(error) {
                is IOException, is UnknownHostException -> R.string.error_message_network_connection
                else -> R.string.error_message_unexpected
            }
            // Not cancelable, so the dialog closes only through OK, which then calls the view
            // model's onResume.
            AlertDialog.Builder(activity!!).setCancelable(false)
                .setMessage(errorMessageResource)
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                    viewModel.onResume()
                }
                .show()
        }

        // Runs on every state, so the progress overlay follows isLoading directly.
        progressLayout.visibility = if (state.isLoading) View.VISIBLE else View.GONE

        // Adding to the back stack lets back return to this list from the content screen.
        state.openContentEvent.handle { content ->
            activity!!.supportFragmentManager.beginTransaction().addToBackStack("content_item")
                .replace(R.id.content_frame, ContentViewFragment.createInstance(content)).commit()
        }

        // The single exercise is wrapped in a one-element list for the navigator.
        state.openExerciseEvent.handle { info ->
            navigator.navigateToExerciseExecution(activity!!, arrayListOf(info), true)
        }
    }

    /**
     * Uses the same ordinal decoding as dispatchState.
     */
    @FragmentScoped @Provides
    fun provideMode() = MODE.values()[arguments!!.getInt(MODE_KEY)]

    @FragmentScoped @Provides
    fun provideInitialDays() = configs

    @OnClick(R.id.back) fun onBack() {
        activity?.onBackPressed()
    }
}
