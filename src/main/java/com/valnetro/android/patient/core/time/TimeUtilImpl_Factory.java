/*
 * Supplies TimeUtilImpl objects, which take no dependencies. create always returns the single
 * factory held in INSTANCE, while get, provideInstance and newTimeUtilImpl each construct a new
 * TimeUtilImpl on every call.
 */
package com.valnetro.android.patient.core.time;

import dagger.internal.Factory;

public final class TimeUtilImpl_Factory implements Factory<TimeUtilImpl> {
  private static final TimeUtilImpl_Factory INSTANCE = new TimeUtilImpl_Factory();

  @Override
  public TimeUtilImpl get() {
    return provideInstance();
  }

  public static TimeUtilImpl provideInstance() {
    return new TimeUtilImpl();
  }

  public static TimeUtilImpl_Factory create() {
    return INSTANCE;
  }

  public static TimeUtilImpl newTimeUtilImpl() {
    return new TimeUtilImpl();
  }
}
