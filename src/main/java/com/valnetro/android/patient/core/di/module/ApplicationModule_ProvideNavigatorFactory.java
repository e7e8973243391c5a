/*
 * Supplies the Navigator binding, which ApplicationModule builds from an IntentProvider and a
 * StringFormatter. The factory keeps the module and one provider per dependency. On each get(),
 * provideInstance resolves both providers and passes the results to the proxy, which calls
 * provideNavigator and rejects a null Navigator. No Navigator is cached, and both dependencies are
 * looked up again on each request.
 */
package com.valnetro.android.patient.core.di.module;

import com.valnetro.android.patient.navigation.Navigator;
import com.valnetro.android.patient.text.StringFormatter;
import com.valnetro.android.patient.view.activity.IntentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideNavigatorFactory implements Factory<Navigator> {
  private final ApplicationModule module;

  private final Provider<IntentProvider> intentProvider;

  private final Provider<StringFormatter> stringFormatterProvider;

  public ApplicationModule_ProvideNavigatorFactory(ApplicationModule module,
      Provider<IntentProvider> intentProvider,
      Provider<StringFormatter> stringFormatterProvider) {
    this.module = module;
    this.intentProvider = intentProvider;
    this.stringFormatterProvider = stringFormatterProvider;
  }

  @Override
  public Navigator get() {
    return provideInstance(module, intentProvider, stringFormatterProvider);
  }

  /**
   * Java evaluates arguments left to right, so the IntentProvider is resolved before the
   * StringFormatter. If the first lookup throws, the second is never attempted.
   */
  public static Navigator provideInstance(ApplicationModule module,
      Provider<IntentProvider> intentProvider,
      Provider<StringFormatter> stringFormatterProvider) {
    return proxyProvideNavigator(module, intentProvider.get(), stringFormatterProvider.get());
  }

  public static ApplicationModule_ProvideNavigatorFactory create(ApplicationModule module,
      Provider<IntentProvider> intentProvider,
      Provider<StringFormatter> stringFormatterProvider) {
    return new ApplicationModule_ProvideNavigatorFactory(module, intentProvider, stringFormatterProvider);
  }

  /**
   * Takes already resolved dependencies. If the module returns null, checkNotNull throws a
   * NullPointerException with the message shown.
   */
  public static Navigator proxyProvideNavigator(ApplicationModule instance,
      IntentProvider intentProvider, StringFormatter stringFormatter) {
    return Preconditions.checkNotNull(instance.provideNavigator(intentProvider, stringFormatter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
