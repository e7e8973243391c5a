/*
 * Builds BetterInController objects from a Context. get delegates to provideInstance, which pulls
 * a Context from the stored provider and constructs a new controller on every call.
 * newBetterInController does the same with a Context passed in directly, and create wraps a
 * provider in a factory.
 */
package com.valnetro.android.patient.betterin;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BetterInController_Factory implements Factory<BetterInController> {
  private final Provider<Context> contextProvider;

  public BetterInController_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BetterInController get() {
    return provideInstance(contextProvider);
  }

  public static BetterInController provideInstance(Provider<Context> contextProvider) {
    return new BetterInController(contextProvider.get());
  }

  public static BetterInController_Factory create(Provider<Context> contextProvider) {
    return new BetterInController_Factory(contextProvider);
  }

  public static BetterInController newBetterInController(Context context) {
    return new BetterInController(context);
  }
}
