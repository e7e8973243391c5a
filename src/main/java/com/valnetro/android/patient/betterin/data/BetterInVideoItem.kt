/*
 * Attributes of a single video: text fields default to empty, duration to zero and order to -1,
 * while localisedAudio has no default and must be passed.
 */
package com.valnetro.android.patient.betterin.data

import com.google.gson.annotations.SerializedName

data class BetterInVideoItem(
    val title: String = "",
    val url: String = "",
    @SerializedName("thumb_url")
    val thumbnailUrl: String = "",
    val duration: Int = 0,
    @SerializedName("localised_audio")
    val localisedAudio: String?,
    val order: Int = -1
)
