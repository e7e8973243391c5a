/*
 * Returns the ThreadExecutor that the module's provideThreadExecutor creates, with no further
 * inputs. get() runs through provideInstance to the static proxy. The proxy invokes the module on
 * every call and throws a NullPointerException if the module returns null. This class stores only
 * the module, so any sharing of one executor has to come from the module or a wrapper.
 */
package com.valnetro.android.patient.core.di.module;

import com.valnetro.android.patient.core.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideThreadExecutorFactory implements Factory<ThreadExecutor> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideThreadExecutorFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ThreadExecutor get() {
    return provideInstance(module);
  }

  public static ThreadExecutor provideInstance(ApplicationModule module) {
    return proxyProvideThreadExecutor(module);
  }

  public static ApplicationModule_ProvideThreadExecutorFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideThreadExecutorFactory(module);
  }

  public static ThreadExecutor proxyProvideThreadExecutor(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideThreadExecutor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
