/*
 * Base for preview pages; each subclass builds its views from an ExerciseConfig in layout.
 */
package com.valnetro.android.patient.exercisepreview

import androidx.fragment.app.Fragment
import com.valnetro.android.patient.data.ExerciseConfig

abstract class ExerciseConfigPageFragment : Fragment() {

  /**
   * Layout this page fragment's views
   */
  abstract fun layout(exerciseConfig: ExerciseConfig)

}
