/*
 * Supplies an AESEncryptor to Dagger by delegating to ApplicationModule.provideAESEncryptor. get()
 * and the static provideInstance both end in the proxy method, which calls the module again on
 * every request and refuses a null result.
 */
package com.valnetro.android.patient.core.di.module;

import com.valnetro.android.patient.core.security.AESEncryptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAESEncryptorFactory implements Factory<AESEncryptor> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAESEncryptorFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AESEncryptor get() {
    return provideInstance(module);
  }

  public static AESEncryptor provideInstance(ApplicationModule module) {
    return proxyProvideAESEncryptor(module);
  }

  public static ApplicationModule_ProvideAESEncryptorFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideAESEncryptorFactory(module);
  }

  /**
   * checkNotNull throws a NullPointerException carrying this message if the module returns null,
   * so a consumer never receives a null encryptor.
   */
  public static AESEncryptor proxyProvideAESEncryptor(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideAESEncryptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
