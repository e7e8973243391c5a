/*
 * Supplies ChangePasswordContract.View to Dagger by asking the held ChangePasswordPresenterModule
 * on every get(). get(), provideInstance and proxyProvideView all end in the module's provideView.
 * A null result is rejected there by Preconditions.checkNotNull, which throws with the message
 * below instead of passing the null on.
 */
package com.valnetro.android.patient.changepassword;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangePasswordPresenterModule_ProvideViewFactory
    implements Factory<ChangePasswordContract.View> {
  private final ChangePasswordPresenterModule module;

  public ChangePasswordPresenterModule_ProvideViewFactory(
      ChangePasswordPresenterModule module) {
    this.module = module;
  }

  @Override
  public ChangePasswordContract.View get() {
    return provideInstance(module);
  }

  public static ChangePasswordContract.View provideInstance(ChangePasswordPresenterModule module) {
    return proxyProvideView(module);
  }

  public static ChangePasswordPresenterModule_ProvideViewFactory create(
      ChangePasswordPresenterModule module) {
    return new ChangePasswordPresenterModule_ProvideViewFactory(module);
  }

  public static ChangePasswordContract.View proxyProvideView(ChangePasswordPresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
