/*
 * Hands out a PlayerProvider that the module makes from an Android Context. The Context comes
 * through a provider that is read only inside get(). It passes via provideInstance to the static
 * proxy, which calls providePlayerProvider and rejects a null result with a NullPointerException.
 */
package com.valnetro.android.patient.core.di.module;

import android.content.Context;

import com.valnetro.android.patient.core.video.PlayerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePlayerProviderFactory implements Factory<PlayerProvider> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidePlayerProviderFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlayerProvider get() {
    return provideInstance(module, contextProvider);
  }

  public static PlayerProvider provideInstance(ApplicationModule module,
      Provider<Context> contextProvider) {
    return proxyProvidePlayerProvider(module, contextProvider.get());
  }

  public static ApplicationModule_ProvidePlayerProviderFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidePlayerProviderFactory(module, contextProvider);
  }

  public static PlayerProvider proxyProvidePlayerProvider(ApplicationModule instance,
      Context context) {
    // The module method is not marked nullable, so a null result is treated as a wiring error and
    // is not passed on to the caller.
    return Preconditions.checkNotNull(instance.providePlayerProvider(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
