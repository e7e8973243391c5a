/*
 * Holds four optional video address variants; @Parcelize makes them parcelable, and the companion
 * converts them to and from JSON with Gson.
 */
package com.valnetro.android.patient.data

import android.os.Parcelable
import com.google.gson.Gson
import kotlinx.android.parcel.Parcelize

@Parcelize
class VideoUrls(var original: String? = null, var mp4: String? = null, var loop: String? = null, var thumb: String? = null) : Parcelable {

    companion object {
        fun toJson(videoUrls: VideoUrls): String {
            return Gson().let { it.toJson(videoUrls) }
        }

        /**
         * JSON keys must match the property names exactly, because no SerializedName is set, and a
         * new Gson instance is built on each call.
         */
        fun fromJson(videoUrls: String): VideoUrls {
            return Gson().let { it.fromJson(videoUrls, VideoUrls::class.java) }
        }
    }
}
