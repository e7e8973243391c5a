/*
 * Feeds a list of exercise days to a RecyclerView as exercise cards. setExerciseDays stores the
 * list, computes the count and total duration that every card receives, and redraws the list. Each
 * bind passes these totals to the holder.
 */
package com.valnetro.android.patient.trainingweek

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valnetro.android.patient.data.ExerciseDay
import com.valnetro.android.patient.databinding.CardExerciseBinding

class ExerciseDayAdapter(private val activity: Activity) : RecyclerView.Adapter<ExerciseViewHolder>() {
  private var exerciseDays: ArrayList<ExerciseDay>? = null
  private var totalExerciseCount: Int = 0
  private var totalExerciseDurationSeconds: Long = 0

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExerciseViewHolder {
    val binding = CardExerciseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return ExerciseViewHolder(activity, binding)
  }

  override fun onBindViewHolder(holder: ExerciseViewHolder, position: Int) {
    // The non-null assertion holds because getItemCount reports 0 until setExerciseDays has stored
    // a list.
    holder.layout(exerciseDays!![position], position, totalExerciseCount, totalExerciseDurationSeconds)
  }

  override fun getItemCount(): Int {
    return exerciseDays?.size ?: 0
  }

  fun setExerciseDays(exerciseDays: ArrayList<ExerciseDay>) {
    this.exerciseDays = exerciseDays
    totalExerciseCount = exerciseDays.size

    // The total is reset before summing so that a later call does not add onto the previous list's
    // total. For example, durations 30 and 45 give 75.
    totalExerciseDurationSeconds = 0
    for (exerciseDay in exerciseDays) {
      totalExerciseDurationSeconds += exerciseDay.duration
    }

    notifyDataSetChanged()
  }
}
