/*
 * Supplies NamedRemindersAdapter instances. Each get call builds a new adapter from the navigator
 * its provider returns at that moment, then passes the adapter through the members injector before
 * returning it.
 */
package de.dalvezo.adevital.views.named_reminders;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NamedRemindersAdapter_Factory implements Factory<NamedRemindersAdapter> {
  private final MembersInjector<NamedRemindersAdapter> namedRemindersAdapterMembersInjector;

  private final Provider<NamedRemindersNavigator> navigatorProvider;

  /**
   * The asserts check both arguments only when assertions are enabled; otherwise a null argument
   * is stored and fails on the first get.
   */
  public NamedRemindersAdapter_Factory(
      MembersInjector<NamedRemindersAdapter> namedRemindersAdapterMembersInjector,
      Provider<NamedRemindersNavigator> navigatorProvider) {
    assert namedRemindersAdapterMembersInjector != null;
    this.namedRemindersAdapterMembersInjector = namedRemindersAdapterMembersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * The adapter is constructed with its navigator first, then member injection runs on the
   * finished object, and that injected instance is returned.
   */
  @Override
  public NamedRemindersAdapter get() {
    return MembersInjectors.injectMembers(
        namedRemindersAdapterMembersInjector, new NamedRemindersAdapter(navigatorProvider.get()));
  }

  public static Factory<NamedRemindersAdapter> create(
      MembersInjector<NamedRemindersAdapter> namedRemindersAdapterMembersInjector,
      Provider<NamedRemindersNavigator> navigatorProvider) {
    return new NamedRemindersAdapter_Factory(namedRemindersAdapterMembersInjector, navigatorProvider);
  }
}
