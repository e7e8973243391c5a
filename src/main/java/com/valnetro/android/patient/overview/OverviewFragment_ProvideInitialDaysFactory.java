/*
 * Exposes OverviewFragment.provideInitialDays() as a Dagger Factory, so the fragment instance
 * itself acts as the module that supplies the ExerciseDay list. get() and provideInstance both
 * route through proxyProvideInitialDays, which asks the fragment on every call instead of caching.
 */
package com.valnetro.android.patient.overview;

import com.valnetro.android.patient.data.ExerciseDay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class OverviewFragment_ProvideInitialDaysFactory implements Factory<List<ExerciseDay>> {
  private final OverviewFragment fragment;

  public OverviewFragment_ProvideInitialDaysFactory(OverviewFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public List<ExerciseDay> get() {
    return provideInstance(fragment);
  }

  public static List<ExerciseDay> provideInstance(OverviewFragment fragment) {
    return proxyProvideInitialDays(fragment);
  }

  public static OverviewFragment_ProvideInitialDaysFactory create(OverviewFragment fragment) {
    return new OverviewFragment_ProvideInitialDaysFactory(fragment);
  }

  public static List<ExerciseDay> proxyProvideInitialDays(OverviewFragment instance) {
    // checkNotNull turns a null list from the fragment into a NullPointerException with this
    // message instead of passing null on.
    return Preconditions.checkNotNull(instance.provideInitialDays(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
