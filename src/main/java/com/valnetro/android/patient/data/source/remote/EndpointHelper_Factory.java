/*
 * Supplies EndpointHelper objects through Dagger. The helper's constructor takes no arguments, so
 * the factory holds no state.
 */
package com.valnetro.android.patient.data.source.remote;

import dagger.internal.Factory;

/**
 * Stateless factory: one shared INSTANCE, though each get() builds a new EndpointHelper.
 */
public final class EndpointHelper_Factory implements Factory<EndpointHelper> {
  private static final EndpointHelper_Factory INSTANCE = new EndpointHelper_Factory();

  @Override
  public EndpointHelper get() {
    return provideInstance();
  }

  public static EndpointHelper provideInstance() {
    return new EndpointHelper();
  }

  public static EndpointHelper_Factory create() {
    return INSTANCE;
  }

  /**
   * Same as provideInstance(): a new helper on each call.
   */
  public static EndpointHelper newEndpointHelper() {
    return new EndpointHelper();
  }
}
