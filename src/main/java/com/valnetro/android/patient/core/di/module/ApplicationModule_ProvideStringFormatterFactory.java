/*
 * Builds the StringFormatter from six inputs: a Context, a version name, a version code, minimum
 * and maximum password lengths, and a LocaleProvider. Each arrives as a provider and is resolved
 * in that order on every get(). The values go to the module's provideStringFormatter through the
 * static proxy, which throws if the module returns null. Three of the inputs are boxed Integer
 * providers, while the proxy takes primitive ints.
 */
package com.valnetro.android.patient.core.di.module;

import android.content.Context;

import com.valnetro.android.patient.core.locale.LocaleProvider;
import com.valnetro.android.patient.text.StringFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideStringFormatterFactory implements Factory<StringFormatter> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<String> versionNameProvider;

  /**
   * The three Provider<Integer> fields share one type, so only their position in the constructor
   * and in provideInstance keeps the version code and the two password limits apart. Swapped
   * arguments would still compile.
   */
  private final Provider<Integer> versionCodeProvider;

  private final Provider<Integer> minPasswordLengthProvider;

  private final Provider<Integer> maxPasswordLengthProvider;

  private final Provider<LocaleProvider> localeProvider;

  public ApplicationModule_ProvideStringFormatterFactory(ApplicationModule module,
      Provider<Context> contextProvider, Provider<String> versionNameProvider,
      Provider<Integer> versionCodeProvider, Provider<Integer> minPasswordLengthProvider,
      Provider<Integer> maxPasswordLengthProvider, Provider<LocaleProvider> localeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.versionNameProvider = versionNameProvider;
    this.versionCodeProvider = versionCodeProvider;
    this.minPasswordLengthProvider = minPasswordLengthProvider;
    this.maxPasswordLengthProvider = maxPasswordLengthProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public StringFormatter get() {
    return provideInstance(module, contextProvider, versionNameProvider, versionCodeProvider, minPasswordLengthProvider, maxPasswordLengthProvider, localeProvider);
  }

  public static StringFormatter provideInstance(ApplicationModule module,
      Provider<Context> contextProvider, Provider<String> versionNameProvider,
      Provider<Integer> versionCodeProvider, Provider<Integer> minPasswordLengthProvider,
      Provider<Integer> maxPasswordLengthProvider, Provider<LocaleProvider> localeProvider) {
    // Passing Integer values to the proxy's int parameters unboxes them, so a provider that
    // returns null makes this line throw a NullPointerException before the module is called. For
    // example, a versionCode provider yielding Integer 12 arrives in the proxy as the int 12.
    return proxyProvideStringFormatter(module, contextProvider.get(), versionNameProvider.get(), versionCodeProvider.get(), minPasswordLengthProvider.get(), maxPasswordLengthProvider.get(), localeProvider.get());
  }

  public static ApplicationModule_ProvideStringFormatterFactory create(ApplicationModule module,
      Provider<Context> contextProvider, Provider<String> versionNameProvider,
      Provider<Integer> versionCodeProvider, Provider<Integer> minPasswordLengthProvider,
      Provider<Integer> maxPasswordLengthProvider, Provider<LocaleProvider> localeProvider) {
    return new ApplicationModule_ProvideStringFormatterFactory(module, contextProvider, versionNameProvider, versionCodeProvider, minPasswordLengthProvider, maxPasswordLengthProvider, localeProvider);
  }

  /**
   * The proxy takes primitives and plain objects, so a caller that already holds the values can
   * call it directly without wrapping them in providers.
   */
  public static StringFormatter proxyProvideStringFormatter(ApplicationModule instance,
      Context context, String versionName, int versionCode, int minPasswordLength,
      int maxPasswordLength, LocaleProvider localeProvider) {
    return Preconditions.checkNotNull(instance.provideStringFormatter(context, versionName, versionCode, minPasswordLength, maxPasswordLength, localeProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
