/*
 * Opens the app's ValneTroDatabase through ApplicationModule from whatever Context the context
 * provider returns.
 */
package com.valnetro.android.patient.core.di.module;

import android.content.Context;

import com.valnetro.android.patient.data.source.database.ValneTroDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ValneTroDatabase from a Context. Each get() calls providesAppDatabase again, so any
 * single-instance guarantee must come from the module or whatever holds this factory.
 */
public final class ApplicationModule_ProvidesAppDatabaseFactory implements Factory<ValneTroDatabase> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidesAppDatabaseFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ValneTroDatabase get() {
    return provideInstance(module, contextProvider);
  }

  public static ValneTroDatabase provideInstance(ApplicationModule module,
      Provider<Context> contextProvider) {
    // The Context is fetched from contextProvider at call time, not stored when the factory is
    // created.
    return proxyProvidesAppDatabase(module, contextProvider.get());
  }

  /**
   * create() and the public constructor do the same thing; neither touches the providers, so no
   * Context is needed until get().
   */
  public static ApplicationModule_ProvidesAppDatabaseFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidesAppDatabaseFactory(module, contextProvider);
  }

  public static ValneTroDatabase proxyProvidesAppDatabase(ApplicationModule instance,
      Context context) {
    // A null database from providesAppDatabase is rejected here with the message below, so get()
    // either returns a database or throws.
    return Preconditions.checkNotNull(instance.providesAppDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
