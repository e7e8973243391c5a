/*
 * Builds ChatRepository instances for Dagger from three providers: a patient data source,
 * SharedPreferences and the messaging database. get() hands its stored providers to the static
 * provideInstance. That method takes one value from each provider at call time and passes them to
 * the constructor in a fixed order: patient source, preferences, database. create() wraps
 * providers into a factory, and newChatRepository builds from dependencies the caller already
 * holds. Each get() constructs a new repository, though the providers may return shared
 * dependencies.
 */
package com.valnetro.android.patient.messaging.repository;

import android.content.SharedPreferences;

import com.valnetro.android.patient.data.source.PatientDataSource;
import com.valnetro.android.patient.messaging.db.MessagingDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatRepository_Factory implements Factory<ChatRepository> {
  private final Provider<PatientDataSource> patientDataSourceProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<MessagingDatabase> messagingDatabaseProvider;

  public ChatRepository_Factory(Provider<PatientDataSource> patientDataSourceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<MessagingDatabase> messagingDatabaseProvider) {
    this.patientDataSourceProvider = patientDataSourceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.messagingDatabaseProvider = messagingDatabaseProvider;
  }

  @Override
  public ChatRepository get() {
    return provideInstance(patientDataSourceProvider, sharedPreferencesProvider, messagingDatabaseProvider);
  }

  public static ChatRepository provideInstance(
      Provider<PatientDataSource> patientDataSourceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<MessagingDatabase> messagingDatabaseProvider) {
    // Each Provider.get() runs here on every call rather than when the factory is built, so
    // dependency lookups are deferred until a repository is needed.
    return new ChatRepository(patientDataSourceProvider.get(), sharedPreferencesProvider.get(), messagingDatabaseProvider.get());
  }

  public static ChatRepository_Factory create(Provider<PatientDataSource> patientDataSourceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<MessagingDatabase> messagingDatabaseProvider) {
    return new ChatRepository_Factory(patientDataSourceProvider, sharedPreferencesProvider, messagingDatabaseProvider);
  }

  public static ChatRepository newChatRepository(PatientDataSource patientDataSource,
      SharedPreferences sharedPreferences, MessagingDatabase messagingDatabase) {
    return new ChatRepository(patientDataSource, sharedPreferences, messagingDatabase);
  }
}
