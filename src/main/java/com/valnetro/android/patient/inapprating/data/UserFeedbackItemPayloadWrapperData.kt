/*
 * Holds the attributes layer, sitting between the outer wrapper and payload.
 */
package com.valnetro.android.patient.inapprating.data

data class UserFeedbackItemPayloadWrapperData(val attributes: UserFeedbackItemPayloadWrapperAttrs)
