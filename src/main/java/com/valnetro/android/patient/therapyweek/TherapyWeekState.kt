/*
 * Immutable counts with mutable loading, error and model fields; the view model replaces the state
 * through copy.
 */
package com.valnetro.android.patient.therapyweek

import com.valnetro.android.patient.core.ui.StateEvent
import com.valnetro.android.patient.domain.repository.PlanModel

data class TherapyWeekState(
  val exerciseCount: Int,
  val knowledgeCount: Int,
  val relaxingContentCount: Int,
  var isLoading: Boolean = false,
  var error: StateEvent<Exception>? = null,
  var model: PlanModel? = null
)
