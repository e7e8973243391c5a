/*
 * Supplies the WelcomeContract.View held by a WelcomePresenterModule. get and provideInstance both
 * end in proxyProvideView, which calls the module's provideView and throws if the result is null.
 */
package com.valnetro.android.patient.welcome;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WelcomePresenterModule_ProvideViewFactory implements Factory<WelcomeContract.View> {
  private final WelcomePresenterModule module;

  public WelcomePresenterModule_ProvideViewFactory(WelcomePresenterModule module) {
    this.module = module;
  }

  @Override
  public WelcomeContract.View get() {
    return provideInstance(module);
  }

  public static WelcomeContract.View provideInstance(WelcomePresenterModule module) {
    return proxyProvideView(module);
  }

  public static WelcomePresenterModule_ProvideViewFactory create(WelcomePresenterModule module) {
    return new WelcomePresenterModule_ProvideViewFactory(module);
  }

  /**
   * DaggerWelcomeComponent calls this for each observer it builds, so a module that returns null
   * makes the welcome activity's injection fail.
   */
  public static WelcomeContract.View proxyProvideView(WelcomePresenterModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
