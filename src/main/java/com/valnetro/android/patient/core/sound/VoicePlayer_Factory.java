/*
 * Builds VoicePlayer objects from a TextToSpeech engine and a string utterance id, each read from
 * its own Provider. get delegates to provideInstance, which calls both providers again on every
 * call. newVoicePlayer bypasses the providers and takes the two values directly.
 */
package com.valnetro.android.patient.core.sound;

import android.speech.tts.TextToSpeech;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoicePlayer_Factory implements Factory<VoicePlayer> {
  private final Provider<TextToSpeech> ttsProvider;

  private final Provider<String> utteranceIdProvider;

  public VoicePlayer_Factory(Provider<TextToSpeech> ttsProvider,
      Provider<String> utteranceIdProvider) {
    this.ttsProvider = ttsProvider;
    this.utteranceIdProvider = utteranceIdProvider;
  }

  @Override
  public VoicePlayer get() {
    return provideInstance(ttsProvider, utteranceIdProvider);
  }

  /**
   * Reads the engine before the id. If either provider throws, no VoicePlayer is constructed.
   */
  public static VoicePlayer provideInstance(Provider<TextToSpeech> ttsProvider,
      Provider<String> utteranceIdProvider) {
    return new VoicePlayer(ttsProvider.get(), utteranceIdProvider.get());
  }

  public static VoicePlayer_Factory create(Provider<TextToSpeech> ttsProvider,
      Provider<String> utteranceIdProvider) {
    return new VoicePlayer_Factory(ttsProvider, utteranceIdProvider);
  }

  public static VoicePlayer newVoicePlayer(TextToSpeech tts, String utteranceId) {
    return new VoicePlayer(tts, utteranceId);
  }
}
