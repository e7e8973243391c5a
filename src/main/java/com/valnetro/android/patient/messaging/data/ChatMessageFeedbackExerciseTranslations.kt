/*
 * Nullable translated text under four language-code fields: cn, de, en, zh.
 */
package com.valnetro.android.patient.messaging.data

data class ChatMessageFeedbackExerciseTranslations(
        val cn: String?,
        val de: String?,
        val en: String?,
        val zh: String?
)
