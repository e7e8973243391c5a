/*
 * Wraps a ContentViewFragment as a Factory of ExerciseConfig. Each get call asks the fragment's
 * exerciseConfig method for a fresh value and rejects null with NullPointerException. The fragment
 * is held by reference, so nothing is cached between calls.
 */
package com.valnetro.android.patient.contentview;

import com.valnetro.android.patient.data.ExerciseConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentViewFragment_ExerciseConfigFactory implements Factory<ExerciseConfig> {
  private final ContentViewFragment fragment;

  public ContentViewFragment_ExerciseConfigFactory(ContentViewFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public ExerciseConfig get() {
    return provideInstance(fragment);
  }

  public static ExerciseConfig provideInstance(ContentViewFragment fragment) {
    return proxyExerciseConfig(fragment);
  }

  /**
   * Same result as the constructor; it only allows a static call site.
   */
  public static ContentViewFragment_ExerciseConfigFactory create(ContentViewFragment fragment) {
    return new ContentViewFragment_ExerciseConfigFactory(fragment);
  }

  /** Proxies {@link ContentViewFragment#exerciseConfig()}. */
  public static ExerciseConfig proxyExerciseConfig(ContentViewFragment instance) {
    return Preconditions.checkNotNull(
        instance.exerciseConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
