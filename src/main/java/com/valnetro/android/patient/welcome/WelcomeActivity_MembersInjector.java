/*
 * Sets the four injected fields of a WelcomeActivity. injectMembers resolves each provider once
 * and passes the value to a static setter. DaggerWelcomeComponent skips the providers and calls
 * those setters directly with values it builds itself. Fields are written without null checks, in
 * the order rxBus, navigator, lifecycleObserver, viewModelFactory.
 */
package com.valnetro.android.patient.welcome;

import com.valnetro.android.patient.core.bus.RxBus;
import com.valnetro.android.patient.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final Provider<RxBus> rxBusProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<WelcomeLifecycleObserver> lifecycleObserverProvider;

  private final Provider<WelcomeViewModelFactory> viewModelFactoryProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers.
   */
  public WelcomeActivity_MembersInjector(Provider<RxBus> rxBusProvider,
      Provider<Navigator> navigatorProvider,
      Provider<WelcomeLifecycleObserver> lifecycleObserverProvider,
      Provider<WelcomeViewModelFactory> viewModelFactoryProvider) {
    this.rxBusProvider = rxBusProvider;
    this.navigatorProvider = navigatorProvider;
    this.lifecycleObserverProvider = lifecycleObserverProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WelcomeActivity> create(Provider<RxBus> rxBusProvider,
      Provider<Navigator> navigatorProvider,
      Provider<WelcomeLifecycleObserver> lifecycleObserverProvider,
      Provider<WelcomeViewModelFactory> viewModelFactoryProvider) {
    return new WelcomeActivity_MembersInjector(rxBusProvider, navigatorProvider, lifecycleObserverProvider, viewModelFactoryProvider);
  }

  /**
   * Each call resolves all four providers again. Injecting the same activity twice therefore
   * replaces its observer and factory with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(WelcomeActivity instance) {
    injectRxBus(instance, rxBusProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectLifecycleObserver(instance, lifecycleObserverProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectRxBus(WelcomeActivity instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectNavigator(WelcomeActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * The activity keeps this observer in its field as given, with no check that it is non-null.
   */
  public static void injectLifecycleObserver(WelcomeActivity instance,
      WelcomeLifecycleObserver lifecycleObserver) {
    instance.lifecycleObserver = lifecycleObserver;
  }

  public static void injectViewModelFactory(WelcomeActivity instance,
      WelcomeViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
