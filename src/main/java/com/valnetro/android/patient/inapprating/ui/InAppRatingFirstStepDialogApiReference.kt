/*
 * Exposes the first-step dialog's api property as a reference bound to one dialog instance,
 * passing the property's name and getter signature to the base class. The get method reads the
 * property and set writes it, each through the receiver cast back to the dialog.
 */
package com.valnetro.android.patient.inapprating.ui

import com.valnetro.android.patient.data.source.PatientDataSource
import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * Mutable property reference to api, used by the isInitialized check in onCreateDialog. The cast
 * in set fails for any other type.
 */
internal class InAppRatingFirstStepDialogApiReference(
  dialog: InAppRatingFirstStepDialog) : MutablePropertyReference0Impl(
  dialog, InAppRatingFirstStepDialog::class.java, "api", "getApi()Lcom/valnetro/android/patient/data/source/PatientDataSource;", 0) {
  override fun get() = (receiver as InAppRatingFirstStepDialog).api

  override fun set(value: Any?) {
    (receiver as InAppRatingFirstStepDialog).api = value as PatientDataSource
  }
}
