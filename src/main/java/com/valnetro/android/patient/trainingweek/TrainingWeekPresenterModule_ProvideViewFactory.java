/*
 * Supplies the TrainingWeekContract.View held by a TrainingWeekPresenterModule. get() and
 * provideInstance() both end in proxyProvideView. It calls the module's provideView() and throws a
 * NullPointerException with the given message if that returns null.
 */
package com.valnetro.android.patient.trainingweek;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrainingWeekPresenterModule_ProvideViewFactory
    implements Factory<TrainingWeekContract.View> {
  private final TrainingWeekPresenterModule module;

  public TrainingWeekPresenterModule_ProvideViewFactory(TrainingWeekPresenterModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached, so every get() calls provideView() on the module again.
   */
  @Override
  public TrainingWeekContract.View get() {
    return provideInstance(module);
  }

  public static TrainingWeekContract.View provideInstance(TrainingWeekPresenterModule module) {
    return proxyProvideView(module);
  }

  public static TrainingWeekContract.View proxyProvideView(TrainingWeekPresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TrainingWeekPresenterModule_ProvideViewFactory create(
      TrainingWeekPresenterModule module) {
    return new TrainingWeekPresenterModule_ProvideViewFactory(module);
  }
}
