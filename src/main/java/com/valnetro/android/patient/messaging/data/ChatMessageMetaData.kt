/*
 * Describes the metadata attached to a chat message, with each field bound by Gson to its
 * snake_case JSON key, and parses it from a JSON string through fromJson.
 */
package com.valnetro.android.patient.messaging.data

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class ChatMessageMetaData(
    @SerializedName("exercise")
    val exercise: ChatMessageFeedbackExercise?,
    @SerializedName("session_valuation")
    val sessionValuation: Int?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("pain_level_id")
    val painLevelId: Int?,
    @SerializedName("pain_level")
    val painLevel: Int?,
    @SerializedName("has_video")
    val hasVideo: Boolean,
    @SerializedName("therapy_task_result_id")
    val therapyTaskResultId: Long?
) {

    companion object {
        /**
         * Blank or whitespace-only input returns null without reaching Gson; any other text is
         * handed to Gson as given.
         */
        fun fromJson(dataJsonString: String): ChatMessageMetaData? {
            return if (dataJsonString.isNotBlank())
                Gson().fromJson(dataJsonString, ChatMessageMetaData::class.java)
            else
                null
        }
    }
}
