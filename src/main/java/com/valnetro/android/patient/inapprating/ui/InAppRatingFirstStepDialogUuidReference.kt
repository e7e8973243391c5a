/*
 * Exposes the first-step dialog's uuid property as a reference bound to one dialog instance,
 * reading and writing it through the receiver cast back to the dialog.
 */
package com.valnetro.android.patient.inapprating.ui

import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * Mutable property reference to uuid, used by the isInitialized check in onCreateDialog.
 */
internal class InAppRatingFirstStepDialogUuidReference(
  dialog: InAppRatingFirstStepDialog) : MutablePropertyReference0Impl(
  dialog, InAppRatingFirstStepDialog::class.java, "uuid", "getUuid()Ljava/lang/String;", 0) {
  override fun get() = (receiver as InAppRatingFirstStepDialog).uuid

  override fun set(value: Any?) {
    (receiver as InAppRatingFirstStepDialog).uuid = value as String
  }
}
