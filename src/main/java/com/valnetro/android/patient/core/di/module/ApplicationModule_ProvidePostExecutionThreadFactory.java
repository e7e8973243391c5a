/*
 * Returns the PostExecutionThread that the module's providePostExecutionThread builds, with no
 * other inputs. get() goes through provideInstance to the static proxy, which checks the result
 * for null.
 */
package com.valnetro.android.patient.core.di.module;

import com.valnetro.android.patient.core.executor.PostExecutionThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidePostExecutionThreadFactory implements Factory<PostExecutionThread> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidePostExecutionThreadFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public PostExecutionThread get() {
    return provideInstance(module);
  }

  public static PostExecutionThread provideInstance(ApplicationModule module) {
    return proxyProvidePostExecutionThread(module);
  }

  public static ApplicationModule_ProvidePostExecutionThreadFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvidePostExecutionThreadFactory(module);
  }

  /**
   * Because this method is static and takes the module as a parameter, it works with any
   * ApplicationModule instance, not only the one a factory holds.
   */
  public static PostExecutionThread proxyProvidePostExecutionThread(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.providePostExecutionThread(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
