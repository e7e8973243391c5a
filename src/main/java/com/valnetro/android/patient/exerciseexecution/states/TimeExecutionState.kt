/*
 * Models a timed execution, either a plain duration or a hold, on top of the base state. It tracks
 * cycles passed, a start time, a carried-over offset and elapsed time. Each update is made from
 * the previous state through the nullable copy constructor. shouldBeEnded compares the time
 * accumulated so far with the configured duration.
 */
package com.valnetro.android.patient.exerciseexecution.states

import com.valnetro.android.patient.data.ExerciseConfig
import com.google.gson.annotations.SerializedName

class TimeExecutionState(
  id: Long,
  val cyclesPassed: Int,
  runningState: RunningState,
  mainProgress: Float,
  mainProgressText: String,
  shouldPause: Boolean,
  val startTime: Long,
  val timeOffset: Long,
  val eclapsedTime: Long,
  val executionType: ExecutionType = ExecutionType.DURATION,
  shouldEnd: Boolean,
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
   * These are the Gson names for the two kinds of timing. DURATION is used when the primary
   * constructor is given no type.
   */
  enum class ExecutionType {
    @SerializedName("DURATION")
    DURATION,
    @SerializedName("HOLD")
    HOLD,
  }

  /**
   * Any field left null is taken from default, executionType included, so a HOLD state stays HOLD
   * unless another type is passed.
   */
  constructor(
    id: Long? = null,
    cyclesPassed: Int? = null,
    runningState: RunningState? = null,
    mainProgress: Float? = null,
    mainProgressText: String? = null,
    shouldPause: Boolean? = null,
    startTime: Long? = null,
    timeOffset: Long? = null,
    eclapsedTime: Long? = null,
    executionType: ExecutionType? = null,
    shouldEnd: Boolean? = null,
    syncInProgress: Boolean? = null,
    error: Boolean? = null,
    default: TimeExecutionState,
  ) : this(
    id ?: default.id,
    cyclesPassed ?: default.cyclesPassed,
    runningState ?: default.runningState,
    mainProgress ?: default.mainProgress,
    mainProgressText ?: default.mainProgressText,
    shouldPause ?: default.shouldPause,
    startTime ?: default.startTime,
    timeOffset ?: default.timeOffset,
    eclapsedTime ?: default.eclapsedTime,
    executionType ?: default.executionType,
    shouldEnd ?: default.shouldEnd,
    syncInProgress ?: default.syncInProgress,
    error ?: default.error,
  )

  /**
   * Sums offset and elapsed time and compares the total with duration times 1000. For example,
   * 20000 plus 10000 reaches a duration of 30 and returns true.
   */
  fun shouldBeEnded(exerciseConfig: ExerciseConfig) =
    timeOffset + eclapsedTime >= exerciseConfig.duration * 1000
}
