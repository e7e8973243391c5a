/*
 * Dagger fills two fields of an AddStepsActivity, the conversion rule DAO and the patient data
 * source, from providers held by this injector. injectMembers takes one value from each provider
 * on every call and writes it straight into the activity's fields, so those fields must be visible
 * from this package.
 */
package com.valnetro.android.patient.patientactivity;

import com.valnetro.android.patient.data.source.PatientDataSource;
import com.valnetro.android.patient.data.source.database.ConversionRuleDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddStepsActivity_MembersInjector
    implements MembersInjector<AddStepsActivity> {
  private final Provider<ConversionRuleDao> conversionRuleDaoProvider;

  private final Provider<PatientDataSource> applicationDataSourceProvider;

  public AddStepsActivity_MembersInjector(
      Provider<ConversionRuleDao> conversionRuleDaoProvider,
      Provider<PatientDataSource> applicationDataSourceProvider) {
    this.conversionRuleDaoProvider = conversionRuleDaoProvider;
    this.applicationDataSourceProvider = applicationDataSourceProvider;
  }

  /**
   * This factory is equivalent to calling the constructor; it keeps the same argument order, with
   * the DAO provider first.
   */
  public static MembersInjector<AddStepsActivity> create(
      Provider<ConversionRuleDao> conversionRuleDaoProvider,
      Provider<PatientDataSource> applicationDataSourceProvider) {
    return new AddStepsActivity_MembersInjector(conversionRuleDaoProvider, applicationDataSourceProvider);
  }

  @Override
  public void injectMembers(AddStepsActivity instance) {
    // The conversion rule DAO is obtained and set before the data source, and each call makes a
    // fresh provider request.
    injectConversionRuleDao(instance, conversionRuleDaoProvider.get());
    injectApplicationDataSource(instance, applicationDataSourceProvider.get());
  }

  /**
   * These static setters let callers assign a single field with an already obtained value, without
   * going through a provider.
   */
  public static void injectConversionRuleDao(
      AddStepsActivity instance, ConversionRuleDao conversionRuleDao) {
    instance.conversionRuleDao = conversionRuleDao;
  }

  public static void injectApplicationDataSource(
      AddStepsActivity instance, PatientDataSource applicationDataSource) {
    instance.applicationDataSource = applicationDataSource;
  }
}
