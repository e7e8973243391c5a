/*
 * Supplies a String by asking the held ApplicationModule for its package name on each get() call.
 * The call runs from get() through provideInstance to proxyProvidePackageName, which throws a
 * NullPointerException if the module returns null. The static create and proxy methods let callers
 * build the factory, or run the module step directly, without an existing instance.
 */
package com.valnetro.android.patient.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidePackageNameFactory implements Factory<String> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidePackageNameFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static String provideInstance(ApplicationModule module) {
    return proxyProvidePackageName(module);
  }

  public static ApplicationModule_ProvidePackageNameFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidePackageNameFactory(module);
  }

  public static String proxyProvidePackageName(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.providePackageName(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
