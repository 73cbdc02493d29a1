/*
 * Dagger factory for UserRecord. get() takes a DbImpl from apiProvider and calls
 * SectionModule.user, which reads the current user; the result is null-checked.
 */
package de.dalvezo.adevital.views.sections.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dalvezo.adevital.dao.UserRecord;
import de.dalvezo.adevital.db.DbImpl;

import javax.inject.Provider;

public final class SectionModule_UserFactory implements Factory<UserRecord> {
  private final SectionModule module;
  private final Provider<DbImpl> apiProvider;

  public SectionModule_UserFactory(SectionModule module, Provider<DbImpl> apiProvider) {  
    assert module != null;
    this.module = module;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public UserRecord get() {  
    // With no current user, nothing null is injected. Preconditions.checkNotNull throws
    // NullPointerException with the message shown, so whatever requested the UserRecord cannot be
    // built.
    return Preconditions.checkNotNull(
        module.user(apiProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserRecord> create(SectionModule module, Provider<DbImpl> apiProvider) {  
    return new SectionModule_UserFactory(module, apiProvider);
  }
}
