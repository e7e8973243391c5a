/*
 * Gson model of the push's "sendbird" JSON object, with each property mapped from its snake_case
 * key.
 */
package com.valnetro.android.patient.notifications

import com.google.gson.annotations.SerializedName

data class SendBirdPNPayload(
    @SerializedName("custom_type")
    val customType: String,
    @SerializedName("message_id")
    val messageId: Long,
    @SerializedName("message")
    val message: String,
    @SerializedName("sender")
    val sender: Sender
)
