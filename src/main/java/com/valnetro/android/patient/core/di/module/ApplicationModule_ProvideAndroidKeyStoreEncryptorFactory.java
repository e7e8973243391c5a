/*
 * Builds the AndroidKeyStoreEncryptor binding from ApplicationModule plus a Context obtained
 * through a provider. The factory keeps both. On each get() the Context provider is resolved
 * first, and the result goes to the module's provideAndroidKeyStoreEncryptor through the proxy,
 * which rejects null. No encryptor is kept between calls.
 */
package com.valnetro.android.patient.core.di.module;

import android.content.Context;

import com.valnetro.android.patient.core.security.AndroidKeyStoreEncryptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAndroidKeyStoreEncryptorFactory implements Factory<AndroidKeyStoreEncryptor> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideAndroidKeyStoreEncryptorFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidKeyStoreEncryptor get() {
    return provideInstance(module, contextProvider);
  }

  /**
   * The Context is fetched here at request time, not when the factory is built, so creating the
   * factory does not require a Context yet.
   */
  public static AndroidKeyStoreEncryptor provideInstance(ApplicationModule module,
      Provider<Context> contextProvider) {
    return proxyProvideAndroidKeyStoreEncryptor(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideAndroidKeyStoreEncryptorFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideAndroidKeyStoreEncryptorFactory(module, contextProvider);
  }

  /**
   * This path takes an already resolved Context, for callers that do not hold a provider. A null
   * result from the module still causes a NullPointerException.
   */
  public static AndroidKeyStoreEncryptor proxyProvideAndroidKeyStoreEncryptor(
      ApplicationModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideAndroidKeyStoreEncryptor(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
