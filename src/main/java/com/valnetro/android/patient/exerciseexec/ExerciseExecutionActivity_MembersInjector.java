/*
 * Dagger members injector that fills two fields of an execution activity that already exists. The
 * constructor, or create, stores one provider per dependency. injectMembers asks each provider for
 * a value and writes it through the static setters, the helper first and then the formatter. The
 * static setters can also be called on their own with values obtained elsewhere.
 */
package com.valnetro.android.patient.exerciseexec;

import com.valnetro.android.patient.core.ui.ActivityHelper;
import com.valnetro.android.patient.text.StringFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the activity helper and string formatter into the execution activity; both fields must
 * not be private.
 */
public final class ExerciseExecutionActivity_MembersInjector implements MembersInjector<ExerciseExecutionActivity> {
  /**
   * This provider is kept for the injector's lifetime and asked again on every injectMembers call.
   */
  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<StringFormatter> stringFormatterProvider;

  public ExerciseExecutionActivity_MembersInjector(Provider<ActivityHelper> activityHelperProvider,
      Provider<StringFormatter> stringFormatterProvider) {
    this.activityHelperProvider = activityHelperProvider;
    this.stringFormatterProvider = stringFormatterProvider;
  }

  public static MembersInjector<ExerciseExecutionActivity> create(
      Provider<ActivityHelper> activityHelperProvider,
      Provider<StringFormatter> stringFormatterProvider) {
    // create only wraps the constructor, so each call returns a new injector over the same
    // providers.
    return new ExerciseExecutionActivity_MembersInjector(activityHelperProvider, stringFormatterProvider);
  }

  @Override
  public void injectMembers(ExerciseExecutionActivity instance) {
    // Each call asks the provider anew, so whether two activities share an instance depends on how
    // the provider is scoped.
    injectActivityHelper(instance, activityHelperProvider.get());
    injectStringFormatter(instance, stringFormatterProvider.get());
  }

  public static void injectActivityHelper(ExerciseExecutionActivity instance,
      ActivityHelper activityHelper) {
    // The field is written directly with no null check, so a null from the provider is stored as
    // is.
    instance.activityHelper = activityHelper;
  }

  public static void injectStringFormatter(ExerciseExecutionActivity instance,
      StringFormatter stringFormatter) {
    // Like the helper setter, this overwrites any value already in the field.
    instance.stringFormatter = stringFormatter;
  }
}
