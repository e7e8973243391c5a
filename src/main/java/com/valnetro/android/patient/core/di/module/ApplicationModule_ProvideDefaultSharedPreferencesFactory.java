/*
 * Supplies the SharedPreferences binding from ApplicationModule.provideDefaultSharedPreferences,
 * given a Context. The Context provider is stored and resolved inside provideInstance on each
 * get(). The proxy forwards the Context to the module and rejects a null result. This factory
 * caches no preferences object.
 */
package com.valnetro.android.patient.core.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDefaultSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideDefaultSharedPreferencesFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideInstance(module, contextProvider);
  }

  /**
   * The Context is looked up at request time, so building the factory itself does not touch the
   * Context binding.
   */
  public static SharedPreferences provideInstance(ApplicationModule module,
      Provider<Context> contextProvider) {
    return proxyProvideDefaultSharedPreferences(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideDefaultSharedPreferencesFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideDefaultSharedPreferencesFactory(module, contextProvider);
  }

  /**
   * Takes a resolved Context. If the module returns null, checkNotNull throws a
   * NullPointerException with the message shown.
   */
  public static SharedPreferences proxyProvideDefaultSharedPreferences(ApplicationModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideDefaultSharedPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
