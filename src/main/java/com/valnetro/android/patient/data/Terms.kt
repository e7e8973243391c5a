/*
 * Holds acceptance flags and texts for two kinds of terms, and Type maps each kind to its
 * lowercase string.
 */
package com.valnetro.android.patient.data

class Terms (
    var acceptedCasparTerms: Boolean,
    var acceptedClinicTerms: Boolean,
    var clinicTermsText: String,
    var casparTermsText: String) {

    enum class Type(val value: String) {
        CASPAR("caspar"),
        CLINIC("clinic")
    }
}
