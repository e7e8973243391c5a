/*
 * Creates WelcomeLifecycleObserver instances from a WelcomeContract.View, an RxBus, a
 * ThreadExecutor and a PostExecutionThread. get delegates to provideInstance, which resolves the
 * four providers and passes their values to the constructor in that order.
 * newWelcomeLifecycleObserver does the same with values already in hand, and create wraps the
 * providers in a factory. DaggerWelcomeComponent builds its observers with the constructor
 * directly rather than through this factory.
 */
package com.valnetro.android.patient.welcome;

import com.valnetro.android.patient.core.bus.RxBus;
import com.valnetro.android.patient.core.executor.PostExecutionThread;
import com.valnetro.android.patient.core.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomeLifecycleObserver_Factory implements Factory<WelcomeLifecycleObserver> {
  private final Provider<WelcomeContract.View> viewProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public WelcomeLifecycleObserver_Factory(Provider<WelcomeContract.View> viewProvider,
      Provider<RxBus> rxBusProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.viewProvider = viewProvider;
    this.rxBusProvider = rxBusProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Nothing is cached, so every get calls all four providers again and returns a new observer.
   */
  @Override
  public WelcomeLifecycleObserver get() {
    return provideInstance(viewProvider, rxBusProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static WelcomeLifecycleObserver provideInstance(
      Provider<WelcomeContract.View> viewProvider, Provider<RxBus> rxBusProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Providers are resolved left to right, view first. An exception from one of them stops the
    // later ones from being called.
    return new WelcomeLifecycleObserver(viewProvider.get(), rxBusProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static WelcomeLifecycleObserver_Factory create(
      Provider<WelcomeContract.View> viewProvider, Provider<RxBus> rxBusProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new WelcomeLifecycleObserver_Factory(viewProvider, rxBusProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static WelcomeLifecycleObserver newWelcomeLifecycleObserver(WelcomeContract.View view,
      RxBus rxBus, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new WelcomeLifecycleObserver(view, rxBus, threadExecutor, postExecutionThread);
  }
}
