/*
 * Loads this week's plan from the repository and publishes counts, loading flag, model and errors
 * through a Grox store that the fragment subscribes to. Loading starts on each lifecycle resume
 * unless a load is already running, and on explicit loadData calls.
 */
package com.valnetro.android.patient.therapyweek

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel

import com.valnetro.android.patient.core.ui.StateEvent
import com.valnetro.android.patient.domain.repository.TherapyRepository
import com.groupon.grox.Action
import com.groupon.grox.Store

import io.reactivex.disposables.CompositeDisposable

import java.util.Calendar

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TherapyWeekViewModel @Inject constructor(
  private val therapyRepository: TherapyRepository
) : ViewModel(), LifecycleObserver, CoroutineScope {

  /**
   * The getter combines the main dispatcher with job at each access, so reading job declared
   * further down is fine.
   */
  override val coroutineContext: CoroutineContext
    get() = Dispatchers.Main + job

  val store =
    Store<TherapyWeekState>(TherapyWeekState(exerciseCount = 0, knowledgeCount = 0, relaxingContentCount = 0))

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  fun onResume() {
    // Skips a new load while one is in progress, so resuming during a fetch does not start a
    // second one.
    if (!store.state.isLoading) {
      loadData()
    }
  }

  fun loadData() {
    launch {
      try {
        store.dispatch(Action<TherapyWeekState> {
          it.copy(
            isLoading = true
          )
        })
        val model = therapyRepository.getPlanForWeek(Calendar.getInstance().time)

        store.dispatch(Action<TherapyWeekState> {
          // Counts distinct exerciseConfigId values, not items. For example, exercises with ids 1,
          // 1 and 2 count as 2.
          it.copy(
            exerciseCount = model.exercises.distinctBy { it.exerciseConfigId }.size,
            knowledgeCount = model.knowledge.distinctBy { it.exerciseConfigId }.size,
            relaxingContentCount = model.relaxing.distinctBy { it.exerciseConfigId }.size,
            isLoading = false,
            model = model
          )
        })
      } catch (ex: Exception) {
        // Only loading and error change here, so the counts and model from an earlier success
        // remain.
        store.dispatch(Action<TherapyWeekState> {
          it.copy(isLoading = false, error = StateEvent(ex))
        })
      }
    }

  }

  override fun onCleared() {
    super.onCleared()
    disposables.clear()
  }

  private val job = Job()
  val disposables = CompositeDisposable()

}
