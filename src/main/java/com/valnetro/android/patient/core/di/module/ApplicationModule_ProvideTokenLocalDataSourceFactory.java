/*
 * Builds the TokenDataSource by handing the module an Android Context, an AESEncryptor and an
 * AndroidKeyStoreEncryptor. The three providers are stored at construction and resolved, in that
 * order, only when get() runs. The static proxy then calls provideTokenLocalDataSource and throws
 * if it returns null. The result has the type the remote data source factory takes as its token
 * source, but which binding connects them is set outside this class.
 */
package com.valnetro.android.patient.core.di.module;

import android.content.Context;

import com.valnetro.android.patient.core.security.AESEncryptor;
import com.valnetro.android.patient.core.security.AndroidKeyStoreEncryptor;
import com.valnetro.android.patient.data.source.TokenDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideTokenLocalDataSourceFactory implements Factory<TokenDataSource> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AESEncryptor> aesEncryptorProvider;

  /**
   * The two encryptor providers have different types, so swapping them in the constructor would
   * fail to compile, unlike the same-typed Integer providers elsewhere in this package.
   */
  private final Provider<AndroidKeyStoreEncryptor> androidKeyStoreEncryptorProvider;

  public ApplicationModule_ProvideTokenLocalDataSourceFactory(ApplicationModule module,
      Provider<Context> contextProvider, Provider<AESEncryptor> aesEncryptorProvider,
      Provider<AndroidKeyStoreEncryptor> androidKeyStoreEncryptorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.aesEncryptorProvider = aesEncryptorProvider;
    this.androidKeyStoreEncryptorProvider = androidKeyStoreEncryptorProvider;
  }

  @Override
  public TokenDataSource get() {
    return provideInstance(module, contextProvider, aesEncryptorProvider, androidKeyStoreEncryptorProvider);
  }

  public static TokenDataSource provideInstance(ApplicationModule module,
      Provider<Context> contextProvider, Provider<AESEncryptor> aesEncryptorProvider,
      Provider<AndroidKeyStoreEncryptor> androidKeyStoreEncryptorProvider) {
    // Both encryptors are resolved before the module is called. A failure while building either
    // one surfaces here, and the module method never runs.
    return proxyProvideTokenLocalDataSource(module, contextProvider.get(), aesEncryptorProvider.get(), androidKeyStoreEncryptorProvider.get());
  }

  public static ApplicationModule_ProvideTokenLocalDataSourceFactory create(
      ApplicationModule module, Provider<Context> contextProvider,
      Provider<AESEncryptor> aesEncryptorProvider,
      Provider<AndroidKeyStoreEncryptor> androidKeyStoreEncryptorProvider) {
    return new ApplicationModule_ProvideTokenLocalDataSourceFactory(module, contextProvider, aesEncryptorProvider, androidKeyStoreEncryptorProvider);
  }

  public static TokenDataSource proxyProvideTokenLocalDataSource(ApplicationModule instance,
      Context context, AESEncryptor aesEncryptor,
      AndroidKeyStoreEncryptor androidKeyStoreEncryptor) {
    return Preconditions.checkNotNull(instance.provideTokenLocalDataSource(context, aesEncryptor, androidKeyStoreEncryptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
