/*
 * Holds feedback fields like ExerciseFeedback, but with a nullable PainLevel and a nullable
 * condition list.
 */
package com.valnetro.android.patient.data

class ExerciseFeedbackResponse (
    var id: Long,
    var exerciseResultId: Long = 0,
    val sessionValuation: Int = 0,
    var patientConditions: ArrayList<Int>?,
    var painLevel: PainLevel? = null,
    var message: String? =null
)
