/*
 * Supplies the DateHelper binding by calling ApplicationModule.provideDateHelper. get() passes the
 * stored module to provideInstance, and the proxy calls the module and rejects a null result. No
 * instance is kept between calls.
 */
package com.valnetro.android.patient.core.di.module;

import com.valnetro.android.patient.core.date.DateHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideDateHelperFactory implements Factory<DateHelper> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDateHelperFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DateHelper get() {
    return provideInstance(module);
  }

  public static DateHelper provideInstance(ApplicationModule module) {
    return proxyProvideDateHelper(module);
  }

  public static ApplicationModule_ProvideDateHelperFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideDateHelperFactory(module);
  }

  /**
   * checkNotNull throws a NullPointerException with this message if the module returns null.
   */
  public static DateHelper proxyProvideDateHelper(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideDateHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
