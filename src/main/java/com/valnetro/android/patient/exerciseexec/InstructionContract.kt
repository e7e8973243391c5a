/*
 * Declares a view contract whose only member dismisses the instruction view.
 */
package com.valnetro.android.patient.exerciseexec

interface InstructionContract {
    interface View {
        fun dismiss()
    }
}
