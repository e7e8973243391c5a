/*
 * Builds ExerciseCountdownViewModel instances from six providers. get() hands them to
 * provideInstance, which reads each one once, in constructor order, and passes the values to a new
 * view model on every call. create builds the factory from the same providers.
 * newExerciseCountdownViewModel skips providers and takes plain values: an app, a time util, a
 * scheduler, two primitive longs and a boolean.
 */
package com.valnetro.android.patient.exercisecountdown;

import com.valnetro.android.patient.PatientApplication;
import com.valnetro.android.patient.core.time.TimeUtil;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ExerciseCountdownViewModel_Factory implements Factory<ExerciseCountdownViewModel> {
  private final Provider<PatientApplication> appProvider;

  private final Provider<TimeUtil> timeUtilProvider;

  private final Provider<Scheduler> backgroundSchedulerProvider;

  /**
   * countdownLengthProvider and customCountdownLengthProvider share the type Provider<Long>, so
   * swapping them in the constructor, create or provideInstance still compiles and quietly puts
   * each length in the other's slot.
   */
  private final Provider<Long> countdownLengthProvider;

  private final Provider<Boolean> isCountdownModeProvider;

  private final Provider<Long> customCountdownLengthProvider;

  public ExerciseCountdownViewModel_Factory(Provider<PatientApplication> appProvider,
      Provider<TimeUtil> timeUtilProvider, Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Long> countdownLengthProvider, Provider<Boolean> isCountdownModeProvider,
      Provider<Long> customCountdownLengthProvider) {
    this.appProvider = appProvider;
    this.timeUtilProvider = timeUtilProvider;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.countdownLengthProvider = countdownLengthProvider;
    this.isCountdownModeProvider = isCountdownModeProvider;
    this.customCountdownLengthProvider = customCountdownLengthProvider;
  }

  @Override
  public ExerciseCountdownViewModel get() {
    return provideInstance(
        appProvider,
        timeUtilProvider,
        backgroundSchedulerProvider,
        countdownLengthProvider,
        isCountdownModeProvider,
        customCountdownLengthProvider);
  }

  public static ExerciseCountdownViewModel provideInstance(Provider<PatientApplication> appProvider,
      Provider<TimeUtil> timeUtilProvider, Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Long> countdownLengthProvider, Provider<Boolean> isCountdownModeProvider,
      Provider<Long> customCountdownLengthProvider) {
    // Arguments follow the view model's constructor: app, time util, scheduler, countdown length,
    // mode flag, custom length. All are evaluated before the constructor runs, so a provider whose
    // get() throws stops creation before any view model exists.
    return new ExerciseCountdownViewModel(appProvider.get(), timeUtilProvider.get(), backgroundSchedulerProvider.get(), countdownLengthProvider.get(), isCountdownModeProvider.get(), customCountdownLengthProvider.get());
  }

  public static ExerciseCountdownViewModel_Factory create(Provider<PatientApplication> appProvider,
      Provider<TimeUtil> timeUtilProvider, Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Long> countdownLengthProvider, Provider<Boolean> isCountdownModeProvider,
      Provider<Long> customCountdownLengthProvider) {
    return new ExerciseCountdownViewModel_Factory(
        appProvider,
        timeUtilProvider,
        backgroundSchedulerProvider,
        countdownLengthProvider,
        isCountdownModeProvider,
        customCountdownLengthProvider);
  }

  /**
   * Takes values that are already resolved, so the same ordering rule for the two longs applies:
   * passing (app, timeUtil, scheduler, 10L, true, 5L) gives countdown length 10 and custom length
   * 5, and reversing the two numbers compiles just as well.
   */
  public static ExerciseCountdownViewModel newExerciseCountdownViewModel(PatientApplication app,
      TimeUtil timeUtil, Scheduler backgroundScheduler, long countdownLength,
      boolean isCountdownMode, long customCountdownLength) {
    return new ExerciseCountdownViewModel(app, timeUtil, backgroundScheduler, countdownLength, isCountdownMode, customCountdownLength);
  }
}
