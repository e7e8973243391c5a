/*
 * Innermost wrapper layer, holding the feedback item under a payload field.
 */
package com.valnetro.android.patient.inapprating.data

data class UserFeedbackItemPayloadWrapperAttrs(val payload: UserFeedbackItem)
