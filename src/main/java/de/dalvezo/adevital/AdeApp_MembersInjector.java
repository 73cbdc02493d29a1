/*
 * Sets AdeApp's db field from a provider, asking dbProvider for a value on each injection call.
 */
package de.dalvezo.adevital;

import dagger.MembersInjector;

import de.dalvezo.adevital.db.DbImpl;

import javax.inject.Provider;

public final class AdeApp_MembersInjector implements MembersInjector<AdeApp> {
  private final Provider<DbImpl> dbProvider;

  public AdeApp_MembersInjector(Provider<DbImpl> dbProvider) {
    assert dbProvider != null;
    this.dbProvider = dbProvider;
  }

  public static MembersInjector<AdeApp> create(Provider<DbImpl> dbProvider) {
    return new AdeApp_MembersInjector(dbProvider);
  }

  @Override
  public void injectMembers(AdeApp instance) {
    // A null target fails at once with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.db = dbProvider.get();
  }

  /**
   * Static variant that skips the null check and needs no injector instance.
   */
  public static void injectDb(AdeApp instance, Provider<DbImpl> dbProvider) {
    instance.db = dbProvider.get();
  }
}
