/*
 * Supplies NamedRemindersPresenter instances. Each get call fetches a reminders source and a
 * navigator from their providers, constructs a presenter from them, and runs the members injector
 * on it. Nothing is cached here, so each get call builds a separate presenter.
 */
package de.dalvezo.adevital.views.named_reminders;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.db.NamedRemindersSource;

import javax.inject.Provider;

public final class NamedRemindersPresenter_Factory implements Factory<NamedRemindersPresenter> {
  private final MembersInjector<NamedRemindersPresenter> namedRemindersPresenterMembersInjector;

  private final Provider<NamedRemindersSource> namedRemindersSourceProvider;

  private final Provider<NamedRemindersNavigator> namedRemindersNavigatorProvider;

  /**
   * Each assert guards one argument and runs only when assertions are enabled; otherwise a null
   * provider is stored and surfaces on the first get call.
   */
  public NamedRemindersPresenter_Factory(
      MembersInjector<NamedRemindersPresenter> namedRemindersPresenterMembersInjector,
      Provider<NamedRemindersSource> namedRemindersSourceProvider,
      Provider<NamedRemindersNavigator> namedRemindersNavigatorProvider) {
    assert namedRemindersPresenterMembersInjector != null;
    this.namedRemindersPresenterMembersInjector = namedRemindersPresenterMembersInjector;
    assert namedRemindersSourceProvider != null;
    this.namedRemindersSourceProvider = namedRemindersSourceProvider;
    assert namedRemindersNavigatorProvider != null;
    this.namedRemindersNavigatorProvider = namedRemindersNavigatorProvider;
  }

  @Override
  public NamedRemindersPresenter get() {
    // Both constructor arguments are fetched before the presenter exists. Member injection runs
    // afterwards on the built object, and that object is what the caller receives.
    return MembersInjectors.injectMembers(
        namedRemindersPresenterMembersInjector,
        new NamedRemindersPresenter(
            namedRemindersSourceProvider.get(), namedRemindersNavigatorProvider.get()));
  }

  /**
   * Static shortcut to the constructor, taking the arguments in the same order.
   */
  public static Factory<NamedRemindersPresenter> create(
      MembersInjector<NamedRemindersPresenter> namedRemindersPresenterMembersInjector,
      Provider<NamedRemindersSource> namedRemindersSourceProvider,
      Provider<NamedRemindersNavigator> namedRemindersNavigatorProvider) {
    return new NamedRemindersPresenter_Factory(
        namedRemindersPresenterMembersInjector,
        namedRemindersSourceProvider,
        namedRemindersNavigatorProvider);
  }
}
