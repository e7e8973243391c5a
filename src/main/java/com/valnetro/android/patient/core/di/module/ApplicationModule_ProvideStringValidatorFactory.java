/*
 * Produces a StringValidator from a minimum and a maximum password length supplied by two Integer
 * providers. get() resolves both through provideInstance, minimum first. The static proxy passes
 * them as ints to the module's provideStringValidator and throws if it returns null. Nothing here
 * compares the two limits, so whatever values the providers give are passed through.
 */
package com.valnetro.android.patient.core.di.module;

import com.valnetro.android.patient.text.StringValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideStringValidatorFactory implements Factory<StringValidator> {
  private final ApplicationModule module;

  private final Provider<Integer> minPasswordLengthProvider;

  private final Provider<Integer> maxPasswordLengthProvider;

  public ApplicationModule_ProvideStringValidatorFactory(ApplicationModule module,
      Provider<Integer> minPasswordLengthProvider, Provider<Integer> maxPasswordLengthProvider) {
    this.module = module;
    this.minPasswordLengthProvider = minPasswordLengthProvider;
    this.maxPasswordLengthProvider = maxPasswordLengthProvider;
  }

  @Override
  public StringValidator get() {
    return provideInstance(module, minPasswordLengthProvider, maxPasswordLengthProvider);
  }

  public static StringValidator provideInstance(ApplicationModule module,
      Provider<Integer> minPasswordLengthProvider, Provider<Integer> maxPasswordLengthProvider) {
    // Auto-unboxing into the proxy's int parameters means a null from either provider throws here.
    // With providers yielding 8 and 64, the module is called as provideStringValidator(8, 64).
    return proxyProvideStringValidator(module, minPasswordLengthProvider.get(), maxPasswordLengthProvider.get());
  }

  public static ApplicationModule_ProvideStringValidatorFactory create(ApplicationModule module,
      Provider<Integer> minPasswordLengthProvider, Provider<Integer> maxPasswordLengthProvider) {
    return new ApplicationModule_ProvideStringValidatorFactory(module, minPasswordLengthProvider, maxPasswordLengthProvider);
  }

  public static StringValidator proxyProvideStringValidator(ApplicationModule instance,
      int minPasswordLength, int maxPasswordLength) {
    return Preconditions.checkNotNull(instance.provideStringValidator(minPasswordLength, maxPasswordLength), "Cannot return null from a non-@Nullable @Provides method");
  }
}
