/*
 * Builds an EditNamedReminderNavigator from the provided BaseActivity. Every get makes a new
 * navigator and fetches the activity from the provider at that moment. The constructor's assert
 * rejects a null provider only when assertions are enabled.
 */
package de.dalvezo.adevital.views.edit_named_reminder;

import dagger.internal.Factory;

import de.dalvezo.adevital.base.BaseActivity;

import javax.inject.Provider;

public final class EditNamedReminderNavigator_Factory implements Factory<EditNamedReminderNavigator> {
  private final Provider<BaseActivity> activityProvider;

  public EditNamedReminderNavigator_Factory(Provider<BaseActivity> activityProvider) {  
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public EditNamedReminderNavigator get() {  
    return new EditNamedReminderNavigator(activityProvider.get());
  }

  public static Factory<EditNamedReminderNavigator> create(Provider<BaseActivity> activityProvider) {  
    return new EditNamedReminderNavigator_Factory(activityProvider);
  }
}
