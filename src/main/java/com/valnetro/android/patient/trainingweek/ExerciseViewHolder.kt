/*
 * Binds one exercise day into a card and opens that day's preview. Construction injects the date
 * helper, navigator and string formatter from the application component, then hands the holder and
 * formatter to the data binding. The adapter calls layout for each bound position to fill the
 * card. navigateToExercisePreview forwards to the navigator with the activity given at
 * construction.
 */
package com.valnetro.android.patient.trainingweek

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.R
import com.valnetro.android.patient.core.date.DateHelper
import com.valnetro.android.patient.data.ExerciseDay
import com.valnetro.android.patient.databinding.CardExerciseBinding
import com.valnetro.android.patient.navigation.Navigator
import com.valnetro.android.patient.text.StringFormatter
import com.squareup.picasso.Picasso

import javax.inject.Inject

class ExerciseViewHolder(private val activity: Activity, private val binding: CardExerciseBinding) : RecyclerView.ViewHolder(binding.root) {
  @Inject
  lateinit var dateHelper: DateHelper
  @Inject
  lateinit var navigator: Navigator
  @Inject
  lateinit var stringFormatter: StringFormatter

  init {
    // Injection must run before stringFormatter is read on the next lines, because reading a
    // lateinit field before it is set throws.
    initializeInjector()
    binding.holder = this
    binding.stringFormatter = stringFormatter
  }

  fun layout(exerciseDay: ExerciseDay, position: Int, totalExerciseCount: Int, totalExerciseDurationSeconds: Long) {
    binding.exerciseDay = exerciseDay

    // Only the first card shows the day-of-week header with the week's totals. The header is
    // hidden again in the else branch because recycled holders may still show it from an earlier
    // first position.
    if (position == 0) {
      binding.dayOfWeekLayout.visibility = View.VISIBLE
      // The first day's date must be non-null, or this line throws.
      binding.dayOfWeekText.text = stringFormatter.getFullDayNameInWeek(exerciseDay.date!!)
      binding.totalExerciseCountAndDurationText.text = stringFormatter.getTotalExerciseCountAndDurationText(totalExerciseCount, totalExerciseDurationSeconds)
    } else {
      binding.dayOfWeekLayout.visibility = View.GONE
    }

    // Both flags are set on every bind so that a recycled card does not keep a previous day's
    // state.
    binding.doneExerciseLayout.visibility = if (exerciseDay.isCompleted) View.VISIBLE else View.GONE
    binding.expiredExerciseLayout.visibility = if (exerciseDay.isMissed) View.VISIBLE else View.GONE

    Picasso.get().load(exerciseDay.thumbnailUrl).into(binding.thumbnail)
    // The duration badge is hidden when the duration is zero or negative.
    binding.thumbnailLayout.findViewById<RelativeLayout>(R.id.durationLayout).visibility = if (exerciseDay.duration <= 0) View.GONE else View.VISIBLE

    binding.cardView.isClickable = true
  }

  fun navigateToExercisePreview(exerciseDay: ExerciseDay) {
    navigator.navigateToExercisePreview(activity, exerciseDay)
  }

  private fun initializeInjector() {
    (activity.application as PatientApplication)
        .applicationComponent
        .inject(this)
  }
}
