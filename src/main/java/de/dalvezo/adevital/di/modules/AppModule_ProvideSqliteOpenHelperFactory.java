/*
 * Produces a SQLiteOpenHelper by passing an Android Context and SharedPreferences, each drawn from
 * its provider, to AppModule.provideSqliteOpenHelper.
 */
package de.dalvezo.adevital.di.modules;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSqliteOpenHelperFactory implements Factory<SQLiteOpenHelper> {
  private final AppModule module;
  private final Provider<Context> contextProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppModule_ProvideSqliteOpenHelperFactory(AppModule module, Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {  
    // Argument checks run only with assertions enabled. Otherwise a null provider is kept and
    // fails inside get.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SQLiteOpenHelper get() {  
    // The context is requested before the shared preferences. Every call reaches the module method
    // again, and a null helper throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSqliteOpenHelper(contextProvider.get(), sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SQLiteOpenHelper> create(AppModule module, Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {  
    return new AppModule_ProvideSqliteOpenHelperFactory(module, contextProvider, sharedPreferencesProvider);
  }
}
