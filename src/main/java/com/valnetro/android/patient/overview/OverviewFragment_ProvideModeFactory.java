/*
 * Supplies the OverviewFragment.MODE value for Dagger by calling the given fragment's
 * provideMode() on every get(), through provideInstance and proxyProvideMode, with no caching.
 */
package com.valnetro.android.patient.overview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OverviewFragment_ProvideModeFactory implements Factory<OverviewFragment.MODE> {
  private final OverviewFragment fragment;

  public OverviewFragment_ProvideModeFactory(OverviewFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public OverviewFragment.MODE get() {
    return provideInstance(fragment);
  }

  public static OverviewFragment.MODE provideInstance(OverviewFragment fragment) {
    return proxyProvideMode(fragment);
  }

  public static OverviewFragment_ProvideModeFactory create(OverviewFragment fragment) {
    return new OverviewFragment_ProvideModeFactory(fragment);
  }

  public static OverviewFragment.MODE proxyProvideMode(OverviewFragment instance) {
    // A null mode from the fragment fails here with a NullPointerException carrying this message,
    // so consumers never receive null.
    return Preconditions.checkNotNull(instance.provideMode(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
