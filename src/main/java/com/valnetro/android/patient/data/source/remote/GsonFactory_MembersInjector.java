/*
 * Fills the formatter field of a GsonFactory that already exists. injectMembers draws the value
 * from a provider, while the static injectStringFormatter takes a ready value.
 */
package com.valnetro.android.patient.data.source.remote;

import com.valnetro.android.patient.text.StringFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets GsonFactory's injected StringFormatter field.
 */
public final class GsonFactory_MembersInjector implements MembersInjector<GsonFactory> {
  private final Provider<StringFormatter> stringFormatterProvider;

  public GsonFactory_MembersInjector(Provider<StringFormatter> stringFormatterProvider) {
    this.stringFormatterProvider = stringFormatterProvider;
  }

  public static MembersInjector<GsonFactory> create(
      Provider<StringFormatter> stringFormatterProvider) {
    return new GsonFactory_MembersInjector(stringFormatterProvider);
  }

  @Override
  public void injectMembers(GsonFactory instance) {
    // Asks the provider on every call, so every instance passed in is given the provider's current
    // value.
    injectStringFormatter(instance, stringFormatterProvider.get());
  }

  public static void injectStringFormatter(GsonFactory instance, StringFormatter stringFormatter) {
    // A direct field write from the same package, replacing whatever value the field held before.
    instance.stringFormatter = stringFormatter;
  }
}
