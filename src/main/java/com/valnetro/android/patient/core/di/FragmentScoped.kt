/*
 * Defines a custom Dagger scope annotation, kept at runtime, for per-fragment bindings.
 */
package com.valnetro.android.patient.core.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScoped
