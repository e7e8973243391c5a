/*
 * Dagger factory for the starting execution state, the one binding here with a second dependency.
 * On every get() it asks helperProvider for a persist util and passes it, with the fragment, to
 * provideInitialScope. That call's result may be null.
 */
package com.valnetro.android.patient.exerciseexecution;

import com.valnetro.android.patient.exerciseexecution.persist.ExerciseExecutionPersistUtil;
import com.valnetro.android.patient.exerciseexecution.states.BaseExecutionState;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Exposes the state restored from the fragment's arguments through the persist util. The provide
 * method is nullable (no saved state gives null), so there is no null check here.
 */
public final class ExerciseExecutionFragment_ProvideInitialScopeFactory implements Factory<BaseExecutionState> {
  private final ExerciseExecutionFragment module;

  /**
   * Held as a Provider rather than an instance, so the util is only obtained when get() runs, and
   * the binding's own scope decides whether it is shared.
   */
  private final Provider<ExerciseExecutionPersistUtil> helperProvider;

  public ExerciseExecutionFragment_ProvideInitialScopeFactory(ExerciseExecutionFragment module,
      Provider<ExerciseExecutionPersistUtil> helperProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
  }

  @Override
  public BaseExecutionState get() {
    return provideInstance(module, helperProvider);
  }

  public static BaseExecutionState provideInstance(ExerciseExecutionFragment module,
      Provider<ExerciseExecutionPersistUtil> helperProvider) {
    // helperProvider.get() runs before the fragment is asked, so the util is always obtained, even
    // when the fragment then returns null.
    return proxyProvideInitialScope(module, helperProvider.get());
  }

  public static ExerciseExecutionFragment_ProvideInitialScopeFactory create(
      ExerciseExecutionFragment module, Provider<ExerciseExecutionPersistUtil> helperProvider) {
    return new ExerciseExecutionFragment_ProvideInitialScopeFactory(module, helperProvider);
  }

  public static BaseExecutionState proxyProvideInitialScope(ExerciseExecutionFragment instance,
      ExerciseExecutionPersistUtil helper) {
    return instance.provideInitialScope(helper);
  }
}
