/*
 * Both functions throw a RuntimeException instead of returning, so nothing in this object may be
 * called in a release build.
 */
package com.valnetro.android

import com.valnetro.android.patient.PatientApplication
import okhttp3.Interceptor

@Suppress("UNUSED_PARAMETER")
object DebugTools {

  fun init(app: PatientApplication): Unit = throw RuntimeException("Try to init debug tools in release build")

  fun provideHttpInterceptor(): Interceptor = throw RuntimeException("Try to init debug tools in release build")
}
