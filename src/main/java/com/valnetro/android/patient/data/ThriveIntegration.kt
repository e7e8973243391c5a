/*
 * Holds the partner user uuid, which Gson reads from the partner_user_uuid JSON key.
 */
package com.valnetro.android.patient.data

import com.google.gson.annotations.SerializedName

data class ThriveIntegration(
    @SerializedName("partner_user_uuid") val partnerUserUuid: String
)
