/*
 * Supplies the RxBus made by the module's provideRxBus, with no other dependencies. get() calls
 * provideInstance, which calls the static proxy. The proxy calls the module anew each time and
 * throws a NullPointerException if it returns null, so callers never receive a null bus from this
 * factory.
 */
package com.valnetro.android.patient.core.di.module;

import com.valnetro.android.patient.core.bus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideRxBusFactory implements Factory<RxBus> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideRxBusFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public RxBus get() {
    return provideInstance(module);
  }

  public static RxBus provideInstance(ApplicationModule module) {
    return proxyProvideRxBus(module);
  }

  public static ApplicationModule_ProvideRxBusFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideRxBusFactory(module);
  }

  public static RxBus proxyProvideRxBus(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideRxBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
