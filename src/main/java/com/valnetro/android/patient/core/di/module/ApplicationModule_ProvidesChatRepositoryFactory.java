/*
 * Supplies a ChatRepository that ApplicationModule assembles from three inputs: a
 * PatientDataSource, SharedPreferences and a MessagingDatabase. The factory keeps one provider for
 * each. get() passes them to provideInstance, which draws one value from each provider and hands
 * all three to proxyProvidesChatRepository. There the module method runs and a null result is
 * rejected. Nothing is kept between calls, so each get() builds through the module again and draws
 * fresh values from every provider.
 */
package com.valnetro.android.patient.core.di.module;

import android.content.SharedPreferences;

import com.valnetro.android.patient.data.source.PatientDataSource;
import com.valnetro.android.patient.messaging.db.MessagingDatabase;
import com.valnetro.android.patient.messaging.repository.ChatRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesChatRepositoryFactory implements Factory<ChatRepository> {
  private final ApplicationModule module;

  private final Provider<PatientDataSource> patientDataSourceProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<MessagingDatabase> messagingDatabaseProvider;

  public ApplicationModule_ProvidesChatRepositoryFactory(ApplicationModule module,
      Provider<PatientDataSource> patientDataSourceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<MessagingDatabase> messagingDatabaseProvider) {
    this.module = module;
    this.patientDataSourceProvider = patientDataSourceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.messagingDatabaseProvider = messagingDatabaseProvider;
  }

  @Override
  public ChatRepository get() {
    return provideInstance(module, patientDataSourceProvider, sharedPreferencesProvider, messagingDatabaseProvider);
  }

  public static ChatRepository provideInstance(ApplicationModule module,
      Provider<PatientDataSource> patientDataSourceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<MessagingDatabase> messagingDatabaseProvider) {
    // Arguments are evaluated left to right, so the providers are queried in the order data
    // source, preferences, database. If one throws, the later ones are not called and the module
    // method is never reached.
    return proxyProvidesChatRepository(module, patientDataSourceProvider.get(), sharedPreferencesProvider.get(), messagingDatabaseProvider.get());
  }

  public static ApplicationModule_ProvidesChatRepositoryFactory create(ApplicationModule module,
      Provider<PatientDataSource> patientDataSourceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<MessagingDatabase> messagingDatabaseProvider) {
    return new ApplicationModule_ProvidesChatRepositoryFactory(module, patientDataSourceProvider, sharedPreferencesProvider, messagingDatabaseProvider);
  }

  public static ChatRepository proxyProvidesChatRepository(ApplicationModule instance,
      PatientDataSource patientDataSource, SharedPreferences sharedPreferences,
      MessagingDatabase messagingDatabase) {
    // Fails with the message below on null, so a ChatRepository from get() is never null.
    return Preconditions.checkNotNull(instance.providesChatRepository(patientDataSource, sharedPreferences, messagingDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
