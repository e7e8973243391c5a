/*
 * Produces a WelcomeViewModelFactory by asking a WelcomePresenterModule to build one from an
 * ApplicationDataSource. get resolves the data source provider on each call and passes the result
 * to proxyProvideWelcomeViewModelFactory. The proxy calls the module and throws with a fixed
 * message if the module returns null. create wraps a module and provider, whereas
 * DaggerWelcomeComponent calls the proxy directly with the source from its application component.
 */
package com.valnetro.android.patient.welcome;

import com.valnetro.android.patient.data.source.ApplicationDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WelcomePresenterModule_ProvideWelcomeViewModelFactoryFactory implements Factory<WelcomeViewModelFactory> {
  private final WelcomePresenterModule module;

  private final Provider<ApplicationDataSource> applicationLocalDataSourceProvider;

  public WelcomePresenterModule_ProvideWelcomeViewModelFactoryFactory(
      WelcomePresenterModule module,
      Provider<ApplicationDataSource> applicationLocalDataSourceProvider) {
    this.module = module;
    this.applicationLocalDataSourceProvider = applicationLocalDataSourceProvider;
  }

  /**
   * No caching happens in this class; whether repeated calls return the same factory depends on
   * the module and the provider.
   */
  @Override
  public WelcomeViewModelFactory get() {
    return provideInstance(module, applicationLocalDataSourceProvider);
  }

  public static WelcomeViewModelFactory provideInstance(WelcomePresenterModule module,
      Provider<ApplicationDataSource> applicationLocalDataSourceProvider) {
    return proxyProvideWelcomeViewModelFactory(module, applicationLocalDataSourceProvider.get());
  }

  public static WelcomePresenterModule_ProvideWelcomeViewModelFactoryFactory create(
      WelcomePresenterModule module,
      Provider<ApplicationDataSource> applicationLocalDataSourceProvider) {
    return new WelcomePresenterModule_ProvideWelcomeViewModelFactoryFactory(module, applicationLocalDataSourceProvider);
  }

  /**
   * The null check keeps a null factory from reaching WelcomeActivity's viewModelFactory field
   * through the component's injection.
   */
  public static WelcomeViewModelFactory proxyProvideWelcomeViewModelFactory(
      WelcomePresenterModule instance,
      ApplicationDataSource applicationLocalDataSource) {
    return Preconditions.checkNotNull(instance.provideWelcomeViewModelFactory(applicationLocalDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
