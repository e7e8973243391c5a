/*
 * Adapts the module's disposables method to a Factory. get and provideInstance both end in
 * proxyProvideDisposables, which calls the module on every request, so whether callers share a
 * container depends on the module's method.
 */
package com.valnetro.android.patient.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class EmailLoginPresenterModule_ProvideDisposablesFactory
    implements Factory<CompositeDisposable> {
  private final EmailLoginPresenterModule module;

  public EmailLoginPresenterModule_ProvideDisposablesFactory(EmailLoginPresenterModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideInstance(module);
  }

  public static CompositeDisposable provideInstance(EmailLoginPresenterModule module) {
    return proxyProvideDisposables(module);
  }

  public static EmailLoginPresenterModule_ProvideDisposablesFactory create(
      EmailLoginPresenterModule module) {
    return new EmailLoginPresenterModule_ProvideDisposablesFactory(module);
  }

  /**
   * A null from provideDisposables throws NullPointerException with this message instead of
   * reaching a presenter.
   */
  public static CompositeDisposable proxyProvideDisposables(EmailLoginPresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDisposables(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
