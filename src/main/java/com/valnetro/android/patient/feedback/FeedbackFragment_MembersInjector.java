/*
 * Supplies a FeedbackFragment with its PatientDataSource by writing the fragment's dataSource
 * field. injectMembers asks the provider for a value on each call and hands it to the static
 * injectDataSource. Callers that already hold a data source can call injectDataSource directly.
 */
package com.valnetro.android.patient.feedback;

import com.valnetro.android.patient.data.source.PatientDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackFragment_MembersInjector implements MembersInjector<FeedbackFragment> {

    private final Provider<PatientDataSource> dataSourceProvider;

    public FeedbackFragment_MembersInjector(Provider<PatientDataSource> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }


    public static MembersInjector<FeedbackFragment> create(
            Provider<PatientDataSource> dataSourceProvider) {
        return new FeedbackFragment_MembersInjector(dataSourceProvider);
    }

    @Override
    public void injectMembers(FeedbackFragment instance) {
        injectDataSource(instance, dataSourceProvider.get());
    }

    public static void injectDataSource(FeedbackFragment instance, PatientDataSource dataSource) {
        instance.dataSource = dataSource;
    }

}
