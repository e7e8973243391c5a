/*
 * Dagger factory for the fragment's VideoFile binding. Consumers get a VideoFile object in every
 * case. Whether it holds a file is left to them, because the check covers only the wrapper.
 */
package com.valnetro.android.patient.exerciseexecution;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes the fragment's recording target; an empty VideoFile when recording is off. The value is read from the fragment on each get().
 */
public final class ExerciseExecutionFragment_ProvideVideoFileFactory implements Factory<VideoFile> {
  private final ExerciseExecutionFragment module;

  public ExerciseExecutionFragment_ProvideVideoFileFactory(ExerciseExecutionFragment module) {
    this.module = module;
  }

  @Override
  public VideoFile get() {
    return provideInstance(module);
  }

  public static VideoFile provideInstance(ExerciseExecutionFragment module) {
    return proxyProvideVideoFile(module);
  }

  public static ExerciseExecutionFragment_ProvideVideoFileFactory create(ExerciseExecutionFragment module) {
    return new ExerciseExecutionFragment_ProvideVideoFileFactory(module);
  }

  public static VideoFile proxyProvideVideoFile(ExerciseExecutionFragment instance) {
    // Only the VideoFile itself must be non-null; a null here throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        instance.provideVideoFile(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
