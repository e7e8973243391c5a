/*
 * Sets the datasource field of a MyClinicInfoActivity. The injector keeps a PatientDataSource
 * provider given to create or the constructor; injectMembers takes one value from it and hands it
 * to injectDatasource, which writes the field with no checks.
 */
package com.valnetro.android.patient.betterin;

import com.valnetro.android.patient.data.source.PatientDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyClinicInfoActivity_MembersInjector
    implements MembersInjector<MyClinicInfoActivity> {
  private final Provider<PatientDataSource> datasourceProvider;

  public MyClinicInfoActivity_MembersInjector(Provider<PatientDataSource> datasourceProvider) {
    this.datasourceProvider = datasourceProvider;
  }

  public static MembersInjector<MyClinicInfoActivity> create(
      Provider<PatientDataSource> datasourceProvider) {
    return new MyClinicInfoActivity_MembersInjector(datasourceProvider);
  }

  @Override
  public void injectMembers(MyClinicInfoActivity instance) {
    // A new get() happens on every injection, so repeated calls may assign different sources.
    injectDatasource(instance, datasourceProvider.get());
  }

  public static void injectDatasource(
      MyClinicInfoActivity instance, PatientDataSource datasource) {
    instance.datasource = datasource;
  }
}
