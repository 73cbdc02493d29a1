/*
 * Creates NotificationEditorPresenter instances for dependency injection. get() takes one value
 * each from the resources, habit source and preferences providers and calls the presenter's
 * constructor with them in that order. It then runs the members injector on the result and returns
 * it, so each get() constructs a new presenter. The constructor stores the four arguments, and
 * create is a static shortcut to it.
 */
package de.dalvezo.adevital.views.habits.notification_editor;

import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.db.HabitSource;
import de.dalvezo.adevital.db.UserPreferences;

import javax.inject.Provider;

public final class NotificationEditorPresenter_Factory implements Factory<NotificationEditorPresenter> {
  private final MembersInjector<NotificationEditorPresenter> notificationEditorPresenterMembersInjector;
  private final Provider<Resources> resourcesProvider;
  private final Provider<HabitSource> sourceProvider;
  private final Provider<UserPreferences> preferencesProvider;

  public NotificationEditorPresenter_Factory(
      MembersInjector<NotificationEditorPresenter> notificationEditorPresenterMembersInjector, Provider<Resources> resourcesProvider, Provider<HabitSource> sourceProvider, Provider<UserPreferences> preferencesProvider) {  
    // The null checks take effect only when assertions are enabled. Otherwise a null provider
    // fails later, when get() calls it.
    assert notificationEditorPresenterMembersInjector != null;
    this.notificationEditorPresenterMembersInjector = notificationEditorPresenterMembersInjector;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override 
  public NotificationEditorPresenter get() {
    // Constructor arguments are supplied first. Any field or method injection runs afterwards on
    // the finished object.
    return MembersInjectors.injectMembers(notificationEditorPresenterMembersInjector, new NotificationEditorPresenter(resourcesProvider.get(), sourceProvider.get(), preferencesProvider.get()));
  }

  public static Factory<NotificationEditorPresenter> create(MembersInjector<NotificationEditorPresenter> notificationEditorPresenterMembersInjector, Provider<Resources> resourcesProvider, Provider<HabitSource> sourceProvider, Provider<UserPreferences> preferencesProvider) {  
    return new NotificationEditorPresenter_Factory(notificationEditorPresenterMembersInjector, resourcesProvider, sourceProvider, preferencesProvider);
  }
}
