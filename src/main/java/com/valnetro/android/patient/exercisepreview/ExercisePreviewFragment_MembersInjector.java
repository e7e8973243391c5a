/*
 * Injects an ExercisePreviewFragment with six base-fragment fields, set via
 * BaseFragment_MembersInjector, and with its own presenter field. injectMembers pulls one value
 * from each of seven Providers in constructor order and finishes with the presenter. The static
 * injectPresenter is also what the component calls after setting the base fields itself, so both
 * injection paths write the presenter field through it.
 */
package com.valnetro.android.patient.exercisepreview;

import com.valnetro.android.patient.core.bus.RxBus;
import com.valnetro.android.patient.core.executor.PostExecutionThread;
import com.valnetro.android.patient.navigation.Navigator;
import com.valnetro.android.patient.text.StringFormatter;
import com.valnetro.android.patient.text.StringValidator;
import com.valnetro.android.patient.view.UIHelper;
import com.valnetro.android.patient.view.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExercisePreviewFragment_MembersInjector implements MembersInjector<ExercisePreviewFragment> {
    private final Provider<UIHelper> uiHelperProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<StringFormatter> stringFormatterProvider;
    private final Provider<StringValidator> stringValidatorProvider;
    private final Provider<RxBus> rxBusProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    /**
     * Asked for a presenter once per injectMembers call. Whether that is a new presenter each time
     * depends on the provider supplied.
     */
    private final Provider<ExercisePreviewPresenter> presenterProvider;

    /**
     * Stores the seven providers as given; a null one fails only when injectMembers reaches its
     * get() call.
     */
    public ExercisePreviewFragment_MembersInjector(Provider<UIHelper> uiHelperProvider, Provider<Navigator> navigatorProvider, Provider<StringFormatter> stringFormatterProvider, Provider<StringValidator> stringValidatorProvider, Provider<RxBus> rxBusProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ExercisePreviewPresenter> presenterProvider) {
        this.uiHelperProvider = uiHelperProvider;
        this.navigatorProvider = navigatorProvider;
        this.stringFormatterProvider = stringFormatterProvider;
        this.stringValidatorProvider = stringValidatorProvider;
        this.rxBusProvider = rxBusProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ExercisePreviewFragment> create(Provider<UIHelper> uiHelperProvider, Provider<Navigator> navigatorProvider, Provider<StringFormatter> stringFormatterProvider, Provider<StringValidator> stringValidatorProvider, Provider<RxBus> rxBusProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ExercisePreviewPresenter> presenterProvider) {
        return new ExercisePreviewFragment_MembersInjector(uiHelperProvider, navigatorProvider, stringFormatterProvider, stringValidatorProvider, rxBusProvider, postExecutionThreadProvider, presenterProvider);
    }

    @Override
    public void injectMembers(ExercisePreviewFragment instance) {
        // The six base fields are set before the presenter is requested, in the same order the
        // component uses. A presenter provider that throws therefore leaves the fragment with its
        // base fields already in place.
        BaseFragment_MembersInjector.injectUiHelper(instance, uiHelperProvider.get());
        BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
        BaseFragment_MembersInjector.injectStringFormatter(instance, stringFormatterProvider.get());
        BaseFragment_MembersInjector.injectStringValidator(instance, stringValidatorProvider.get());
        BaseFragment_MembersInjector.injectRxBus(instance, rxBusProvider.get());
        BaseFragment_MembersInjector.injectPostExecutionThread(instance, postExecutionThreadProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Plain field assignment with no null check; the fragment's presenter field must be visible
     * from this package.
     */
    public static void injectPresenter(ExercisePreviewFragment instance, ExercisePreviewPresenter presenter) {
        instance.presenter = presenter;
    }
}
