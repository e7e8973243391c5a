/*
 * Dagger factory for HttpRequestHeader, built from the app's version name and version code. The
 * two providers are stored and read only when an instance is needed, so the values are taken when
 * get() runs, not when the factory is created.
 */
package com.valnetro.android.patient.data.source.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new HttpRequestHeader on every get() from the version name and code.
 */
public final class HttpRequestHeader_Factory implements Factory<HttpRequestHeader> {
  private final Provider<String> versionNameProvider;

  private final Provider<Integer> versionCodeProvider;

  public HttpRequestHeader_Factory(
      Provider<String> versionNameProvider, Provider<Integer> versionCodeProvider) {
    this.versionNameProvider = versionNameProvider;
    this.versionCodeProvider = versionCodeProvider;
  }

  @Override
  public HttpRequestHeader get() {
    return provideInstance(versionNameProvider, versionCodeProvider);
  }

  public static HttpRequestHeader provideInstance(
      Provider<String> versionNameProvider, Provider<Integer> versionCodeProvider) {
    // Each call reads both providers again, name first and then code.
    return new HttpRequestHeader(versionNameProvider.get(), versionCodeProvider.get());
  }

  public static HttpRequestHeader_Factory create(
      Provider<String> versionNameProvider, Provider<Integer> versionCodeProvider) {
    return new HttpRequestHeader_Factory(versionNameProvider, versionCodeProvider);
  }

  /**
   * Takes both values directly, without going through the providers.
   */
  public static HttpRequestHeader newHttpRequestHeader(String versionName, int versionCode) {
    return new HttpRequestHeader(versionName, versionCode);
  }
}
