/*
 * Sets the uploader field on an end command, taking a value from its provider at each injection.
 */
package com.valnetro.android.patient.exerciseexecution.commands;

import com.valnetro.android.patient.file.S3FileUploader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EndCommand_MembersInjector implements MembersInjector<EndCommand> {
  private final Provider<S3FileUploader> fileUploaderProvider;

  public EndCommand_MembersInjector(Provider<S3FileUploader> fileUploaderProvider) {
    this.fileUploaderProvider = fileUploaderProvider;
  }

  public static MembersInjector<EndCommand> create(Provider<S3FileUploader> fileUploaderProvider) {
    return new EndCommand_MembersInjector(fileUploaderProvider);
  }

  @Override
  public void injectMembers(EndCommand instance) {
    // The provider is asked again on every injection, so two commands share an uploader only if
    // the provider returns the same instance.
    injectFileUploader(instance, fileUploaderProvider.get());
  }

  /**
   * Lets callers inject an uploader they already hold, without a provider; it overwrites whatever
   * the field held before.
   */
  public static void injectFileUploader(EndCommand instance, S3FileUploader fileUploader) {
    instance.fileUploader = fileUploader;
  }
}
