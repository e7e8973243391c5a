/*
 * Dagger factory that asks ApplicationModule for the PatientApplication each time get() runs. Both
 * get() and provideInstance go through proxyProvideApplication, which rejects a null result.
 */
package com.valnetro.android.patient.core.di.module;

import com.valnetro.android.patient.PatientApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the PatientApplication from ApplicationModule.provideApplication.
 */
public final class ApplicationModule_ProvideApplicationFactory implements Factory<PatientApplication> {
  /**
   * The module that every call is made on.
   */
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public PatientApplication get() {
    return provideInstance(module);
  }

  public static PatientApplication provideInstance(ApplicationModule module) {
    return proxyProvideApplication(module);
  }

  /**
   * Builds a new factory on each call, and the factory caches nothing, so every get() calls the
   * module again.
   */
  public static ApplicationModule_ProvideApplicationFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationFactory(module);
  }

  public static PatientApplication proxyProvideApplication(ApplicationModule instance) {
    // A null from provideApplication() throws NullPointerException with this message, so null
    // never reaches the object graph.
    return Preconditions.checkNotNull(instance.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
