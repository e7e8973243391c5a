/*
 * Adapts MainPresenterModule.provideView to Dagger's Factory so the view for the main screen can
 * be requested like any other binding, rejecting a null view.
 */
package com.valnetro.android.patient.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainPresenterModule_ProvideViewFactory implements Factory<MainContract.View> {
  private final MainPresenterModule module;

  public MainPresenterModule_ProvideViewFactory(MainPresenterModule module) {
    this.module = module;
  }

  @Override
  public MainContract.View get() {
    return provideInstance(module);
  }

  public static MainContract.View provideInstance(MainPresenterModule module) {
    return proxyProvideView(module);
  }

  public static MainPresenterModule_ProvideViewFactory create(MainPresenterModule module) {
    return new MainPresenterModule_ProvideViewFactory(module);
  }

  /**
   * Throws a NullPointerException with the given message if provideView returns null;
   * DaggerMainComponent calls this directly instead of creating a factory instance.
   */
  public static MainContract.View proxyProvideView(MainPresenterModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
