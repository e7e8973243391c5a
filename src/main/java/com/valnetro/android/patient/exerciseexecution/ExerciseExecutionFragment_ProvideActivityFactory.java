/*
 * Dagger factory that supplies the fragment's host Activity. A component can keep a Factory made
 * by create() and call get(), or call the static provideInstance without one; both end in
 * proxyProvideActivity.
 */
package com.valnetro.android.patient.exerciseexecution;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes the host activity of the fragment. The value is read from the fragment on each get().
 */
public final class ExerciseExecutionFragment_ProvideActivityFactory implements Factory<Activity> {
  private final ExerciseExecutionFragment module;

  public ExerciseExecutionFragment_ProvideActivityFactory(ExerciseExecutionFragment module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideInstance(module);
  }

  public static Activity provideInstance(ExerciseExecutionFragment module) {
    return proxyProvideActivity(module);
  }

  public static ExerciseExecutionFragment_ProvideActivityFactory create(ExerciseExecutionFragment module) {
    return new ExerciseExecutionFragment_ProvideActivityFactory(module);
  }

  public static Activity proxyProvideActivity(ExerciseExecutionFragment instance) {
    // checkNotNull throws a NullPointerException with this message when provideActivity() returns
    // null, so a missing activity fails at injection instead of being passed on as null.
    return Preconditions.checkNotNull(
        instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
