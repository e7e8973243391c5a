/*
 * Sets the six injected fields of TodaysActivitiesActivity from Dagger providers. The injector is
 * built from six providers, through either create or the constructor. injectMembers then asks each
 * provider for a value and assigns it through the matching static method, in declaration order.
 * The static methods can also be called on their own to set a single field, and because they
 * assign fields directly, those fields must be visible to this package. Whether a provider returns
 * a shared object or a new one depends on how it is bound.
 */
package com.valnetro.android.patient.todaysactivities;

import android.content.SharedPreferences;

import com.valnetro.android.patient.core.ui.ActivityHelper;
import com.valnetro.android.patient.data.source.PatientDataSource;
import com.valnetro.android.patient.data.source.database.ConversionRuleDao;
import com.valnetro.android.patient.exerciseexecution.persist.ExerciseExecutionPersistUtil;
import com.valnetro.android.patient.messaging.repository.ChatRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector: fills TodaysActivitiesActivity's injected fields after the framework
 * has created the activity.
 */
public final class TodaysActivitiesActivity_MembersInjector
    implements MembersInjector<TodaysActivitiesActivity> {
  /**
   * Providers are held rather than values, so nothing is built until injectMembers runs.
   */
  private final Provider<PatientDataSource> applicationDataSourceProvider;

  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<ExerciseExecutionPersistUtil> exerciseExecutionPersistUtilProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<SharedPreferences> defaultSharedPreferencesProvider;

  private final Provider<ConversionRuleDao> conversionRuleDaoProvider;

  /**
   * All six provider types differ, so the compiler catches a provider passed in the wrong
   * position.
   */
  public TodaysActivitiesActivity_MembersInjector(
      Provider<PatientDataSource> applicationDataSourceProvider,
      Provider<ActivityHelper> activityHelperProvider,
      Provider<ExerciseExecutionPersistUtil> exerciseExecutionPersistUtilProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<SharedPreferences> defaultSharedPreferencesProvider,
      Provider<ConversionRuleDao> conversionRuleDaoProvider) {
    this.applicationDataSourceProvider = applicationDataSourceProvider;
    this.activityHelperProvider = activityHelperProvider;
    this.exerciseExecutionPersistUtilProvider = exerciseExecutionPersistUtilProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.defaultSharedPreferencesProvider = defaultSharedPreferencesProvider;
    this.conversionRuleDaoProvider = conversionRuleDaoProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<TodaysActivitiesActivity> create(
      Provider<PatientDataSource> applicationDataSourceProvider,
      Provider<ActivityHelper> activityHelperProvider,
      Provider<ExerciseExecutionPersistUtil> exerciseExecutionPersistUtilProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<SharedPreferences> defaultSharedPreferencesProvider,
      Provider<ConversionRuleDao> conversionRuleDaoProvider) {
    return new TodaysActivitiesActivity_MembersInjector(
        applicationDataSourceProvider,
        activityHelperProvider,
        exerciseExecutionPersistUtilProvider,
        chatRepositoryProvider,
        defaultSharedPreferencesProvider,
        conversionRuleDaoProvider);
  }

  @Override
  public void injectMembers(TodaysActivitiesActivity instance) {
    // Each get runs at injection time; if a provider throws, the fields after it stay unset.
    injectApplicationDataSource(instance, applicationDataSourceProvider.get());
    injectActivityHelper(instance, activityHelperProvider.get());
    injectExerciseExecutionPersistUtil(instance, exerciseExecutionPersistUtilProvider.get());
    injectChatRepository(instance, chatRepositoryProvider.get());
    injectDefaultSharedPreferences(instance, defaultSharedPreferencesProvider.get());
    injectConversionRuleDao(instance, conversionRuleDaoProvider.get());
  }

  public static void injectApplicationDataSource(
      TodaysActivitiesActivity instance, PatientDataSource applicationDataSource) {
    // Direct field assignment: applicationDataSource must not be private, and any earlier value is
    // overwritten.
    instance.applicationDataSource = applicationDataSource;
  }

  public static void injectActivityHelper(
      TodaysActivitiesActivity instance, ActivityHelper activityHelper) {
    instance.activityHelper = activityHelper;
  }

  public static void injectExerciseExecutionPersistUtil(
      TodaysActivitiesActivity instance, ExerciseExecutionPersistUtil exerciseExecutionPersistUtil) {
    instance.exerciseExecutionPersistUtil = exerciseExecutionPersistUtil;
  }

  public static void injectChatRepository(
      TodaysActivitiesActivity instance, ChatRepository chatRepository) {
    instance.chatRepository = chatRepository;
  }

  public static void injectDefaultSharedPreferences(
      TodaysActivitiesActivity instance, SharedPreferences defaultSharedPreferences) {
    instance.defaultSharedPreferences = defaultSharedPreferences;
  }

  public static void injectConversionRuleDao(
      TodaysActivitiesActivity instance, ConversionRuleDao conversionRuleDao) {
    instance.conversionRuleDao = conversionRuleDao;
  }
}
