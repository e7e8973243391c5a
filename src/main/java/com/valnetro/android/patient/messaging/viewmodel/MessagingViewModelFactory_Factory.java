/*
 * Supplies MessagingViewModelFactory objects to Dagger by taking a ChatRepository from its single
 * provider and passing it to the constructor. get() delegates to the static provideInstance,
 * create() wraps a provider, and newMessagingViewModelFactory builds from a repository the caller
 * already holds.
 */
package com.valnetro.android.patient.messaging.viewmodel;

import com.valnetro.android.patient.messaging.repository.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagingViewModelFactory_Factory implements Factory<MessagingViewModelFactory> {
  private final Provider<ChatRepository> repositoryProvider;

  public MessagingViewModelFactory_Factory(Provider<ChatRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MessagingViewModelFactory get() {
    return provideInstance(repositoryProvider);
  }

  public static MessagingViewModelFactory provideInstance(
      Provider<ChatRepository> repositoryProvider) {
    // A fresh factory is built on every call, using whatever repository the provider returns at
    // that moment.
    return new MessagingViewModelFactory(repositoryProvider.get());
  }

  public static MessagingViewModelFactory_Factory create(
      Provider<ChatRepository> repositoryProvider) {
    return new MessagingViewModelFactory_Factory(repositoryProvider);
  }

  public static MessagingViewModelFactory newMessagingViewModelFactory(
      ChatRepository repository) {
    return new MessagingViewModelFactory(repository);
  }
}
