/*
 * Sets a ChatRepository and a NetworkState on an existing MessagingFragment by assigning its
 * fields directly, which requires those fields to be reachable from this package. injectMembers
 * fetches both from providers, repository first, and the two static inject methods let a caller
 * set either one on its own.
 */
package com.valnetro.android.patient.messaging;

import com.valnetro.android.patient.core.connection.NetworkState;
import com.valnetro.android.patient.messaging.repository.ChatRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagingFragment_MembersInjector implements MembersInjector<MessagingFragment> {
  private final Provider<ChatRepository> repositoryProvider;

  private final Provider<NetworkState> networkStateProvider;

  public MessagingFragment_MembersInjector(
      Provider<ChatRepository> repositoryProvider,
      Provider<NetworkState> networkStateProvider) {
    this.repositoryProvider = repositoryProvider;
    this.networkStateProvider = networkStateProvider;
  }

  public static MembersInjector<MessagingFragment> create(
      Provider<ChatRepository> repositoryProvider,
      Provider<NetworkState> networkStateProvider) {
    return new MessagingFragment_MembersInjector(repositoryProvider, networkStateProvider);
  }

  @Override
  public void injectMembers(MessagingFragment instance) {
    injectRepository(instance, repositoryProvider.get());
    injectNetworkState(instance, networkStateProvider.get());
  }

  /**
   * No check is made on the argument: whatever is passed, null included, replaces the field.
   */
  public static void injectRepository(MessagingFragment instance, ChatRepository repository) {
    instance.repository = repository;
  }

  public static void injectNetworkState(MessagingFragment instance, NetworkState networkState) {
    instance.networkState = networkState;
  }
}
