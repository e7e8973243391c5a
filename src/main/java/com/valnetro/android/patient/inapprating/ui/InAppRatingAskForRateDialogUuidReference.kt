/*
 * Exposes the dialog's uuid property as a reference bound to one dialog instance. The set method
 * casts its argument to String, so a value of any other type throws ClassCastException.
 */
package com.valnetro.android.patient.inapprating.ui

import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * Mutable property reference to uuid, used by the isInitialized check in onCreateDialog.
 */
internal class InAppRatingAskForRateDialogUuidReference(
  dialog: InAppRatingAskForRateDialog) : MutablePropertyReference0Impl(
  dialog, InAppRatingAskForRateDialog::class.java, "uuid", "getUuid()Ljava/lang/String;", 0) {
  override fun get() = (receiver as InAppRatingAskForRateDialog).uuid

  override fun set(value: Any?) {
    (receiver as InAppRatingAskForRateDialog).uuid = value as String
  }
}
