/*
 * Supplies the TermsContract.View bound by TermsPresenterModule: get() and provideInstance both go
 * through proxyProvideView, which calls module.provideView() and turns a null result into a
 * NullPointerException.
 */
package com.valnetro.android.patient.terms;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TermsPresenterModule_ProvideViewFactory
    implements Factory<TermsContract.View> {
  private final TermsPresenterModule module;

  public TermsPresenterModule_ProvideViewFactory(TermsPresenterModule module) {
    this.module = module;
  }

  @Override
  public TermsContract.View get() {
    return provideInstance(module);
  }

  public static TermsContract.View provideInstance(TermsPresenterModule module) {
    return proxyProvideView(module);
  }

  public static TermsPresenterModule_ProvideViewFactory create(TermsPresenterModule module) {
    return new TermsPresenterModule_ProvideViewFactory(module);
  }

  public static TermsContract.View proxyProvideView(TermsPresenterModule module) {
    // No Provider takes part, so the view comes only from the module, and each get() calls
    // provideView() again.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
