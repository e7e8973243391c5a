package com.valnetro.android.patient.legal

/**
 * The three var flags are one-shot requests mutated by the fragment after handling.
 */
data class LegalFragmentState(
    val isDataLoading: Boolean,
    val isDataLoadingInternal: Boolean,
    val privacyText: String?,
    val termsText: String?,
    var error: Boolean,
    var shouldOpenTerms: Boolean,
    var shouldOpenPrivacy: Boolean
)
