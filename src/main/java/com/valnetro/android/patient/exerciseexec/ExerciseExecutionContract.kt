/*
 * Declares the view side of exercise execution, which only needs finish().
 */
package com.valnetro.android.patient.exerciseexec

interface ExerciseExecutionContract {
    interface View {
        fun finish()
    }
}
