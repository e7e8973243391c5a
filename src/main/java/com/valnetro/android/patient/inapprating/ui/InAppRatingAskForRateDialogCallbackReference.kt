/*
 * Exposes the dialog's callback property as a readable and writable reference bound to one dialog
 * instance. Both get and set cast the stored receiver back to that dialog and go through its
 * property.
 */
package com.valnetro.android.patient.inapprating.ui

import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * Mutable property reference to callback, used by the isInitialized check in onCreateDialog.
 */
internal class InAppRatingAskForRateDialogCallbackReference(
  dialog: InAppRatingAskForRateDialog) : MutablePropertyReference0Impl(
  dialog, InAppRatingAskForRateDialog::class.java, "callback", "getCallback()Lkotlin/jvm/functions/Function0;", 0) {
  override fun get() = (receiver as InAppRatingAskForRateDialog).callback

  override fun set(value: Any?) {
    (receiver as InAppRatingAskForRateDialog).callback = value as () -> Unit
  }
}
