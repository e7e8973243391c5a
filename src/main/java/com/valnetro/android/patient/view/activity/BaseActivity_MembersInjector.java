/*
 * Fills the seven dependency fields of a BaseActivity from seven providers that are held from
 * construction onward. injectMembers calls get once on each provider, in a fixed order, and passes
 * each value to a static setter that writes it straight into the matching field. Those setters can
 * also be called on their own with values resolved elsewhere, and create is a static shorthand for
 * the constructor. No value is null-checked or cached, so the activity keeps whatever each
 * provider returns at injection time.
 */
package com.valnetro.android.patient.view.activity;

import com.valnetro.android.patient.core.bus.RxBus;
import com.valnetro.android.patient.core.executor.PostExecutionThread;
import com.valnetro.android.patient.core.executor.ThreadExecutor;
import com.valnetro.android.patient.navigation.Navigator;
import com.valnetro.android.patient.text.StringFormatter;
import com.valnetro.android.patient.view.UIHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The class keeps no reference to any activity. One instance can therefore inject any number of
 * activities, each getting its own round of provider calls.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<UIHelper> uiHelperProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<StringFormatter> stringFormatterProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<RequestedOrientationInitializer> requestedOrientationInitializerProvider;

  /**
   * Only stores the providers; none is called until injectMembers runs.
   */
  public BaseActivity_MembersInjector(Provider<UIHelper> uiHelperProvider,
      Provider<Navigator> navigatorProvider,
      Provider<StringFormatter> stringFormatterProvider,
      Provider<RxBus> rxBusProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<RequestedOrientationInitializer> requestedOrientationInitializerProvider) {
    this.uiHelperProvider = uiHelperProvider;
    this.navigatorProvider = navigatorProvider;
    this.stringFormatterProvider = stringFormatterProvider;
    this.rxBusProvider = rxBusProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.requestedOrientationInitializerProvider = requestedOrientationInitializerProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<UIHelper> uiHelperProvider,
      Provider<Navigator> navigatorProvider,
      Provider<StringFormatter> stringFormatterProvider,
      Provider<RxBus> rxBusProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<RequestedOrientationInitializer> requestedOrientationInitializerProvider) {
    return new BaseActivity_MembersInjector(uiHelperProvider, navigatorProvider, stringFormatterProvider, rxBusProvider, threadExecutorProvider, postExecutionThreadProvider, requestedOrientationInitializerProvider);
  }

  /**
   * The fields are resolved and assigned one after another, from uiHelper to
   * requestedOrientationInitializer. If a provider throws partway, the fields before it are
   * already set and the ones after it keep their previous values.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    injectUiHelper(instance, uiHelperProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectStringFormatter(instance, stringFormatterProvider.get());
    injectRxBus(instance, rxBusProvider.get());
    injectThreadExecutor(instance, threadExecutorProvider.get());
    injectPostExecutionThread(instance, postExecutionThreadProvider.get());
    injectRequestedOrientationInitializer(instance, requestedOrientationInitializerProvider.get());
  }

  /**
   * Each setter assigns the field without any accessor, so the BaseActivity fields must stay
   * reachable from this package.
   */
  public static void injectUiHelper(BaseActivity instance, UIHelper uiHelper) {
    instance.uiHelper = uiHelper;
  }

  public static void injectNavigator(BaseActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectStringFormatter(BaseActivity instance,
      StringFormatter stringFormatter) {
    instance.stringFormatter = stringFormatter;
  }

  public static void injectRxBus(BaseActivity instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectThreadExecutor(BaseActivity instance,
      ThreadExecutor threadExecutor) {
    instance.threadExecutor = threadExecutor;
  }

  public static void injectPostExecutionThread(BaseActivity instance,
      PostExecutionThread postExecutionThread) {
    instance.postExecutionThread = postExecutionThread;
  }

  /**
   * RequestedOrientationInitializer is used without an import, so it resolves to the same package
   * as BaseActivity.
   */
  public static void injectRequestedOrientationInitializer(BaseActivity instance,
      RequestedOrientationInitializer requestedOrientationInitializer) {
    instance.requestedOrientationInitializer = requestedOrientationInitializer;
  }
}
