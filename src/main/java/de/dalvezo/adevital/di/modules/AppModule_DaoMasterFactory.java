/*
 * Dagger factory for DaoMaster. Each get() takes an SQLiteDatabase from its provider and passes it
 * to AppModule.daoMaster; a null result throws a NullPointerException.
 */
package de.dalvezo.adevital.di.modules;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dalvezo.adevital.dao.DaoMaster;

import javax.inject.Provider;

/**
 * Supplies DaoMaster by calling AppModule.daoMaster with the provided SQLiteDatabase.
 */
public final class AppModule_DaoMasterFactory implements Factory<DaoMaster> {
  private final AppModule module;
  private final Provider<SQLiteDatabase> sqLiteDatabaseProvider;

  public AppModule_DaoMasterFactory(AppModule module, Provider<SQLiteDatabase> sqLiteDatabaseProvider) {  
    assert module != null;
    this.module = module;
    assert sqLiteDatabaseProvider != null;
    this.sqLiteDatabaseProvider = sqLiteDatabaseProvider;
  }

  @Override
  public DaoMaster get() {  
    // A fresh database is requested from sqLiteDatabaseProvider on every call, so whether one
    // database is shared depends on that provider's scope.
    return Preconditions.checkNotNull(
        module.daoMaster(sqLiteDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DaoMaster> create(AppModule module, Provider<SQLiteDatabase> sqLiteDatabaseProvider) {  
    return new AppModule_DaoMasterFactory(module, sqLiteDatabaseProvider);
  }
}
