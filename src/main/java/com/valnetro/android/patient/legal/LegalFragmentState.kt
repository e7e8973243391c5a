package com.valnetro.android.patient.legal

/**
 * The three var flags are one-shot requests mutated by the fragment after handling.
 */
data class LegalFragmentState(
    val isClickPending: Boolean,
    val isDataLoadingInternal: Boolean,
    val privacyText: String?,
    val termsText: String?,
    var error: Boolean,
    var shouldOpenTerms: Boolean,
    var shouldOpenPrivacy: Boolean
) {
    // The progress shows only while a click waits for a running load.
    val isDataLoading: Boolean get() = isDataLoadingInternal && isClickPending
}
