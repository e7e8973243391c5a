/*
 * Contact details for a BetterIn record; each field defaults to an empty string when built in
 * Kotlin without it.
 */
package com.valnetro.android.patient.betterin.data

import com.google.gson.annotations.SerializedName

data class BetterInContactInfo(
    @SerializedName("phone_number")
    val phoneNumber: String = "",
    val fax: String = "",
    val web: String = "",
    val email: String = ""
)
