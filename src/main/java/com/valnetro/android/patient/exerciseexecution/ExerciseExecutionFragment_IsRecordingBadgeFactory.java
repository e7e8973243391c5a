/*
 * Dagger factory that hands out the fragment's recording badge ImageView. get() calls the static
 * provideInstance, which calls proxyIsRecordingBadge. Only that proxy touches the fragment and
 * applies the null check.
 */
package com.valnetro.android.patient.exerciseexecution;

import android.widget.ImageView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes the bound recording badge. The value is read from the fragment on each get().
 */
public final class ExerciseExecutionFragment_IsRecordingBadgeFactory implements Factory<ImageView> {
  private final ExerciseExecutionFragment module;

  public ExerciseExecutionFragment_IsRecordingBadgeFactory(ExerciseExecutionFragment module) {
    this.module = module;
  }

  @Override
  public ImageView get() {
    return provideInstance(module);
  }

  public static ImageView provideInstance(ExerciseExecutionFragment module) {
    return proxyIsRecordingBadge(module);
  }

  public static ExerciseExecutionFragment_IsRecordingBadgeFactory create(ExerciseExecutionFragment module) {
    return new ExerciseExecutionFragment_IsRecordingBadgeFactory(module);
  }

  public static ImageView proxyIsRecordingBadge(ExerciseExecutionFragment instance) {
    // checkNotNull throws a NullPointerException with this message when isRecordingBadge() returns
    // null, so a missing badge fails at injection instead of reaching the caller.
    return Preconditions.checkNotNull(
        instance.isRecordingBadge(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
