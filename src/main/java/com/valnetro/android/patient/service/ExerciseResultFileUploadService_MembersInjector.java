/*
 * Fills the four dependency fields of an ExerciseResultFileUploadService from Dagger providers.
 * create wraps the providers without calling them. injectMembers then pulls one value from each
 * provider and passes it to the matching static setter. The setters write straight into the
 * service's fields, so those fields must be visible within this package and cannot be private.
 */
package com.valnetro.android.patient.service;

import com.valnetro.android.patient.core.executor.ThreadExecutor;
import com.valnetro.android.patient.data.source.PatientDataSource;
import com.valnetro.android.patient.file.S3FileUploader;
import com.valnetro.android.patient.view.UIHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExerciseResultFileUploadService_MembersInjector implements MembersInjector<ExerciseResultFileUploadService> {
    /**
     * Providers are stored unfetched, and get() runs on every injectMembers call, so one injector
     * can fill many services. Whether those services share an uploader depends on the provider's
     * scope.
     */
    private final Provider<S3FileUploader> s3FileUploaderProvider;

    private final Provider<UIHelper> uiHelperProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PatientDataSource> patientRemoteDataSourceProvider;

    public ExerciseResultFileUploadService_MembersInjector(
            Provider<S3FileUploader> s3FileUploaderProvider,
            Provider<UIHelper> uiHelperProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PatientDataSource> patientRemoteDataSourceProvider) {
        this.s3FileUploaderProvider = s3FileUploaderProvider;
        this.uiHelperProvider = uiHelperProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.patientRemoteDataSourceProvider = patientRemoteDataSourceProvider;
    }

    public static MembersInjector<ExerciseResultFileUploadService> create(
            Provider<S3FileUploader> s3FileUploaderProvider,
            Provider<UIHelper> uiHelperProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PatientDataSource> patientRemoteDataSourceProvider) {
        // Plain wrapper with no caching: each call returns a new injector around the same
        // providers.
        return new ExerciseResultFileUploadService_MembersInjector(
                s3FileUploaderProvider, uiHelperProvider, threadExecutorProvider, patientRemoteDataSourceProvider);
    }

    @Override
    public void injectMembers(ExerciseResultFileUploadService instance) {
        // Fields are set in a fixed order, uploader first and remote data source last. If a
        // provider throws, the fields after it stay unset.
        injectS3FileUploader(instance, s3FileUploaderProvider.get());
        injectUiHelper(instance, uiHelperProvider.get());
        injectThreadExecutor(instance, threadExecutorProvider.get());
        injectPatientRemoteDataSource(instance, patientRemoteDataSourceProvider.get());
    }

    /**
     * The static setters let a caller that already holds a value set one field without a provider.
     * They assign without any check, so passing null leaves the field null.
     */
    public static void injectS3FileUploader(ExerciseResultFileUploadService instance, S3FileUploader s3FileUploader) {
        instance.s3FileUploader = s3FileUploader;
    }

    public static void injectUiHelper(ExerciseResultFileUploadService instance, UIHelper uiHelper) {
        instance.uiHelper = uiHelper;
    }

    public static void injectThreadExecutor(ExerciseResultFileUploadService instance, ThreadExecutor threadExecutor) {
        instance.threadExecutor = threadExecutor;
    }

    public static void injectPatientRemoteDataSource(ExerciseResultFileUploadService instance,
            PatientDataSource patientRemoteDataSource) {
        instance.patientRemoteDataSource = patientRemoteDataSource;
    }
}
