/*
 * Declares a marker annotation with no members that stays readable through reflection at runtime.
 */
package com.valnetro.android.patient.core.annotation

@Retention(AnnotationRetention.RUNTIME)
annotation class Mockable
