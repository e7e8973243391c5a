/*
 * Supplies the version name String by calling ApplicationModule.provideVersionName on every get(),
 * with nothing kept between calls. get() and provideInstance only forward to
 * proxyProvideVersionName.
 */
package com.valnetro.android.patient.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideVersionNameFactory implements Factory<String> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideVersionNameFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static String provideInstance(ApplicationModule module) {
    return proxyProvideVersionName(module);
  }

  public static ApplicationModule_ProvideVersionNameFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideVersionNameFactory(module);
  }

  public static String proxyProvideVersionName(ApplicationModule instance) {
    // A null name is rejected here with the message below, so callers of get() never see null.
    return Preconditions.checkNotNull(instance.provideVersionName(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
