/*
 * Dagger factory for HttpClientFactory. get() and provideInstance take one value from each of the
 * three providers and pass them to the constructor, so every get() yields a new HttpClientFactory
 * built from what the providers return at that moment. create() wraps the providers, while
 * newHttpClientFactory skips them and takes ready values.
 */
package com.valnetro.android.patient.data.source.remote;

import com.valnetro.android.patient.core.bus.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new HttpClientFactory on every get() from the bus, the header values and the endpoint
 * helper.
 */
public final class HttpClientFactory_Factory implements Factory<HttpClientFactory> {
  /**
   * Stored as providers rather than values, so nothing is built until get() runs.
   */
  private final Provider<RxBus> rxBusProvider;

  private final Provider<HttpRequestHeader> httpRequestHeaderProvider;

  private final Provider<EndpointHelper> endpointHelperProvider;

  public HttpClientFactory_Factory(
      Provider<RxBus> rxBusProvider,
      Provider<HttpRequestHeader> httpRequestHeaderProvider,
      Provider<EndpointHelper> endpointHelperProvider) {
    this.rxBusProvider = rxBusProvider;
    this.httpRequestHeaderProvider = httpRequestHeaderProvider;
    this.endpointHelperProvider = endpointHelperProvider;
  }

  @Override
  public HttpClientFactory get() {
    return provideInstance(rxBusProvider, httpRequestHeaderProvider, endpointHelperProvider);
  }

  public static HttpClientFactory provideInstance(
      Provider<RxBus> rxBusProvider,
      Provider<HttpRequestHeader> httpRequestHeaderProvider,
      Provider<EndpointHelper> endpointHelperProvider) {
    // The providers are asked in argument order: the bus, then the header, then the endpoint
    // helper.
    return new HttpClientFactory(
        rxBusProvider.get(), httpRequestHeaderProvider.get(), endpointHelperProvider.get());
  }

  public static HttpClientFactory_Factory create(
      Provider<RxBus> rxBusProvider,
      Provider<HttpRequestHeader> httpRequestHeaderProvider,
      Provider<EndpointHelper> endpointHelperProvider) {
    return new HttpClientFactory_Factory(
        rxBusProvider, httpRequestHeaderProvider, endpointHelperProvider);
  }

  /**
   * For callers that already hold all three values.
   */
  public static HttpClientFactory newHttpClientFactory(
      RxBus rxBus, HttpRequestHeader httpRequestHeader, EndpointHelper endpointHelper) {
    return new HttpClientFactory(rxBus, httpRequestHeader, endpointHelper);
  }
}
