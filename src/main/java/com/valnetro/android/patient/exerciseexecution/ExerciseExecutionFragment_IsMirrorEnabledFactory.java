/*
 * Dagger factory that turns the fragment's isMirrorEnabled method into a Boolean binding, holding
 * the fragment itself as its module.
 */
package com.valnetro.android.patient.exerciseexecution;

import dagger.internal.Factory;

/**
 * Exposes the mirror flag from the arguments. The value is read from the fragment on each get().
 */
public final class ExerciseExecutionFragment_IsMirrorEnabledFactory implements Factory<Boolean> {
  /**
   * The fragment is held for the factory's lifetime and asked again on each call.
   */
  private final ExerciseExecutionFragment module;

  public ExerciseExecutionFragment_IsMirrorEnabledFactory(ExerciseExecutionFragment module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    // Nothing is cached, so each result reflects what isMirrorEnabled returns at that moment.
    return provideInstance(module);
  }

  public static Boolean provideInstance(ExerciseExecutionFragment module) {
    return proxyIsMirrorEnabled(module);
  }

  public static ExerciseExecutionFragment_IsMirrorEnabledFactory create(ExerciseExecutionFragment module) {
    return new ExerciseExecutionFragment_IsMirrorEnabledFactory(module);
  }

  public static boolean proxyIsMirrorEnabled(ExerciseExecutionFragment instance) {
    // The primitive result is boxed on its way out through provideInstance, so get never returns
    // null.
    return instance.isMirrorEnabled();
  }
}
