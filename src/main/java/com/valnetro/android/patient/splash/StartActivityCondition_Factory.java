/*
 * Builds StartActivityCondition instances for Dagger from a token data source and an application
 * data source. get forwards both stored providers to provideInstance, which fetches each
 * dependency and calls the constructor, so every get yields a new condition. create only wraps the
 * providers, and newStartActivityCondition takes ready values directly.
 */
package com.valnetro.android.patient.splash;

import com.valnetro.android.patient.data.source.ApplicationDataSource;
import com.valnetro.android.patient.data.source.TokenDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartActivityCondition_Factory implements Factory<StartActivityCondition> {
    /**
     * Held unfetched; get() is called on it only inside provideInstance.
     */
    private final Provider<TokenDataSource> tokenLocalDataSourceProvider;

    private final Provider<ApplicationDataSource> applicationLocalDataSourceProvider;

    public StartActivityCondition_Factory(
            Provider<TokenDataSource> tokenLocalDataSourceProvider,
            Provider<ApplicationDataSource> applicationLocalDataSourceProvider) {
        this.tokenLocalDataSourceProvider = tokenLocalDataSourceProvider;
        this.applicationLocalDataSourceProvider = applicationLocalDataSourceProvider;
    }

    @Override
    public StartActivityCondition get() {
        return provideInstance(tokenLocalDataSourceProvider, applicationLocalDataSourceProvider);
    }

    public static StartActivityCondition provideInstance(
            Provider<TokenDataSource> tokenLocalDataSourceProvider,
            Provider<ApplicationDataSource> applicationLocalDataSourceProvider) {
        // Java evaluates arguments left to right, so the token source is fetched first. If the
        // token provider throws, the application provider is never called.
        return new StartActivityCondition(tokenLocalDataSourceProvider.get(), applicationLocalDataSourceProvider.get());
    }

    public static StartActivityCondition_Factory create(
            Provider<TokenDataSource> tokenLocalDataSourceProvider,
            Provider<ApplicationDataSource> applicationLocalDataSourceProvider) {
        // No provider is called here, because dependencies are fetched only when get runs.
        return new StartActivityCondition_Factory(tokenLocalDataSourceProvider, applicationLocalDataSourceProvider);
    }

    /**
     * Bypasses the providers; both sources reach the constructor exactly as passed, nulls
     * included.
     */
    public static StartActivityCondition newStartActivityCondition(
            TokenDataSource tokenLocalDataSource, ApplicationDataSource applicationLocalDataSource) {
        return new StartActivityCondition(tokenLocalDataSource, applicationLocalDataSource);
    }
}
