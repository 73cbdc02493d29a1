/*
 * Adapts AppModule.provideSqliteDatabase to Dagger's Factory, turning the SQLiteOpenHelper binding
 * into the SQLiteDatabase type that the DbImpl factory takes.
 */
package de.dalvezo.adevital.di.modules;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the writable SQLiteDatabase of the provided SQLiteOpenHelper.
 */
public final class AppModule_ProvideSqliteDatabaseFactory implements Factory<SQLiteDatabase> {
  private final AppModule module;
  private final Provider<SQLiteOpenHelper> helperProvider;

  public AppModule_ProvideSqliteDatabaseFactory(AppModule module, Provider<SQLiteOpenHelper> helperProvider) {  
    assert module != null;
    this.module = module;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  @Override
  public SQLiteDatabase get() {  
    // The helper is resolved and handed to the module on each call; any exception from the module
    // propagates out of get, and a null database throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSqliteDatabase(helperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SQLiteDatabase> create(AppModule module, Provider<SQLiteOpenHelper> helperProvider) {  
    return new AppModule_ProvideSqliteDatabaseFactory(module, helperProvider);
  }
}
