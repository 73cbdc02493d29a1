/*
 * Dagger members injector that sets a DebugSettingsView's db field from one provider, rejecting a
 * null target. Its static injectDb does the same for a single given instance.
 */
package de.dalvezo.adevital.views.settings.main_settings;

import dagger.MembersInjector;

import de.dalvezo.adevital.db.DbImpl;

import javax.inject.Provider;

public final class DebugSettingsView_MembersInjector implements MembersInjector<DebugSettingsView> {
  private final Provider<DbImpl> dbProvider;

  public DebugSettingsView_MembersInjector(Provider<DbImpl> dbProvider) {  
    assert dbProvider != null;
    this.dbProvider = dbProvider;
  }

  public static MembersInjector<DebugSettingsView> create(Provider<DbImpl> dbProvider) {  
      return new DebugSettingsView_MembersInjector(dbProvider);
  }

  @Override
  public void injectMembers(DebugSettingsView instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether views share one DbImpl depends on the
    // provider.
    instance.db = dbProvider.get();
  }

  public static void injectDb(DebugSettingsView instance, Provider<DbImpl> dbProvider) {
    instance.db = dbProvider.get();
  }
}
