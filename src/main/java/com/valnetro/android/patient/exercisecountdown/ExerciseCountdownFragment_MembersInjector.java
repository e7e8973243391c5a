/*
 * Sets the fragment's voicePlayer field to a Lazy wrapper, so the VoicePlayer is only obtained
 * when the fragment first asks for it.
 */
package com.valnetro.android.patient.exercisecountdown;

import com.valnetro.android.patient.core.sound.VoicePlayer;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ExerciseCountdownFragment_MembersInjector implements MembersInjector<ExerciseCountdownFragment> {
  private final Provider<VoicePlayer> voicePlayerProvider;

  public ExerciseCountdownFragment_MembersInjector(Provider<VoicePlayer> voicePlayerProvider) {
    this.voicePlayerProvider = voicePlayerProvider;
  }

  public static MembersInjector<ExerciseCountdownFragment> create(
      Provider<VoicePlayer> voicePlayerProvider) {
    return new ExerciseCountdownFragment_MembersInjector(voicePlayerProvider);
  }

  @Override
  public void injectMembers(ExerciseCountdownFragment instance) {
    // DoubleCheck.lazy calls the provider on the first Lazy.get() and returns that same object
    // afterwards; each injectMembers call builds a new Lazy, so a reinjected fragment may end up
    // with a different player.
    injectVoicePlayer(instance, DoubleCheck.lazy(voicePlayerProvider));
  }

  public static void injectVoicePlayer(ExerciseCountdownFragment instance, Lazy<VoicePlayer> voicePlayer) {
    // Assigning the field directly from this class requires voicePlayer not to be private.
    instance.voicePlayer = voicePlayer;
  }
}
