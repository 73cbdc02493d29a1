/*
 * Dagger factory that creates a new MainAdapter on each get call and passes it through the members
 * injector before returning it.
 */
package de.dalvezo.adevital.main;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MainAdapter_Factory implements Factory<MainAdapter> {
  private final MembersInjector<MainAdapter> mainAdapterMembersInjector;

  public MainAdapter_Factory(MembersInjector<MainAdapter> mainAdapterMembersInjector) {  
    assert mainAdapterMembersInjector != null;
    this.mainAdapterMembersInjector = mainAdapterMembersInjector;
  }

  @Override
  public MainAdapter get() {  
    // MainAdapter has an injectable no-argument constructor, so no providers are needed.
    return MembersInjectors.injectMembers(mainAdapterMembersInjector, new MainAdapter());
  }

  public static Factory<MainAdapter> create(MembersInjector<MainAdapter> mainAdapterMembersInjector) {  
      return new MainAdapter_Factory(mainAdapterMembersInjector);
  }
}
