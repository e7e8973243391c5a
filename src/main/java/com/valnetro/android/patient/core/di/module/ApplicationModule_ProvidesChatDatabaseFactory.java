/*
 * Supplies the MessagingDatabase that ApplicationModule builds from a Context. Each get() pulls
 * the Context from contextProvider, calls providesChatDatabase with it and checks the result for
 * null. No database is kept here, so repeated calls reach the module each time. The chat
 * repository factory takes a provider of this same type.
 */
package com.valnetro.android.patient.core.di.module;

import android.content.Context;

import com.valnetro.android.patient.messaging.db.MessagingDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesChatDatabaseFactory implements Factory<MessagingDatabase> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidesChatDatabaseFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MessagingDatabase get() {
    return provideInstance(module, contextProvider);
  }

  public static MessagingDatabase provideInstance(ApplicationModule module,
      Provider<Context> contextProvider) {
    return proxyProvidesChatDatabase(module, contextProvider.get());
  }

  public static ApplicationModule_ProvidesChatDatabaseFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidesChatDatabaseFactory(module, contextProvider);
  }

  public static MessagingDatabase proxyProvidesChatDatabase(ApplicationModule instance,
      Context context) {
    // Throws with the message below when the module returns null.
    return Preconditions.checkNotNull(instance.providesChatDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
