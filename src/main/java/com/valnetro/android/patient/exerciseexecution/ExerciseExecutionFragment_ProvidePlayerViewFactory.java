/*
 * Dagger factory that supplies the fragment's PlayerView. Nothing is cached between calls, so
 * every get() returns whatever providePlayerView() gives at that time.
 */
package com.valnetro.android.patient.exerciseexecution;

import com.google.android.exoplayer2.ui.PlayerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes the bound player view; only valid after ButterKnife.bind. The value is read from the fragment on each get().
 */
public final class ExerciseExecutionFragment_ProvidePlayerViewFactory implements Factory<PlayerView> {
  private final ExerciseExecutionFragment module;

  public ExerciseExecutionFragment_ProvidePlayerViewFactory(ExerciseExecutionFragment module) {
    this.module = module;
  }

  @Override
  public PlayerView get() {
    return provideInstance(module);
  }

  public static PlayerView provideInstance(ExerciseExecutionFragment module) {
    return proxyProvidePlayerView(module);
  }

  public static ExerciseExecutionFragment_ProvidePlayerViewFactory create(ExerciseExecutionFragment module) {
    return new ExerciseExecutionFragment_ProvidePlayerViewFactory(module);
  }

  public static PlayerView proxyProvidePlayerView(ExerciseExecutionFragment instance) {
    // A null view throws a NullPointerException with this message, so a get() made before binding
    // fails at injection rather than when a player is attached to the view.
    return Preconditions.checkNotNull(
        instance.providePlayerView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
