/*
 * Maps one data object whose JSON attributes hold the chat tokens, alongside its id and type.
 */
package com.valnetro.android.patient.messaging.data

import com.google.gson.annotations.SerializedName

data class ChatTokensData(
        val id: String,
        val type: String,
        @SerializedName("attributes")
        val chatTokens: ChatTokens
)
