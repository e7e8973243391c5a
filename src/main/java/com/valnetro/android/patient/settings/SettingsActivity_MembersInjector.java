/*
 * Sets a SettingsActivity's activityHelper field through Dagger. create wraps the provider, and
 * each injectMembers call fetches an ActivityHelper and hands it to the static setter, which
 * assigns the package-visible field directly.
 */
package com.valnetro.android.patient.settings;

import com.valnetro.android.patient.core.ui.ActivityHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
    private final Provider<ActivityHelper> activityHelperProvider;

    public SettingsActivity_MembersInjector(Provider<ActivityHelper> activityHelperProvider) {
        this.activityHelperProvider = activityHelperProvider;
    }

    public static MembersInjector<SettingsActivity> create(Provider<ActivityHelper> activityHelperProvider) {
        return new SettingsActivity_MembersInjector(activityHelperProvider);
    }

    @Override
    public void injectMembers(SettingsActivity instance) {
        // get() runs on every call, so the instance the activity receives depends on how the
        // provider is scoped.
        injectActivityHelper(instance, activityHelperProvider.get());
    }

    public static void injectActivityHelper(SettingsActivity instance, ActivityHelper activityHelper) {
        instance.activityHelper = activityHelper;
    }
}
