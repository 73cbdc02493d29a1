/*
 * Builds a new GenderPresenter on each get. It takes a DbImpl from the provider and passes it to
 * the constructor, then runs the members injector on the new object before returning it. create is
 * a static shorthand for the constructor.
 */
package de.dalvezo.adevital.widgets.user_info.viewholders;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.db.DbImpl;

import javax.inject.Provider;

public final class GenderPresenter_Factory implements Factory<GenderPresenter> {
  private final MembersInjector<GenderPresenter> genderPresenterMembersInjector;
  private final Provider<DbImpl> dbApiProvider;

  public GenderPresenter_Factory(MembersInjector<GenderPresenter> genderPresenterMembersInjector, Provider<DbImpl> dbApiProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null is stored as it is.
    assert genderPresenterMembersInjector != null;
    this.genderPresenterMembersInjector = genderPresenterMembersInjector;
    assert dbApiProvider != null;
    this.dbApiProvider = dbApiProvider;
  }

  @Override
  public GenderPresenter get() {  
    return MembersInjectors.injectMembers(genderPresenterMembersInjector, new GenderPresenter(dbApiProvider.get()));
  }

  public static Factory<GenderPresenter> create(MembersInjector<GenderPresenter> genderPresenterMembersInjector, Provider<DbImpl> dbApiProvider) {  
    return new GenderPresenter_Factory(genderPresenterMembersInjector, dbApiProvider);
  }
}
