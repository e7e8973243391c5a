/*
 * Adapts the module's view method to a Factory. get, provideInstance and the component all end in
 * proxyProvideView, which asks the module on every call.
 */
package com.valnetro.android.patient.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmailLoginPresenterModule_ProvideViewFactory
    implements Factory<EmailLoginContract.View> {
  private final EmailLoginPresenterModule module;

  public EmailLoginPresenterModule_ProvideViewFactory(EmailLoginPresenterModule module) {
    this.module = module;
  }

  @Override
  public EmailLoginContract.View get() {
    return provideInstance(module);
  }

  public static EmailLoginContract.View provideInstance(EmailLoginPresenterModule module) {
    return proxyProvideView(module);
  }

  public static EmailLoginPresenterModule_ProvideViewFactory create(
      EmailLoginPresenterModule module) {
    return new EmailLoginPresenterModule_ProvideViewFactory(module);
  }

  /**
   * A null from provideView throws NullPointerException here, before any presenter is built with
   * it.
   */
  public static EmailLoginContract.View proxyProvideView(EmailLoginPresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
