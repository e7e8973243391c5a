/*
 * Records one performed exercise session with its timing, intensity and optional video, and makes
 * it Parcelable. createFromParcel reads the fields in exactly the order writeToParcel writes them,
 * with id last.
 */
package com.valnetro.android.patient.data

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * The id default takes the current time in milliseconds at construction. createFromParcel passes
 * the stored id, so it survives a parcel round trip unchanged.
 */
class ExerciseResult(
    var exerciseConfigId: Long,
    var sessionNumber: Int,
    var setsCount: Int,
    var withVideo: Boolean = false,
    var intensityLevel: Int,
    var startedAt: Date,
    var finishedAt: Date?,
    var abortedAt: Date?,
    var videoUuid: String?,
    var id: Long = System.currentTimeMillis()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel){
        writeLong(exerciseConfigId)
        writeInt(sessionNumber)
        writeInt(setsCount)
        writeInt(if (withVideo) 1 else 0)
        writeInt(intensityLevel)
        writeSerializable(startedAt)
        writeSerializable(finishedAt)
        writeSerializable(abortedAt)
        writeString(videoUuid)
        writeLong(id)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ExerciseResult> = object : Parcelable.Creator<ExerciseResult> {
            // startedAt is cast to a non-null Date, while finishedAt and abortedAt may come back
            // null. withVideo is true for any non-zero int.
            override fun createFromParcel(parcel: Parcel) = with(parcel){
                ExerciseResult(
                    exerciseConfigId = readLong(),
                    sessionNumber = readInt(),
                    setsCount = readInt(),
                    withVideo = readInt() != 0,
                    intensityLevel = readInt(),
                    startedAt = readSerializable() as Date,
                    finishedAt = readSerializable() as Date?,
                    abortedAt = readSerializable() as Date?,
                    videoUuid = readString(),
                    id = readLong(),
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<ExerciseResult?>(size)
        }
    }
}
