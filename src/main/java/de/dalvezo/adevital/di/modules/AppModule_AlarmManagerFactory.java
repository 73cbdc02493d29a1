/*
 * Dagger factory for AlarmManager. get() resolves the Context provider and calls
 * AppModule.alarmManager with that context. The checkNotNull turns a null system service into a
 * NullPointerException at injection time.
 */
package de.dalvezo.adevital.di.modules;

import android.app.AlarmManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_AlarmManagerFactory implements Factory<AlarmManager> {
  private final AppModule module;
  private final Provider<Context> contextProvider;

  public AppModule_AlarmManagerFactory(AppModule module, Provider<Context> contextProvider) {
    // These checks take effect only with Java assertions enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override 
  public AlarmManager get() {  
    return Preconditions.checkNotNull(
        module.alarmManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlarmManager> create(AppModule module, Provider<Context> contextProvider) {  
    return new AppModule_AlarmManagerFactory(module, contextProvider);
  }
}
