/*
 * Models one scheduled exercise session as Gson-mapped fields, derives its kind and status flags
 * from raw strings, and makes itself Parcelable by hand. A Parcel carries no field names, so
 * writeToParcel and CREATOR.createFromParcel must handle the same fields in the same order. A new
 * property must go into both at the same position.
 */
package com.valnetro.android.patient.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class ExerciseDay(
    var id: Long = 0,
    var exerciseId: Long = 0,
    var exerciseConfigId: Long = 0,
    var sessionNumber: Int = 0,
    var title: String? = null,
    @SerializedName("week_num")
    var weekNumber: Int,
    var duration: Long = 0,
    var thumbnailUrl: String? = null,

    @SerializedName("feedback")
    var isFeedbackEnabled: Boolean = false,

    var date: Date? = null,
    @SerializedName("exercise_kind")
    var rawExerciseKind: String? = null,
    var status: String? = null,
    var performable: Boolean = true,
) : Parcelable {
    enum class Kind {
        EDUCATION,
        EXERCISE,
        DEFAULT,
    }

    /**
     * Matching is exact, so a null value, an unknown value or one with different casing, such as
     * "Education", yields DEFAULT.
     */
    val exerciseKind: Kind
        get() = when (rawExerciseKind) {
            "education" -> Kind.EDUCATION
            "exercise" -> Kind.EXERCISE
            else -> Kind.DEFAULT
        }

    val isActive: Boolean
        get() = status == STATUS_ACTIVE

    /**
     * True for any status other than "active", including null, pending, missed and completed.
     */
    val isInactive: Boolean
        get() = !isActive

    val isMissed: Boolean
        get() = status == STATUS_MISSED

    val isCompleted: Boolean
        get() = status == STATUS_COMPLETED

    override fun describeContents() = 0

    /**
     * Booleans are written as 1 or 0 and the Date as a Serializable, which accepts null. title,
     * thumbnailUrl, rawExerciseKind and status may also be null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel){
        writeLong(id)
        writeLong(exerciseId)
        writeLong(exerciseConfigId)
        writeInt(sessionNumber)
        writeString(title)
        writeInt(weekNumber)
        writeLong(duration)
        writeString(thumbnailUrl)
        writeInt(if (isFeedbackEnabled) 1 else 0)
        writeSerializable(date)
        writeString(rawExerciseKind)
        writeString(status)
        writeInt(if (performable) 1 else 0)
    }

    companion object {
        const val STATUS_PENDING = "pending"
        const val STATUS_ACTIVE = "active"
        const val STATUS_MISSED = "missed"
        const val STATUS_COMPLETED = "completed"

        @JvmField
        val CREATOR: Parcelable.Creator<ExerciseDay> = object : Parcelable.Creator<ExerciseDay> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // Reads in write order. Any non-zero int becomes true, and the Serializable is
                // cast back to a nullable Date.
                ExerciseDay(
                    id = readLong(),
                    exerciseId = readLong(),
                    exerciseConfigId = readLong(),
                    sessionNumber = readInt(),
                    title = readString(),
                    weekNumber = readInt(),
                    duration = readLong(),
                    thumbnailUrl = readString(),
                    isFeedbackEnabled = readInt() != 0,
                    date = readSerializable() as Date?,
                    rawExerciseKind = readString(),
                    status = readString(),
                    performable = readInt() != 0
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<ExerciseDay?>(size)
        }
    }
}
