/*
 * Exposes ConversionRuleDao to injection by asking ApplicationModule to extract it from a
 * ValneTroDatabase.
 */
package com.valnetro.android.patient.core.di.module;

import com.valnetro.android.patient.data.source.database.ValneTroDatabase;
import com.valnetro.android.patient.data.source.database.ConversionRuleDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ConversionRuleDao taken from a ValneTroDatabase. The database is fetched from
 * databaseProvider on each get(), so which database backs the DAO depends on that provider.
 */
public final class ApplicationModule_ProvidesConversionRuleDaoFactory implements Factory<ConversionRuleDao> {
  private final ApplicationModule module;

  private final Provider<ValneTroDatabase> databaseProvider;

  public ApplicationModule_ProvidesConversionRuleDaoFactory(ApplicationModule module,
      Provider<ValneTroDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ConversionRuleDao get() {
    return provideInstance(module, databaseProvider);
  }

  /**
   * Static form of get() that needs no factory instance, only the module and the database
   * provider.
   */
  public static ConversionRuleDao provideInstance(ApplicationModule module,
      Provider<ValneTroDatabase> databaseProvider) {
    // The database is fetched first and then handed to the module; if databaseProvider throws,
    // providesConversionRuleDao is not called.
    return proxyProvidesConversionRuleDao(module, databaseProvider.get());
  }

  /**
   * create() only wraps the constructor and reads no database, so building the factory does no
   * work until get() runs.
   */
  public static ApplicationModule_ProvidesConversionRuleDaoFactory create(
      ApplicationModule module, Provider<ValneTroDatabase> databaseProvider) {
    return new ApplicationModule_ProvidesConversionRuleDaoFactory(module, databaseProvider);
  }

  public static ConversionRuleDao proxyProvidesConversionRuleDao(ApplicationModule instance,
      ValneTroDatabase database) {
    // A null DAO from the module fails here with the message below instead of being returned.
    return Preconditions.checkNotNull(instance.providesConversionRuleDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
