/*
 * Supplies the ActivityHelper binding by delegating to ApplicationModule.provideActivityHelper.
 * get() uses the module stored at construction, provideInstance takes any module, and the proxy
 * makes the actual call and rejects a null value. Nothing is cached between calls.
 */
package com.valnetro.android.patient.core.di.module;

import com.valnetro.android.patient.core.ui.ActivityHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideActivityHelperFactory implements Factory<ActivityHelper> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideActivityHelperFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ActivityHelper get() {
    return provideInstance(module);
  }

  public static ActivityHelper provideInstance(ApplicationModule module) {
    return proxyProvideActivityHelper(module);
  }

  public static ApplicationModule_ProvideActivityHelperFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideActivityHelperFactory(module);
  }

  /**
   * If the module returns null, checkNotNull throws with the message shown.
   */
  public static ActivityHelper proxyProvideActivityHelper(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideActivityHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
