/*
 * Creates ExercisePreviewUIHelper objects for Dagger from a context, an application data source
 * and a date helper, all passed to the helper's constructor. Each get() call resolves all three
 * providers once and returns a new helper; nothing is injected after construction.
 */
package com.valnetro.android.patient.exercisepreview;

import android.content.Context;

import com.valnetro.android.patient.core.date.DateHelper;
import com.valnetro.android.patient.data.source.ApplicationDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExercisePreviewUIHelper_Factory implements Factory<ExercisePreviewUIHelper> {
  private final Provider<Context> contextProvider;

  /**
   * Holds an ApplicationDataSource provider even though the field name says local; the value is
   * simply passed to the helper's second constructor parameter.
   */
  private final Provider<ApplicationDataSource> applicationLocalDataSourceProvider;

  private final Provider<DateHelper> dateHelperProvider;

  public ExercisePreviewUIHelper_Factory(Provider<Context> contextProvider,
      Provider<ApplicationDataSource> applicationLocalDataSourceProvider,
      Provider<DateHelper> dateHelperProvider) {
    this.contextProvider = contextProvider;
    this.applicationLocalDataSourceProvider = applicationLocalDataSourceProvider;
    this.dateHelperProvider = dateHelperProvider;
  }

  @Override
  public ExercisePreviewUIHelper get() {
    return provideInstance(contextProvider, applicationLocalDataSourceProvider, dateHelperProvider);
  }

  public static ExercisePreviewUIHelper provideInstance(Provider<Context> contextProvider,
      Provider<ApplicationDataSource> applicationLocalDataSourceProvider,
      Provider<DateHelper> dateHelperProvider) {
    // The arguments must stay in the constructor's order: context, application data source, then
    // date helper.
    return new ExercisePreviewUIHelper(contextProvider.get(), applicationLocalDataSourceProvider.get(), dateHelperProvider.get());
  }

  public static ExercisePreviewUIHelper_Factory create(Provider<Context> contextProvider,
      Provider<ApplicationDataSource> applicationLocalDataSourceProvider,
      Provider<DateHelper> dateHelperProvider) {
    return new ExercisePreviewUIHelper_Factory(contextProvider, applicationLocalDataSourceProvider, dateHelperProvider);
  }

  /**
   * Builds a helper from values the caller already holds, bypassing the providers entirely.
   */
  public static ExercisePreviewUIHelper newExercisePreviewUIHelper(Context context,
      ApplicationDataSource applicationLocalDataSource, DateHelper dateHelper) {
    return new ExercisePreviewUIHelper(context, applicationLocalDataSource, dateHelper);
  }
}
