/*
 * Dagger factory for GsonFactory. The StringFormatter is set through a field after construction,
 * not passed to the constructor.
 */
package com.valnetro.android.patient.data.source.remote;

import com.valnetro.android.patient.text.StringFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new GsonFactory on every get() and then sets its StringFormatter field.
 */
public final class GsonFactory_Factory implements Factory<GsonFactory> {
  private final Provider<StringFormatter> stringFormatterProvider;

  public GsonFactory_Factory(Provider<StringFormatter> stringFormatterProvider) {
    this.stringFormatterProvider = stringFormatterProvider;
  }

  @Override
  public GsonFactory get() {
    return provideInstance(stringFormatterProvider);
  }

  public static GsonFactory provideInstance(Provider<StringFormatter> stringFormatterProvider) {
    GsonFactory instance = new GsonFactory();
    // The formatter is set only after the constructor has returned, so GsonFactory's constructor
    // cannot use it. Each get() asks the provider for a new value.
    GsonFactory_MembersInjector.injectStringFormatter(instance, stringFormatterProvider.get());
    return instance;
  }

  public static GsonFactory_Factory create(Provider<StringFormatter> stringFormatterProvider) {
    return new GsonFactory_Factory(stringFormatterProvider);
  }

  /**
   * Builds a GsonFactory without setting its StringFormatter field.
   */
  public static GsonFactory newGsonFactory() {
    return new GsonFactory();
  }
}
