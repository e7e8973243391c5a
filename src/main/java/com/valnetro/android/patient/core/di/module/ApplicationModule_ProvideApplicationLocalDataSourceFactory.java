/*
 * Supplies the ApplicationDataSource binding, built by ApplicationModule from a SharedPreferences
 * object. The SharedPreferences provider is held, not resolved, until get() runs. provideInstance
 * then fetches the preferences and the proxy passes them to provideApplicationLocalDataSource,
 * refusing a null data source. Nothing is cached between requests.
 */
package com.valnetro.android.patient.core.di.module;

import android.content.SharedPreferences;

import com.valnetro.android.patient.data.source.ApplicationDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideApplicationLocalDataSourceFactory implements Factory<ApplicationDataSource> {
  private final ApplicationModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ApplicationModule_ProvideApplicationLocalDataSourceFactory(ApplicationModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ApplicationDataSource get() {
    return provideInstance(module, sharedPreferencesProvider);
  }

  /**
   * The preferences are resolved on every call, so each data source is built from whatever the
   * SharedPreferences binding yields at that moment.
   */
  public static ApplicationDataSource provideInstance(ApplicationModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return proxyProvideApplicationLocalDataSource(module, sharedPreferencesProvider.get());
  }

  public static ApplicationModule_ProvideApplicationLocalDataSourceFactory create(
      ApplicationModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ApplicationModule_ProvideApplicationLocalDataSourceFactory(module, sharedPreferencesProvider);
  }

  /**
   * Takes already resolved preferences. A null return from the module raises a
   * NullPointerException with the message given.
   */
  public static ApplicationDataSource proxyProvideApplicationLocalDataSource(
      ApplicationModule instance, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(instance.provideApplicationLocalDataSource(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
