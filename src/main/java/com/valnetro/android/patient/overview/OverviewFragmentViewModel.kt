/*
 * Drives the overview screen's state through a grox Store. Each step of a load is its own Action,
 * and each Action builds the next OverviewFragmentState by copying the previous one. open()
 * fetches the config for one exercise day and turns it into a one-shot StateEvent: open an
 * exercise, open content, or report an error. onResume() is called by the lifecycle once this
 * object is added as an observer, and it refreshes the day list. Both launch a coroutine that sets
 * isLoading before calling the repository and clears it afterwards or in their catch block.
 */
package com.valnetro.android.patient.overview

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import com.valnetro.android.patient.core.di.FragmentScoped
import com.valnetro.android.patient.core.ui.StateEvent
import com.valnetro.android.patient.data.ExerciseDay
import com.valnetro.android.patient.domain.repository.TherapyRepository
import com.groupon.grox.Action
import com.groupon.grox.Store
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

@FragmentScoped
class OverviewFragmentViewModel @Inject constructor(
    private val therapyRepository: TherapyRepository,
    initialDays: List<ExerciseDay>
) : ViewModel(), LifecycleObserver, CoroutineScope {

    /**
     * The store is seeded with the injected days, so a list exists before the first refresh
     * finishes; days is the only field set here.
     */
    val store = Store(OverviewFragmentState(days = initialDays))

    /**
     * Coroutines launched by this class run on Dispatchers.Main, so the dispatches around each
     * repository call are made from the main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + Job()

    private val job = Job()

    /**
     * Only the first config returned for the one-element array is used. An empty result makes
     * first() throw NoSuchElementException, which the catch turns into an error event.
     */
    fun open(exerciseDay: ExerciseDay) {
        launch {
            try {
                store.dispatch(object : Action<OverviewFragmentState> {
                    override fun newState(previousState: OverviewFragmentState): OverviewFragmentState {
                        return previousState.copy(isLoading = true)
                    }
                })
                val config = therapyRepository.getExerciseConfigs(arrayOf(exerciseDay)).first()
                store.dispatch(object : Action<OverviewFragmentState> {
                    override fun newState(previousState: OverviewFragmentState): OverviewFragmentState {
                        // Loading is cleared before branching, so each outcome below leaves
                        // isLoading false.
                        return previousState.copy(isLoading = false)
                    }
                })
                // An exercise opens only when it is active, and an inactive one yields an
                // IllegalStateException error event. Any config that is not an exercise opens as
                // content.
                if (config.isExercise) {
                    if (config.isActive) {
                        store.dispatch(object : Action<OverviewFragmentState> {
                            override fun newState(previousState: OverviewFragmentState): OverviewFragmentState {
                                return previousState.copy(openExerciseEvent = StateEvent(config))
                            }
                        })
                    } else {
                        store.dispatch(object : Action<OverviewFragmentState> {
                            override fun newState(previousState: OverviewFragmentState): OverviewFragmentState {
                                return previousState.copy(
                                    error = StateEvent(IllegalStateException())
                                )
                            }
                        })
                    }
                } else {
                    store.dispatch(object : Action<OverviewFragmentState> {
                        override fun newState(previousState: OverviewFragmentState): OverviewFragmentState {
                            return previousState.copy(openContentEvent = StateEvent(config))
                        }
                    })
                }
            } catch (e: Exception) {
                store.dispatch(object : Action<OverviewFragmentState> {
                    override fun newState(previousState: OverviewFragmentState): OverviewFragmentState {
                        return previousState.copy(isLoading = false, error = StateEvent(e))
                    }
                })
            }
        }
    }

    /**
     * The days currently in the store are refreshed on every resume, and any stale error is
     * cleared when loading starts.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        launch {
            try {
                store.dispatch(object : Action<OverviewFragmentState> {
                    override fun newState(previousState: OverviewFragmentState): OverviewFragmentState {
                        return previousState.copy(isLoading = true, error = null)
                    }
                })
                // A null day list is sent to the repository as an empty array.
                val newDays =
                    therapyRepository.refreshExerciseDays(store.state.days?.toTypedArray() ?: arrayOf())
                // Days are replaced in one dispatch and loading is cleared in a later one, so the
                // new list is already in state before isLoading turns false.
                store.dispatch(object : Action<OverviewFragmentState> {
                    override fun newState(previousState: OverviewFragmentState): OverviewFragmentState {
                        return previousState.copy(days = newDays)
                    }
                })
                store.dispatch(object : Action<OverviewFragmentState> {
                    override fun newState(previousState: OverviewFragmentState): OverviewFragmentState {
                        return previousState.copy(isLoading = false)
                    }
                })
            } catch (e: Exception) {
                // Clears loading together with the error, as the catch in open() does.
                store.dispatch(object : Action<OverviewFragmentState> {
                    override fun newState(previousState: OverviewFragmentState): OverviewFragmentState {
                        return previousState.copy(isLoading = false, error = StateEvent(e))
                    }
                })
            }
        }
    }
}
