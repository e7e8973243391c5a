/*
 * Carries a patient's feedback on one exercise result and flattens it into a Parcel by hand,
 * including an optional rating and a variable-length list of conditions. The writer puts a
 * presence flag before the rating and a count before the conditions. createFromParcel relies on
 * both to know how many ints to consume before the pain level and message.
 */
package com.valnetro.android.patient.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ExerciseFeedback(
    var id: Long,
    @SerializedName("exercise_result_id") var exerciseResultId: Long,
    @SerializedName("session_valuation") val sessionValuation: Int? = null,
    var patientConditions: ArrayList<Int>,
    @SerializedName("pain_level")
    var painLevel: Int = 0,
    var message: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(exerciseResultId)
        // The let block writes flag 1 before the outer call writes the value, so a set rating
        // takes two ints and null takes a single 0. A rating of 0 still reads back as 0, not null.
        parcel.writeInt(sessionValuation.takeIf { it != null }?.let {
            parcel.writeInt(1)
            it
        } ?: 0)
        // Example: rating 2, conditions [1, 3] and pain 5 produce the ints 1, 2, 2, 1, 3, 5,
        // followed by the message string.
        parcel.writeInt(patientConditions.size)
        patientConditions.forEach {
            parcel.writeInt(it)
        }
        parcel.writeInt(painLevel)
        parcel.writeString(message)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val SESSION_VALUATION_NONE = 0
        const val SESSION_VALUATION_VERY_DISSATISFIED = -2
        const val SESSION_VALUATION_DISSATISFIED = -1
        const val SESSION_VALUATION_SATISFIED = 1
        const val SESSION_VALUATION_VERY_SATISFIED = 2

        const val PATIENT_CONDITION_OK = 1
        const val PATIENT_CONDITION_PAIN = 2
        const val PATIENT_CONDITION_MOVEMENT_RESTRICTIONS = 3
        const val PATIENT_CONDITION_OUT_OF_ENERGY = 4

        @JvmField
        val CREATOR: Parcelable.Creator<ExerciseFeedback> =
            object : Parcelable.Creator<ExerciseFeedback> {
                override fun createFromParcel(parcel: Parcel): ExerciseFeedback {
                    val id = parcel.readLong()
                    val exerciseResultId = parcel.readLong()
                    // A zero flag means the writer had null, so no value int follows.
                    val sessionValuation = if (parcel.readInt() != 0) {
                        parcel.readInt()
                    } else null
                    var patientConditionsCount = parcel.readInt()

                    val patientConditions = ArrayList<Int>(patientConditionsCount)
                    // Reads one value ahead; the value read after the last condition is the pain level
                    var nextValue = parcel.readInt()
                    // With count 2 and ints 1, 3, 5, this adds 1 and then 3, leaving 5 as the pain
                    // level. A count of 0 skips the loop, so the first read becomes the pain
                    // level.
                    while (patientConditionsCount != 0) {
                        patientConditions.add(nextValue)
                        nextValue = parcel.readInt()
                        patientConditionsCount--
                    }
                    val painLevel = nextValue
                    val message = parcel.readString()

                    return ExerciseFeedback(
                        id,
                        exerciseResultId,
                        sessionValuation,
                        patientConditions,
                        painLevel,
                        message
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<ExerciseFeedback?>(size)
            }
    }
}
