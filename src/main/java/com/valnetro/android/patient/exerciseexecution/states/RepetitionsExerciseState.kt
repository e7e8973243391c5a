/*
 * Adds repeat and set counts and a video progress value to the base execution state. The shared
 * fields are passed up to the base, so its 0..1 progress check still applies. The nullable
 * constructor builds a new state from an earlier one and overrides only the arguments given.
 */
package com.valnetro.android.patient.exerciseexecution.states

class RepetitionsExerciseState(
  id: Long,
  runningState: RunningState,
  mainProgress: Float,
  mainProgressText: String,
  val repeats: Int,
  val sets: Int,
  shouldPause: Boolean,
  shouldEnd: Boolean,
  val videoProgress: Double,
  syncInProgress: Boolean,
  error: Boolean,
) : BaseExecutionState(
  id,
  runningState,
  mainProgress,
  mainProgressText,
  shouldPause,
  shouldEnd,
  syncInProgress,
  error
) {
  /**
   * Call this with named arguments. Here videoProgress comes before default, but in the primary
   * constructor it comes before syncInProgress. For example, RepetitionsExerciseState(repeats = 3,
   * default = s) keeps every other field of s.
   */
  constructor(
    id: Long? = null,
    runningState: RunningState? = null,
    mainProgress: Float? = null,
    mainProgressText: String? = null,
    repeats: Int? = null,
    sets: Int? = null,
    shouldPause: Boolean? = null,
    shouldEnd: Boolean? = null,
    syncInProgress: Boolean? = null,
    error: Boolean? = null,
    videoProgress: Double? = null,
    default: RepetitionsExerciseState,
  ) : this(
    id ?: default.id,
    runningState ?: default.runningState,
    mainProgress ?: default.mainProgress,
    mainProgressText ?: default.mainProgressText,
    repeats ?: default.repeats,
    sets ?: default.sets,
    shouldPause ?: default.shouldPause,
    shouldEnd ?: default.shouldEnd,
    videoProgress ?: default.videoProgress,
    syncInProgress ?: default.syncInProgress,
    error ?: default.error
  )
}
