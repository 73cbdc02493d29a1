/*
 * Supplies ActionsStateAdapter instances for dependency injection. Each get() call builds a new
 * adapter with its no-argument constructor and then passes it through the members injector given
 * at construction.
 */
package de.dalvezo.adevital.views.main_screen.actions_state;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ActionsStateAdapter_Factory implements Factory<ActionsStateAdapter> {
  private final MembersInjector<ActionsStateAdapter> actionsStateAdapterMembersInjector;

  public ActionsStateAdapter_Factory(
      MembersInjector<ActionsStateAdapter> actionsStateAdapterMembersInjector) {
    // This rejects a null injector only when assertions are enabled.
    assert actionsStateAdapterMembersInjector != null;
    this.actionsStateAdapterMembersInjector = actionsStateAdapterMembersInjector;
  }

  @Override
  public ActionsStateAdapter get() {
    return MembersInjectors.injectMembers(
        actionsStateAdapterMembersInjector, new ActionsStateAdapter());
  }

  public static Factory<ActionsStateAdapter> create(
      MembersInjector<ActionsStateAdapter> actionsStateAdapterMembersInjector) {
    return new ActionsStateAdapter_Factory(actionsStateAdapterMembersInjector);
  }
}
