/*
 * Supplies a VideoAndAudioPlayer that ApplicationModule builds from a PlayerProvider. The factory
 * holds the module and a provider of PlayerProvider. Each get() fetches a PlayerProvider value
 * from that provider, passes it to the module method and checks the result for null. Nothing is
 * stored between calls, so whether the player is shared depends on the module or on whatever wraps
 * this factory.
 */
package com.valnetro.android.patient.core.di.module;

import com.valnetro.android.patient.core.video.PlayerProvider;
import com.valnetro.android.patient.core.video.VideoAndAudioPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideVideoAndAudioPlayerFactory implements Factory<VideoAndAudioPlayer> {
  private final ApplicationModule module;

  private final Provider<PlayerProvider> playerProvider;

  public ApplicationModule_ProvideVideoAndAudioPlayerFactory(ApplicationModule module,
      Provider<PlayerProvider> playerProvider) {
    this.module = module;
    this.playerProvider = playerProvider;
  }

  @Override
  public VideoAndAudioPlayer get() {
    return provideInstance(module, playerProvider);
  }

  public static VideoAndAudioPlayer provideInstance(ApplicationModule module,
      Provider<PlayerProvider> playerProvider) {
    return proxyProvideVideoAndAudioPlayer(module, playerProvider.get());
  }

  public static ApplicationModule_ProvideVideoAndAudioPlayerFactory create(ApplicationModule module,
      Provider<PlayerProvider> playerProvider) {
    return new ApplicationModule_ProvideVideoAndAudioPlayerFactory(module, playerProvider);
  }

  public static VideoAndAudioPlayer proxyProvideVideoAndAudioPlayer(ApplicationModule instance,
      PlayerProvider playerProvider) {
    // Fails with the message below if the module returns null.
    return Preconditions.checkNotNull(instance.provideVideoAndAudioPlayer(playerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
