/*
 * Supplies a MyClinicIntroActivity with its PatientDataSource. create or the constructor stores
 * the provider, and injectMembers pulls one value from it and passes it to injectDatasource. That
 * method assigns the field directly and can also be called on its own with any source.
 */
package com.valnetro.android.patient.betterin;

import com.valnetro.android.patient.data.source.PatientDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyClinicIntroActivity_MembersInjector
    implements MembersInjector<MyClinicIntroActivity> {
  private final Provider<PatientDataSource> datasourceProvider;

  public MyClinicIntroActivity_MembersInjector(Provider<PatientDataSource> datasourceProvider) {
    this.datasourceProvider = datasourceProvider;
  }

  public static MembersInjector<MyClinicIntroActivity> create(
      Provider<PatientDataSource> datasourceProvider) {
    return new MyClinicIntroActivity_MembersInjector(datasourceProvider);
  }

  @Override
  public void injectMembers(MyClinicIntroActivity instance) {
    // The provider is queried once per injection, and its scoping decides whether the value is
    // shared.
    injectDatasource(instance, datasourceProvider.get());
  }

  public static void injectDatasource(
      MyClinicIntroActivity instance, PatientDataSource datasource) {
    instance.datasource = datasource;
  }
}
