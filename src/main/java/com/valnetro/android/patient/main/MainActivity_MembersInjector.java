/*
 * Injects a MainActivity through Dagger's MembersInjector using eight providers. Seven of them
 * feed the BaseActivity_MembersInjector setters for the fields the activity inherits. The eighth
 * supplies the presenter, which this class writes straight into the activity's presenter field.
 * Providers are stored once and each is asked for a value on every injectMembers call.
 */
package com.valnetro.android.patient.main;

import com.valnetro.android.patient.core.bus.RxBus;
import com.valnetro.android.patient.core.executor.PostExecutionThread;
import com.valnetro.android.patient.core.executor.ThreadExecutor;
import com.valnetro.android.patient.navigation.Navigator;
import com.valnetro.android.patient.text.StringFormatter;
import com.valnetro.android.patient.view.UIHelper;
import com.valnetro.android.patient.view.activity.BaseActivity_MembersInjector;
import com.valnetro.android.patient.view.activity.RequestedOrientationInitializer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<UIHelper> uiHelperProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<StringFormatter> stringFormatterProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<RequestedOrientationInitializer> requestedOrientationInitializerProvider;

  /**
   * The only dependency that this class assigns through its own helper rather than a base-activity
   * setter.
   */
  private final Provider<MainPresenter> presenterProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers, so construction succeeds
   * even when a binding would later fail.
   */
  public MainActivity_MembersInjector(
      Provider<UIHelper> uiHelperProvider, Provider<Navigator> navigatorProvider,
      Provider<StringFormatter> stringFormatterProvider, Provider<RxBus> rxBusProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<RequestedOrientationInitializer> requestedOrientationInitializerProvider,
      Provider<MainPresenter> presenterProvider) {
    this.uiHelperProvider = uiHelperProvider;
    this.navigatorProvider = navigatorProvider;
    this.stringFormatterProvider = stringFormatterProvider;
    this.rxBusProvider = rxBusProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.requestedOrientationInitializerProvider = requestedOrientationInitializerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<UIHelper> uiHelperProvider, Provider<Navigator> navigatorProvider,
      Provider<StringFormatter> stringFormatterProvider, Provider<RxBus> rxBusProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<RequestedOrientationInitializer> requestedOrientationInitializerProvider,
      Provider<MainPresenter> presenterProvider) {
    return new MainActivity_MembersInjector(uiHelperProvider, navigatorProvider, stringFormatterProvider, rxBusProvider, threadExecutorProvider, postExecutionThreadProvider, requestedOrientationInitializerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    BaseActivity_MembersInjector.injectUiHelper(instance, uiHelperProvider.get());
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectStringFormatter(instance, stringFormatterProvider.get());
    BaseActivity_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BaseActivity_MembersInjector.injectThreadExecutor(instance, threadExecutorProvider.get());
    BaseActivity_MembersInjector.injectPostExecutionThread(instance, postExecutionThreadProvider.get());
    BaseActivity_MembersInjector.injectRequestedOrientationInitializer(instance, requestedOrientationInitializerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so that DaggerMainComponent can use it too, which keeps both injection paths writing
   * the field the same way; it overwrites any earlier presenter and does no null check.
   */
  public static void injectPresenter(MainActivity instance, MainPresenter presenter) {
    instance.presenter = presenter;
  }
}
