/*
 * Holds messaging session credentials and flags mapped from JSON, plus companion key names and an
 * empty instance.
 */
package com.valnetro.android.patient.messaging.data

import com.google.gson.annotations.SerializedName

data class ChatTokens(
    @SerializedName("app_id")
    val appId: String?,
    @SerializedName("user_id")
    val userId: String?,
    @SerializedName("session_token")
    val sessionToken: String?,
    @SerializedName("primary_group")
    val primaryGroup: String?,
    val validSince: Long = 0L,
    @SerializedName("chat_enabled")
    val chatEnabled: Boolean,
    @SerializedName("chat_readonly")
    val chatReadonly: Boolean
) {
    /**
     * Only primaryGroup and sessionToken are checked; appId and userId may be null or blank and
     * still count as valid.
     */
    fun areValid(): Boolean {
        return !primaryGroup.isNullOrBlank() && !sessionToken.isNullOrBlank()
    }

    companion object {
        const val NO_APP_ID = ""
        const val MSG_TOKENS_SESSION_TOKEN = "messaging_session_token"
        const val MSG_TOKENS_READONLY = "messaging_readonly"
        const val MSG_TOKENS_USER_ID = "messaging_user_id"
        const val MSG_TOKENS_APP_ID = "messaging_app_id"
        const val MSG_TOKENS_PRIMARY_GROUP = "messaging_primary_group"
        const val MSG_TOKENS_ENABLED = "messaging_enabled"
        const val MSG_TOKENS_VALID_SINCE = "messaging_valid_since"
        /**
         * 24 hours in milliseconds: 1000 × 60 × 60 × 24 = 86,400,000.
         */
        const val ONE_DAY_MILLISECONDS = 1000L * 60 * 60 * 24

        /**
         * All strings are blank and both flags are false, so the result fails areValid.
         */
        fun empty(): ChatTokens {
            return ChatTokens("", "", "", "", 0, false, false)
        }
    }
}
