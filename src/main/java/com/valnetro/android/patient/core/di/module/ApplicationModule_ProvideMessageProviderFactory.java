/*
 * Supplies the MessageProvider binding, built by ApplicationModule from a Context. The factory
 * keeps the module and a Context provider. On each get(), provideInstance resolves the Context and
 * the proxy passes it to provideMessageProvider, rejecting null. Each request builds through the
 * module again.
 */
package com.valnetro.android.patient.core.di.module;

import android.content.Context;

import com.valnetro.android.patient.text.MessageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideMessageProviderFactory implements Factory<MessageProvider> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideMessageProviderFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MessageProvider get() {
    return provideInstance(module, contextProvider);
  }

  /**
   * The Context is resolved at call time, not at construction.
   */
  public static MessageProvider provideInstance(ApplicationModule module,
      Provider<Context> contextProvider) {
    return proxyProvideMessageProvider(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideMessageProviderFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideMessageProviderFactory(module, contextProvider);
  }

  /**
   * Takes a resolved Context. A null MessageProvider from the module causes a NullPointerException
   * with this message.
   */
  public static MessageProvider proxyProvideMessageProvider(ApplicationModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideMessageProvider(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
