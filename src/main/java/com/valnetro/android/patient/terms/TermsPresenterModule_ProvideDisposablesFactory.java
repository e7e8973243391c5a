/*
 * Supplies a CompositeDisposable from a TermsPresenterModule, either as a Factory bound to one
 * module or through static calls. Every path ends in proxyProvideDisposables, which throws a
 * NullPointerException with a message if the module returns null.
 */
package com.valnetro.android.patient.terms;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class TermsPresenterModule_ProvideDisposablesFactory
    implements Factory<CompositeDisposable> {
  private final TermsPresenterModule module;

  public TermsPresenterModule_ProvideDisposablesFactory(TermsPresenterModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideInstance(module);
  }

  public static CompositeDisposable provideInstance(TermsPresenterModule module) {
    return proxyProvideDisposables(module);
  }

  public static TermsPresenterModule_ProvideDisposablesFactory create(TermsPresenterModule module) {
    return new TermsPresenterModule_ProvideDisposablesFactory(module);
  }

  /**
   * Asks the module again on every call; DaggerTermsComponent calls this once per presenter it
   * builds.
   */
  public static CompositeDisposable proxyProvideDisposables(TermsPresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDisposables(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
