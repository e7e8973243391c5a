/*
 * Dagger factory that supplies the fragment itself as a binding, so classes that need the fragment
 * can receive it by injection. create() wraps the fragment, get() forwards to provideInstance, and
 * provideInstance forwards to the proxy.
 */
package com.valnetro.android.patient.exerciseexecution;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes the fragment itself. The value is read from the fragment on each get().
 */
public final class ExerciseExecutionFragment_ProvideThisFactory implements Factory<ExerciseExecutionFragment> {
  private final ExerciseExecutionFragment module;

  public ExerciseExecutionFragment_ProvideThisFactory(ExerciseExecutionFragment module) {
    this.module = module;
  }

  @Override
  public ExerciseExecutionFragment get() {
    return provideInstance(module);
  }

  public static ExerciseExecutionFragment provideInstance(ExerciseExecutionFragment module) {
    return proxyProvideThis(module);
  }

  public static ExerciseExecutionFragment_ProvideThisFactory create(ExerciseExecutionFragment module) {
    return new ExerciseExecutionFragment_ProvideThisFactory(module);
  }

  public static ExerciseExecutionFragment proxyProvideThis(ExerciseExecutionFragment instance) {
    // Even a method that returns the fragment is null-checked: a null from provideThis() throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideThis(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
