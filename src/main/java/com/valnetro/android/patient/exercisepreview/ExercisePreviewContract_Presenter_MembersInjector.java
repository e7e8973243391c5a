/*
 * Fills the base-presenter fields of any ExercisePreviewContract.Presenter from twelve Providers.
 * The providers are captured once, through the constructor or the static create method.
 * injectMembers then calls get() on each one per injection and passes the result to the matching
 * static setter in BasePresenter_MembersInjector. Whether a get() returns a shared or a new object
 * depends on the provider passed in; this class holds no other state.
 */
package com.valnetro.android.patient.exercisepreview;

import com.valnetro.android.patient.core.bus.RxBus;
import com.valnetro.android.patient.core.date.DateHelper;
import com.valnetro.android.patient.core.executor.PostExecutionThread;
import com.valnetro.android.patient.core.executor.ThreadExecutor;
import com.valnetro.android.patient.core.mvp.BasePresenter_MembersInjector;
import com.valnetro.android.patient.data.source.ApplicationDataSource;
import com.valnetro.android.patient.data.source.PatientDataSource;
import com.valnetro.android.patient.data.source.TokenDataSource;
import com.valnetro.android.patient.navigation.Navigator;
import com.valnetro.android.patient.text.MessageProvider;
import com.valnetro.android.patient.text.StringFormatter;
import com.valnetro.android.patient.text.StringValidator;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ExercisePreviewContract_Presenter_MembersInjector implements MembersInjector<ExercisePreviewContract.Presenter> {
    /**
     * One provider per base-presenter dependency, in the same order as the constructor parameters
     * and the setter calls. All are final and set only in the constructor.
     */
    private final Provider<Navigator> navigatorProvider;
    private final Provider<StringValidator> stringValidatorProvider;
    private final Provider<StringFormatter> stringFormatterProvider;
    private final Provider<MessageProvider> messageProviderProvider;
    private final Provider<DateHelper> dateHelperProvider;
    private final Provider<RxBus> rxBusProvider;
    private final Provider<CompositeDisposable> rxBusDisposablesProvider;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<PatientDataSource> patientDataSourceProvider;
    private final Provider<TokenDataSource> tokenDataSourceProvider;
    private final Provider<ApplicationDataSource> applicationDataSourceProvider;

    /**
     * Stores the providers as given without checking them. A null provider only surfaces as a
     * NullPointerException when injectMembers calls get() on it.
     */
    public ExercisePreviewContract_Presenter_MembersInjector(Provider<Navigator> navigatorProvider, Provider<StringValidator> stringValidatorProvider, Provider<StringFormatter> stringFormatterProvider, Provider<MessageProvider> messageProviderProvider, Provider<DateHelper> dateHelperProvider, Provider<RxBus> rxBusProvider, Provider<CompositeDisposable> rxBusDisposablesProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<PatientDataSource> patientDataSourceProvider, Provider<TokenDataSource> tokenDataSourceProvider, Provider<ApplicationDataSource> applicationDataSourceProvider) {
        this.navigatorProvider = navigatorProvider;
        this.stringValidatorProvider = stringValidatorProvider;
        this.stringFormatterProvider = stringFormatterProvider;
        this.messageProviderProvider = messageProviderProvider;
        this.dateHelperProvider = dateHelperProvider;
        this.rxBusProvider = rxBusProvider;
        this.rxBusDisposablesProvider = rxBusDisposablesProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.patientDataSourceProvider = patientDataSourceProvider;
        this.tokenDataSourceProvider = tokenDataSourceProvider;
        this.applicationDataSourceProvider = applicationDataSourceProvider;
    }

    /**
     * Same parameter order as the constructor. Because each parameter has a distinct Provider
     * type, passing them out of order fails to compile.
     */
    public static MembersInjector<ExercisePreviewContract.Presenter> create(Provider<Navigator> navigatorProvider, Provider<StringValidator> stringValidatorProvider, Provider<StringFormatter> stringFormatterProvider, Provider<MessageProvider> messageProviderProvider, Provider<DateHelper> dateHelperProvider, Provider<RxBus> rxBusProvider, Provider<CompositeDisposable> rxBusDisposablesProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<PatientDataSource> patientDataSourceProvider, Provider<TokenDataSource> tokenDataSourceProvider, Provider<ApplicationDataSource> applicationDataSourceProvider) {
        return new ExercisePreviewContract_Presenter_MembersInjector(navigatorProvider, stringValidatorProvider, stringFormatterProvider, messageProviderProvider, dateHelperProvider, rxBusProvider, rxBusDisposablesProvider, threadExecutorProvider, postExecutionThreadProvider, patientDataSourceProvider, tokenDataSourceProvider, applicationDataSourceProvider);
    }

    @Override
    public void injectMembers(ExercisePreviewContract.Presenter instance) {
        // Sets the fields in a fixed order, navigator first and application data source last. If a
        // provider's get() throws, the fields before it are already set and those after it stay
        // untouched. Unlike the component's own injection path, values from get() reach the
        // setters without a null check.
        BasePresenter_MembersInjector.injectSetNavigator(instance, navigatorProvider.get());
        BasePresenter_MembersInjector.injectSetStringValidator(instance, stringValidatorProvider.get());
        BasePresenter_MembersInjector.injectSetStringFormatter(instance, stringFormatterProvider.get());
        BasePresenter_MembersInjector.injectSetMessageProvider(instance, messageProviderProvider.get());
        BasePresenter_MembersInjector.injectSetDateHelper(instance, dateHelperProvider.get());
        BasePresenter_MembersInjector.injectSetRxBus(instance, rxBusProvider.get());
        BasePresenter_MembersInjector.injectSetRxBusDisposables(instance, rxBusDisposablesProvider.get());
        BasePresenter_MembersInjector.injectSetThreadExecutor(instance, threadExecutorProvider.get());
        BasePresenter_MembersInjector.injectSetPostExecutionThread(instance, postExecutionThreadProvider.get());
        // The PatientDataSource, TokenDataSource and ApplicationDataSource providers feed the
        // setters named for the remote patient, local token and local application sources,
        // respectively.
        BasePresenter_MembersInjector.injectSetPatientRemoteDataSource(instance, patientDataSourceProvider.get());
        BasePresenter_MembersInjector.injectSetTokenLocalDataSource(instance, tokenDataSourceProvider.get());
        BasePresenter_MembersInjector.injectSetApplicationLocalDataSource(instance, applicationDataSourceProvider.get());
    }
}
