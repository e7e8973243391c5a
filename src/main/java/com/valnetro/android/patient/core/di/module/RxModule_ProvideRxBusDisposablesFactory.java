/*
 * Supplies the CompositeDisposable that RxModule.provideRxBusDisposables returns. That module
 * method is called on each get() and nothing is kept here, so whether subscribers share one
 * container depends on the module.
 */
package com.valnetro.android.patient.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class RxModule_ProvideRxBusDisposablesFactory implements Factory<CompositeDisposable> {
  private final RxModule module;

  public RxModule_ProvideRxBusDisposablesFactory(RxModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideInstance(module);
  }

  public static CompositeDisposable provideInstance(RxModule module) {
    return proxyProvideRxBusDisposables(module);
  }

  public static RxModule_ProvideRxBusDisposablesFactory create(RxModule module) {
    return new RxModule_ProvideRxBusDisposablesFactory(module);
  }

  public static CompositeDisposable proxyProvideRxBusDisposables(RxModule instance) {
    // A null container from the module fails here with the message below.
    return Preconditions.checkNotNull(instance.provideRxBusDisposables(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
