/*
 * Builds SplashViewModelFactory instances for Dagger from a StartActivityCondition provider. get
 * and provideInstance fetch a condition and call the constructor on every call, with no caching.
 * newSplashViewModelFactory skips the provider when a condition is already at hand.
 */
package com.valnetro.android.patient.splash;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModelFactory_Factory implements Factory<SplashViewModelFactory> {
    private final Provider<StartActivityCondition> startActivityConditionProvider;

    public SplashViewModelFactory_Factory(
            Provider<StartActivityCondition> startActivityConditionProvider) {
        this.startActivityConditionProvider = startActivityConditionProvider;
    }

    @Override
    public SplashViewModelFactory get() {
        // Delegates so that both this instance and static callers that hold only a provider share
        // one construction path.
        return provideInstance(startActivityConditionProvider);
    }

    public static SplashViewModelFactory provideInstance(
            Provider<StartActivityCondition> startActivityConditionProvider) {
        // The condition is fetched here rather than when the factory object is created, so each
        // call may use a different condition, depending on the provider's scope.
        return new SplashViewModelFactory(startActivityConditionProvider.get());
    }

    public static SplashViewModelFactory_Factory create(
            Provider<StartActivityCondition> startActivityConditionProvider) {
        return new SplashViewModelFactory_Factory(startActivityConditionProvider);
    }

    public static SplashViewModelFactory newSplashViewModelFactory(
            StartActivityCondition startActivityCondition) {
        return new SplashViewModelFactory(startActivityCondition);
    }
}
