/*
 * Gson-mapped exercise feedback, where JSON keys title_translations and description_translations
 * fill the nullable translation fields.
 */
package com.valnetro.android.patient.messaging.data

import com.google.gson.annotations.SerializedName

data class ChatMessageFeedbackExercise(
        val title: String?,
        val description: String?,
        @SerializedName("title_translations") val titleTranslations: ChatMessageFeedbackExerciseTranslations?,
        @SerializedName("description_translations") val descriptionTranslations: ChatMessageFeedbackExerciseTranslations?
)
