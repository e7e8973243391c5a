/*
 * Supplies an S3FileUploader that the module builds from an Android Context and a FileHelper. Both
 * inputs arrive as providers and are resolved in that order on each get(). They are then passed
 * through the static proxy to provideS3FileUploader. A null result throws, while null inputs are
 * passed on as given.
 */
package com.valnetro.android.patient.core.di.module;

import android.content.Context;

import com.valnetro.android.patient.file.FileHelper;
import com.valnetro.android.patient.file.S3FileUploader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideS3FileUploaderFactory implements Factory<S3FileUploader> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  /**
   * The FileHelper is whatever this provider yields. Another factory in this package produces a
   * FileHelper from provideRecordedVideosDir, but which binding feeds this provider is decided
   * outside this class.
   */
  private final Provider<FileHelper> fileHelperProvider;

  public ApplicationModule_ProvideS3FileUploaderFactory(ApplicationModule module,
      Provider<Context> contextProvider, Provider<FileHelper> fileHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.fileHelperProvider = fileHelperProvider;
  }

  @Override
  public S3FileUploader get() {
    return provideInstance(module, contextProvider, fileHelperProvider);
  }

  public static S3FileUploader provideInstance(ApplicationModule module,
      Provider<Context> contextProvider, Provider<FileHelper> fileHelperProvider) {
    return proxyProvideS3FileUploader(module, contextProvider.get(), fileHelperProvider.get());
  }

  public static ApplicationModule_ProvideS3FileUploaderFactory create(ApplicationModule module,
      Provider<Context> contextProvider, Provider<FileHelper> fileHelperProvider) {
    return new ApplicationModule_ProvideS3FileUploaderFactory(module, contextProvider, fileHelperProvider);
  }

  public static S3FileUploader proxyProvideS3FileUploader(ApplicationModule instance, Context context,
      FileHelper fileHelper) {
    return Preconditions.checkNotNull(instance.provideS3FileUploader(context, fileHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
