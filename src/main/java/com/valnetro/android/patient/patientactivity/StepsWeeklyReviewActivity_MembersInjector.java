/*
 * Dagger fills two fields of a StepsWeeklyReviewActivity, the patient data source and the
 * conversion rule DAO, from providers held by this injector. injectMembers takes one value from
 * each provider on every call and assigns it directly to the activity's fields, which therefore
 * must be reachable from this package.
 */
package com.valnetro.android.patient.patientactivity;

import com.valnetro.android.patient.data.source.PatientDataSource;
import com.valnetro.android.patient.data.source.database.ConversionRuleDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StepsWeeklyReviewActivity_MembersInjector
    implements MembersInjector<StepsWeeklyReviewActivity> {
  private final Provider<PatientDataSource> applicationDataSourceProvider;

  private final Provider<ConversionRuleDao> conversionRuleDaoProvider;

  public StepsWeeklyReviewActivity_MembersInjector(
      Provider<PatientDataSource> applicationDataSourceProvider,
      Provider<ConversionRuleDao> conversionRuleDaoProvider) {
    this.applicationDataSourceProvider = applicationDataSourceProvider;
    this.conversionRuleDaoProvider = conversionRuleDaoProvider;
  }

  /**
   * This factory is equivalent to the constructor; note that the data source provider comes first
   * here, the reverse of the order used by the add-steps injector.
   */
  public static MembersInjector<StepsWeeklyReviewActivity> create(
      Provider<PatientDataSource> applicationDataSourceProvider,
      Provider<ConversionRuleDao> conversionRuleDaoProvider) {
    return new StepsWeeklyReviewActivity_MembersInjector(applicationDataSourceProvider, conversionRuleDaoProvider);
  }

  @Override
  public void injectMembers(StepsWeeklyReviewActivity instance) {
    // The data source is requested and set before the DAO, matching the order of the constructor
    // parameters.
    injectApplicationDataSource(instance, applicationDataSourceProvider.get());
    injectConversionRuleDao(instance, conversionRuleDaoProvider.get());
  }

  /**
   * These static setters assign one field directly from a value the caller already holds, without
   * a provider lookup.
   */
  public static void injectApplicationDataSource(
      StepsWeeklyReviewActivity instance, PatientDataSource applicationDataSource) {
    instance.applicationDataSource = applicationDataSource;
  }

  public static void injectConversionRuleDao(
      StepsWeeklyReviewActivity instance, ConversionRuleDao conversionRuleDao) {
    instance.conversionRuleDao = conversionRuleDao;
  }
}
