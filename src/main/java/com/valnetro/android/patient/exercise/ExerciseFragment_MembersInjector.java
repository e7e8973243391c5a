/*
 * Assigns all dependencies of an ExerciseFragment from twelve Providers. injectMembers first hands
 * six shared services to BaseFragment_MembersInjector and then writes six fields declared on the
 * fragment itself through the static inject methods below. Those static methods assign the
 * fragment's fields directly. DaggerExerciseComponent calls them too, with values it builds itself
 * rather than through Providers.
 */
package com.valnetro.android.patient.exercise;

import com.valnetro.android.patient.camera.CameraHelper;
import com.valnetro.android.patient.core.bus.RxBus;
import com.valnetro.android.patient.core.connection.NetworkState;
import com.valnetro.android.patient.core.executor.PostExecutionThread;
import com.valnetro.android.patient.file.FileHelper;
import com.valnetro.android.patient.navigation.Navigator;
import com.valnetro.android.patient.text.StringFormatter;
import com.valnetro.android.patient.text.StringValidator;
import com.valnetro.android.patient.view.UIHelper;
import com.valnetro.android.patient.view.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExerciseFragment_MembersInjector implements MembersInjector<ExerciseFragment> {
  private final Provider<UIHelper> uiHelperProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<StringFormatter> stringFormatterProvider;

  private final Provider<StringValidator> stringValidatorProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<NetworkState> networkStateProvider;

  private final Provider<CameraHelper> cameraHelperProvider;

  private final Provider<FileHelper> fileHelperProvider;

  private final Provider<ExerciseVoicePlayer> voicePlayerProvider;

  private final Provider<ExerciseUIHelper> exerciseUIHelperProvider;

  /**
   * Resolved last in injectMembers, after every other field of the fragment is set.
   */
  private final Provider<ExercisePresenter> presenterProvider;

  /**
   * Only stores the Providers. None is called or null-checked until injectMembers.
   */
  public ExerciseFragment_MembersInjector(
      Provider<UIHelper> uiHelperProvider,
      Provider<Navigator> navigatorProvider,
      Provider<StringFormatter> stringFormatterProvider,
      Provider<StringValidator> stringValidatorProvider,
      Provider<RxBus> rxBusProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<NetworkState> networkStateProvider,
      Provider<CameraHelper> cameraHelperProvider,
      Provider<FileHelper> fileHelperProvider,
      Provider<ExerciseVoicePlayer> voicePlayerProvider,
      Provider<ExerciseUIHelper> exerciseUIHelperProvider,
      Provider<ExercisePresenter> presenterProvider) {
    this.uiHelperProvider = uiHelperProvider;
    this.navigatorProvider = navigatorProvider;
    this.stringFormatterProvider = stringFormatterProvider;
    this.stringValidatorProvider = stringValidatorProvider;
    this.rxBusProvider = rxBusProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.networkStateProvider = networkStateProvider;
    this.cameraHelperProvider = cameraHelperProvider;
    this.fileHelperProvider = fileHelperProvider;
    this.voicePlayerProvider = voicePlayerProvider;
    this.exerciseUIHelperProvider = exerciseUIHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Forwards the twelve Providers to the constructor in the same order and returns the result
   * typed as MembersInjector.
   */
  public static MembersInjector<ExerciseFragment> create(
      Provider<UIHelper> uiHelperProvider,
      Provider<Navigator> navigatorProvider,
      Provider<StringFormatter> stringFormatterProvider,
      Provider<StringValidator> stringValidatorProvider,
      Provider<RxBus> rxBusProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<NetworkState> networkStateProvider,
      Provider<CameraHelper> cameraHelperProvider,
      Provider<FileHelper> fileHelperProvider,
      Provider<ExerciseVoicePlayer> voicePlayerProvider,
      Provider<ExerciseUIHelper> exerciseUIHelperProvider,
      Provider<ExercisePresenter> presenterProvider) {
    return new ExerciseFragment_MembersInjector(
        uiHelperProvider,
        navigatorProvider,
        stringFormatterProvider,
        stringValidatorProvider,
        rxBusProvider,
        postExecutionThreadProvider,
        networkStateProvider,
        cameraHelperProvider,
        fileHelperProvider,
        voicePlayerProvider,
        exerciseUIHelperProvider,
        presenterProvider);
  }

  /**
   * Calls each Provider once, base fields first and the presenter last. No value is null-checked,
   * and an exception from any Provider leaves the fields after it unassigned.
   */
  @Override
  public void injectMembers(ExerciseFragment instance) {
    BaseFragment_MembersInjector.injectUiHelper(instance, uiHelperProvider.get());
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseFragment_MembersInjector.injectStringFormatter(instance, stringFormatterProvider.get());
    BaseFragment_MembersInjector.injectStringValidator(instance, stringValidatorProvider.get());
    BaseFragment_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BaseFragment_MembersInjector.injectPostExecutionThread(instance, postExecutionThreadProvider.get());
    // From here on, the fields belong to ExerciseFragment itself and are set by this class's
    // static methods.
    injectNetworkState(instance, networkStateProvider.get());
    injectCameraHelper(instance, cameraHelperProvider.get());
    injectFileHelper(instance, fileHelperProvider.get());
    injectVoicePlayer(instance, voicePlayerProvider.get());
    injectExerciseUIHelper(instance, exerciseUIHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, replacing any earlier value, and stores a null argument as null.
   * Each static inject method below follows the same pattern.
   */
  public static void injectNetworkState(ExerciseFragment instance, NetworkState networkState) {
    instance.networkState = networkState;
  }

  public static void injectCameraHelper(ExerciseFragment instance, CameraHelper cameraHelper) {
    instance.cameraHelper = cameraHelper;
  }

  public static void injectFileHelper(ExerciseFragment instance, FileHelper fileHelper) {
    instance.fileHelper = fileHelper;
  }

  public static void injectVoicePlayer(ExerciseFragment instance, ExerciseVoicePlayer voicePlayer) {
    instance.voicePlayer = voicePlayer;
  }

  public static void injectExerciseUIHelper(
      ExerciseFragment instance, ExerciseUIHelper exerciseUIHelper) {
    instance.exerciseUIHelper = exerciseUIHelper;
  }

  /**
   * Only sets the field, because the presenter arrives already built. In DaggerExerciseComponent
   * its base services are injected before this call.
   */
  public static void injectPresenter(ExerciseFragment instance, ExercisePresenter presenter) {
    instance.presenter = presenter;
  }
}
