/*
 * Outermost layer of the feedback payload, serialized under a data key.
 */
package com.valnetro.android.patient.inapprating.data

data class UserFeedbackItemPayloadWrapper(val data: UserFeedbackItemPayloadWrapperData)
