/*
 * Holds up to four optional audio URLs, one per language field. It can cross process boundaries as
 * a Parcelable and convert to or from JSON through Gson. The Parcel form writes the four strings
 * in a fixed order, and Creator reads them back in that same order.
 */
package com.valnetro.android.patient.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

class AudioUrls(
    val en: String? = null,
    val de: String? = null,
    val cn: String? = null,
    val zh: String? = null
) : Parcelable {
    /**
     * Checks fields in en, de, cn, zh order and skips null or empty ones, so with en empty and de
     * set it returns de.
     */
    fun firstOrNull(): String? {
        return listOf(en, de, cn, zh).firstOrNull { !it.isNullOrEmpty() }
    }

    /**
     * Counts only the non-empty fields, so the result is between 0 and 4.
     */
    fun size(): Int {
        return listOf(en, de, cn, zh).filter { !it.isNullOrEmpty() }.size
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(en)
        parcel.writeString(de)
        parcel.writeString(cn)
        parcel.writeString(zh)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AudioUrls> {
        override fun createFromParcel(parcel: Parcel): AudioUrls {
            return AudioUrls(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AudioUrls?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AudioUrls> = Creator()

        fun toJson(audioUrls: AudioUrls): String {
            return Gson().toJson(audioUrls)
        }

        fun fromJson(json: String): AudioUrls {
            return Gson().fromJson(json, AudioUrls::class.java)
        }
    }
}
