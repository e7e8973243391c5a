/*
 * Holds the state shared by exercise executions: an id, whether the exercise is running or paused,
 * a progress fraction with its text, and flags for pausing, ending, syncing and errors. Subclasses
 * add their own fields and follow the same copy-from-default constructor pattern.
 */
package com.valnetro.android.patient.exerciseexecution.states

import com.google.gson.annotations.SerializedName

open class BaseExecutionState(
  val id: Long,
  val runningState: RunningState,
  val mainProgress: Float,
  val mainProgressText: String,
  val shouldPause: Boolean,
  val shouldEnd: Boolean = false,
  val syncInProgress: Boolean = false,
  val error: Boolean = false,
) {
  init {
    // Any state whose progress is outside 0..1, such as 1.2, throws IllegalArgumentException when
    // built, including states built by subclasses and copy constructors.
    if (mainProgress < 0 || mainProgress > 1) {
      throw IllegalArgumentException("Progress must be from 0 to 1")
    }
  }

  // Copies every value that is not given from the default state
  constructor(
    id: Long? = null,
    runningState: RunningState? = null,
    mainProgress: Float? = null,
    mainProgressText: String? = null,
    shouldPause: Boolean? = null,
    shouldEnd: Boolean? = null,
    syncInProgress: Boolean? = null,
    error: Boolean? = null,
    default: BaseExecutionState,
  ) : this(
    id ?: default.id,
    runningState ?: default.runningState,
    mainProgress ?: default.mainProgress,
    mainProgressText ?: default.mainProgressText,
    shouldPause ?: default.shouldPause,
    shouldEnd ?: default.shouldEnd,
    syncInProgress ?: default.syncInProgress,
    error ?: default.error
  )

  /**
   * The serialized names make Gson write and read these values as RUNNING and PAUSED.
   */
  enum class RunningState {
    @SerializedName("RUNNING")
    RUNNING,
    @SerializedName("PAUSED")
    PAUSED,
  }
}
