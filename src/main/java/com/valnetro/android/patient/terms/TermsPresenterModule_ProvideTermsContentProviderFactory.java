/*
 * Produces a TermsContentProvider by handing an Android Context to the module's
 * provideTermsContentProvider. get() resolves the context provider on each call, while the static
 * proxy takes a Context directly, as DaggerTermsComponent does with the application component's
 * context. A null result from the module throws with a message.
 */
package com.valnetro.android.patient.terms;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TermsPresenterModule_ProvideTermsContentProviderFactory
    implements Factory<TermsContentProvider> {
  private final TermsPresenterModule module;

  private final Provider<Context> contextProvider;

  public TermsPresenterModule_ProvideTermsContentProviderFactory(
      TermsPresenterModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TermsContentProvider get() {
    return provideInstance(module, contextProvider);
  }

  public static TermsContentProvider provideInstance(
      TermsPresenterModule module, Provider<Context> contextProvider) {
    // The context is fetched from the provider at this moment, not cached on the factory.
    return proxyProvideTermsContentProvider(module, contextProvider.get());
  }

  public static TermsPresenterModule_ProvideTermsContentProviderFactory create(
      TermsPresenterModule module, Provider<Context> contextProvider) {
    return new TermsPresenterModule_ProvideTermsContentProviderFactory(module, contextProvider);
  }

  /**
   * Only the returned provider is checked for null; the Context is passed to the module as given.
   */
  public static TermsContentProvider proxyProvideTermsContentProvider(
      TermsPresenterModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideTermsContentProvider(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
