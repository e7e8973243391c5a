/*
 * Dagger factory for the fragment's root View. The view is read on every get() rather than
 * captured in the constructor. So the factory can be created before the view exists, as long as
 * get() waits until it does.
 */
package com.valnetro.android.patient.exerciseexecution;

import android.view.View;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes the fragment's root view; only valid once the view exists. The value is read from the fragment on each get().
 */
public final class ExerciseExecutionFragment_ProvideFragmentViewFactory implements Factory<View> {
  private final ExerciseExecutionFragment module;

  public ExerciseExecutionFragment_ProvideFragmentViewFactory(ExerciseExecutionFragment module) {
    this.module = module;
  }

  @Override
  public View get() {
    return provideInstance(module);
  }

  public static View provideInstance(ExerciseExecutionFragment module) {
    return proxyProvideFragmentView(module);
  }

  public static ExerciseExecutionFragment_ProvideFragmentViewFactory create(ExerciseExecutionFragment module) {
    return new ExerciseExecutionFragment_ProvideFragmentViewFactory(module);
  }

  public static View proxyProvideFragmentView(ExerciseExecutionFragment instance) {
    // A null root view throws a NullPointerException with this message; that is how a get() made
    // too early shows up.
    return Preconditions.checkNotNull(
        instance.provideFragmentView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
