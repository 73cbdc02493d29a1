/*
 * Factory that builds a RemindersToolbarPresenter from the current named-reminders and devices
 * sources and then runs the members injector on it. Every get call constructs a new presenter, and
 * this class keeps no instance of its own.
 */
package de.dalvezo.adevital.views.main_screen.toolbar;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.db.DevicesSource;
import de.dalvezo.adevital.db.NamedRemindersSource;

import javax.inject.Provider;

public final class RemindersToolbarPresenter_Factory implements Factory<RemindersToolbarPresenter> {
  private final MembersInjector<RemindersToolbarPresenter> remindersToolbarPresenterMembersInjector;
  private final Provider<NamedRemindersSource> namedRemindersSourceProvider;
  private final Provider<DevicesSource> devicesSourceProvider;

  public RemindersToolbarPresenter_Factory(
      MembersInjector<RemindersToolbarPresenter> remindersToolbarPresenterMembersInjector,
      Provider<NamedRemindersSource> namedRemindersSourceProvider,
      Provider<DevicesSource> devicesSourceProvider) {  
    // These asserts guard the arguments only when assertions are enabled at runtime; with them
    // off, a null provider fails on the first get.
    assert remindersToolbarPresenterMembersInjector != null;
    this.remindersToolbarPresenterMembersInjector = remindersToolbarPresenterMembersInjector;
    assert namedRemindersSourceProvider != null;
    this.namedRemindersSourceProvider = namedRemindersSourceProvider;
    assert devicesSourceProvider != null;
    this.devicesSourceProvider = devicesSourceProvider;
  }

  @Override
  public RemindersToolbarPresenter get() {  
    // Both constructor arguments are fetched first. Member injection then runs on the new object,
    // and that same object is returned.
    return MembersInjectors.injectMembers(remindersToolbarPresenterMembersInjector, new RemindersToolbarPresenter(namedRemindersSourceProvider.get(), devicesSourceProvider.get()));
  }

  public static Factory<RemindersToolbarPresenter> create(
      MembersInjector<RemindersToolbarPresenter> remindersToolbarPresenterMembersInjector,
      Provider<NamedRemindersSource> namedRemindersSourceProvider,
      Provider<DevicesSource> devicesSourceProvider) {  
    return new RemindersToolbarPresenter_Factory(remindersToolbarPresenterMembersInjector, namedRemindersSourceProvider, devicesSourceProvider);
  }
}
