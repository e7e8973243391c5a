/*
 * Sets a SplashActivity's navigator and viewModelFactory fields through Dagger. create wraps both
 * providers without calling them. injectMembers then fetches one value from each provider and
 * passes it to the matching static setter, which assigns the package-visible field directly.
 */
package com.valnetro.android.patient.splash;

import com.valnetro.android.patient.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
    private final Provider<Navigator> navigatorProvider;

    private final Provider<SplashViewModelFactory> viewModelFactoryProvider;

    public SplashActivity_MembersInjector(Provider<Navigator> navigatorProvider,
            Provider<SplashViewModelFactory> viewModelFactoryProvider) {
        this.navigatorProvider = navigatorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<SplashActivity> create(Provider<Navigator> navigatorProvider,
            Provider<SplashViewModelFactory> viewModelFactoryProvider) {
        return new SplashActivity_MembersInjector(navigatorProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(SplashActivity instance) {
        // Navigator is set before the factory. If the navigator provider throws, viewModelFactory
        // stays unset.
        injectNavigator(instance, navigatorProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectNavigator(SplashActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    /**
     * Usable on its own to set just the factory; no null check, so null clears the field.
     */
    public static void injectViewModelFactory(SplashActivity instance,
            SplashViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
