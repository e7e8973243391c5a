/*
 * Exposes the first-step dialog's callback property as a reference bound to one dialog instance.
 * Both get and set cast the receiver back to that dialog, and set also casts its value to a
 * no-argument function.
 */
package com.valnetro.android.patient.inapprating.ui

import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * Mutable property reference to callback, used by the isInitialized check in onCreateDialog.
 */
internal class InAppRatingFirstStepDialogCallbackReference(
  dialog: InAppRatingFirstStepDialog) : MutablePropertyReference0Impl(
  dialog, InAppRatingFirstStepDialog::class.java, "callback", "getCallback()Lkotlin/jvm/functions/Function0;", 0) {
  override fun get() = (receiver as InAppRatingFirstStepDialog).callback

  override fun set(value: Any?) {
    (receiver as InAppRatingFirstStepDialog).callback = value as () -> Unit
  }
}
