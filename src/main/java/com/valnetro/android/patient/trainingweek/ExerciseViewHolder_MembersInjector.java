/*
 * Injects a Navigator, DateHelper and StringFormatter into an ExerciseViewHolder's fields.
 * injectMembers pulls one value from each stored Provider and assigns them in that order. The
 * static per-field methods let a caller assign a value it already holds, and they write whatever
 * they are given, null included.
 */
package com.valnetro.android.patient.trainingweek;

import com.valnetro.android.patient.core.date.DateHelper;
import com.valnetro.android.patient.navigation.Navigator;
import com.valnetro.android.patient.text.StringFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExerciseViewHolder_MembersInjector
    implements MembersInjector<ExerciseViewHolder> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<DateHelper> dateHelperProvider;

  private final Provider<StringFormatter> stringFormatterProvider;

  /**
   * Keeps the three providers as given, without null checks; a null provider only shows up when
   * injectMembers calls get() on it.
   */
  public ExerciseViewHolder_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<DateHelper> dateHelperProvider,
      Provider<StringFormatter> stringFormatterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.dateHelperProvider = dateHelperProvider;
    this.stringFormatterProvider = stringFormatterProvider;
  }

  public static MembersInjector<ExerciseViewHolder> create(
      Provider<Navigator> navigatorProvider,
      Provider<DateHelper> dateHelperProvider,
      Provider<StringFormatter> stringFormatterProvider) {
    return new ExerciseViewHolder_MembersInjector(
        navigatorProvider, dateHelperProvider, stringFormatterProvider);
  }

  @Override
  public void injectMembers(ExerciseViewHolder instance) {
    // Each provider is asked once per call; if one throws, the fields before it stay set and the
    // rest keep their previous values.
    injectNavigator(instance, navigatorProvider.get());
    injectDateHelper(instance, dateHelperProvider.get());
    injectStringFormatter(instance, stringFormatterProvider.get());
  }

  public static void injectNavigator(ExerciseViewHolder instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectDateHelper(ExerciseViewHolder instance, DateHelper dateHelper) {
    instance.dateHelper = dateHelper;
  }

  public static void injectStringFormatter(
      ExerciseViewHolder instance, StringFormatter stringFormatter) {
    instance.stringFormatter = stringFormatter;
  }
}
