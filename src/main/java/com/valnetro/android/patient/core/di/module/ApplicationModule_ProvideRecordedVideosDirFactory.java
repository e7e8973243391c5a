/*
 * Provides a FileHelper by passing an Android Context to the module's provideRecordedVideosDir.
 * The method names speak of a directory, but the value produced and checked here is a FileHelper.
 * The Context provider is resolved on each get(), and the static proxy throws if the module
 * returns null.
 */
package com.valnetro.android.patient.core.di.module;

import android.content.Context;

import com.valnetro.android.patient.file.FileHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideRecordedVideosDirFactory implements Factory<FileHelper> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideRecordedVideosDirFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FileHelper get() {
    return provideInstance(module, contextProvider);
  }

  public static FileHelper provideInstance(ApplicationModule module,
      Provider<Context> contextProvider) {
    // The Context is fetched from its provider at call time, not in the constructor, so the
    // factory can be created before a Context is available.
    return proxyProvideRecordedVideosDir(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideRecordedVideosDirFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideRecordedVideosDirFactory(module, contextProvider);
  }

  public static FileHelper proxyProvideRecordedVideosDir(ApplicationModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideRecordedVideosDir(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
