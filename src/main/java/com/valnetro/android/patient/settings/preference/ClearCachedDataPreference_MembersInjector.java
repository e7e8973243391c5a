/*
 * Sets a ClearCachedDataPreference's fileHelper field through Dagger. create wraps the provider,
 * and each injectMembers call fetches a FileHelper and passes it to the static setter, which
 * assigns the package-visible field directly.
 */
package com.valnetro.android.patient.settings.preference;

import com.valnetro.android.patient.file.FileHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClearCachedDataPreference_MembersInjector implements MembersInjector<ClearCachedDataPreference> {
    private final Provider<FileHelper> fileHelperProvider;

    public ClearCachedDataPreference_MembersInjector(Provider<FileHelper> fileHelperProvider) {
        this.fileHelperProvider = fileHelperProvider;
    }

    public static MembersInjector<ClearCachedDataPreference> create(Provider<FileHelper> fileHelperProvider) {
        return new ClearCachedDataPreference_MembersInjector(fileHelperProvider);
    }

    @Override
    public void injectMembers(ClearCachedDataPreference instance) {
        injectFileHelper(instance, fileHelperProvider.get());
    }

    /**
     * Assigns without checks, so a null argument leaves the preference with no FileHelper.
     */
    public static void injectFileHelper(ClearCachedDataPreference instance, FileHelper fileHelper) {
        instance.fileHelper = fileHelper;
    }
}
