package com.valnetro.android.patient.feedback

import com.airbnb.epoxy.EpoxyController

/**
 * Wrapper that creates an instance of FeedbackItem_,
 * passes an instance of FeedbackItemBuilder onto the caller
 * to allow them to configure it.
 */
inline fun EpoxyController.feedbackItem(modelInitializer: FeedbackItemBuilder.() -> Unit) {
  // The initializer runs before addTo, so every property is set before the model joins the
  // controller.
  FeedbackItem_().apply(modelInitializer).addTo(this)
}
