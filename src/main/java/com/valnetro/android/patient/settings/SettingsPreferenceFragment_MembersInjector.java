/*
 * Sets a SettingsPreferenceFragment's navigator field through Dagger. create wraps the provider,
 * and each injectMembers call fetches a Navigator and hands it to the static setter, which assigns
 * the package-visible field directly.
 */
package com.valnetro.android.patient.settings;

import com.valnetro.android.patient.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsPreferenceFragment_MembersInjector implements MembersInjector<SettingsPreferenceFragment> {
    private final Provider<Navigator> navigatorProvider;

    public SettingsPreferenceFragment_MembersInjector(Provider<Navigator> navigatorProvider) {
        this.navigatorProvider = navigatorProvider;
    }

    public static MembersInjector<SettingsPreferenceFragment> create(Provider<Navigator> navigatorProvider) {
        return new SettingsPreferenceFragment_MembersInjector(navigatorProvider);
    }

    @Override
    public void injectMembers(SettingsPreferenceFragment instance) {
        // get() runs on every call, so the navigator the fragment receives depends on the
        // provider's scope.
        injectNavigator(instance, navigatorProvider.get());
    }

    public static void injectNavigator(SettingsPreferenceFragment instance, Navigator navigator) {
        instance.navigator = navigator;
    }
}
