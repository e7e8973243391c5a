/*
 * Builds NetworkState objects for Dagger from a Context that an injected provider supplies. get()
 * goes through provideInstance, which asks the provider for a Context on each call and passes it
 * to a new NetworkState, so this factory caches nothing.
 */
package com.valnetro.android.patient.core.connection;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkState_Factory implements Factory<NetworkState> {
  private final Provider<Context> contextProvider;

  public NetworkState_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkState get() {
    return provideInstance(contextProvider);
  }

  public static NetworkState provideInstance(Provider<Context> contextProvider) {
    return new NetworkState(contextProvider.get());
  }

  public static NetworkState_Factory create(Provider<Context> contextProvider) {
    return new NetworkState_Factory(contextProvider);
  }

  /**
   * Lets a caller that already holds a Context build the object directly, with no provider
   * involved.
   */
  public static NetworkState newNetworkState(Context context) {
    return new NetworkState(context);
  }
}
