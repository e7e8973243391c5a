/*
 * Builds a RequestedOrientationInitializer from a UIHelper via the module's
 * provideRequestedOrientationInitializer. The UIHelper comes from a provider read inside
 * provideInstance on every get(), so this factory holds no UIHelper itself. The static proxy makes
 * the module call and turns a null result into a NullPointerException that carries the
 * non-nullable provides message.
 */
package com.valnetro.android.patient.core.di.module;

import com.valnetro.android.patient.view.UIHelper;
import com.valnetro.android.patient.view.activity.RequestedOrientationInitializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideRequestedOrientationInitializerFactory implements Factory<RequestedOrientationInitializer> {
  private final ApplicationModule module;

  private final Provider<UIHelper> uiHelperProvider;

  public ApplicationModule_ProvideRequestedOrientationInitializerFactory(ApplicationModule module,
      Provider<UIHelper> uiHelperProvider) {
    this.module = module;
    this.uiHelperProvider = uiHelperProvider;
  }

  @Override
  public RequestedOrientationInitializer get() {
    return provideInstance(module, uiHelperProvider);
  }

  public static RequestedOrientationInitializer provideInstance(ApplicationModule module,
      Provider<UIHelper> uiHelperProvider) {
    // Only the module's result is null-checked. A UIHelper that its provider returns as null is
    // handed to the module unchecked.
    return proxyProvideRequestedOrientationInitializer(module, uiHelperProvider.get());
  }

  public static ApplicationModule_ProvideRequestedOrientationInitializerFactory create(
      ApplicationModule module, Provider<UIHelper> uiHelperProvider) {
    return new ApplicationModule_ProvideRequestedOrientationInitializerFactory(module, uiHelperProvider);
  }

  public static RequestedOrientationInitializer proxyProvideRequestedOrientationInitializer(
      ApplicationModule instance, UIHelper uiHelper) {
    return Preconditions.checkNotNull(instance.provideRequestedOrientationInitializer(uiHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
