/*
 * Lists the exercise modes, each tied by Gson to a fixed string.
 */
package com.valnetro.android.patient.exerciseexecution.states

import com.google.gson.annotations.SerializedName

enum class Mode {
  @SerializedName("SETS_AND_REPS")
  SETS_AND_REPS,
  @SerializedName("TIME_BASED")
  TIME_BASED,
  @SerializedName("HOLD")
  HOLD,
}
