/*
 * Gson-mapped attributes of a BetterIn record, with renamed JSON keys taken from the
 * SerializedName annotations.
 */
package com.valnetro.android.patient.betterin.data

import com.valnetro.android.patient.data.Profile
import com.google.gson.annotations.SerializedName

/**
 * Only logo is declared nullable; every other field, address included, is non-null.
 */
data class BetterIn(
    val title: String,
    val motto: String,
    val logo: String?,
    @SerializedName("contact_info")
    val contactInfo: BetterInContactInfo,
    // this is actually just a wrapper for videoItem
    @SerializedName("videos")
    val videosList: List<BetterInVideoWrapper>,
    val address: Profile.Address
)
