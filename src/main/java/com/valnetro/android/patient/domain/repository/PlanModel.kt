/*
 * Holds a plan's exercise, knowledge and relaxing lists of ExerciseDay, plus metadata and activity
 * results that may both be null.
 */
package com.valnetro.android.patient.domain.repository

import com.valnetro.android.patient.data.ExerciseDay
import com.valnetro.android.patient.patientactivity.ActivityItemResultResponse

class PlanModel(val meta: PlanModelMeta?,
                val exercises: List<ExerciseDay>,
                val knowledge: List<ExerciseDay>,
                val relaxing: List<ExerciseDay>,
                val activities: ActivityItemResultResponse?)
