/*
 * Creates a new NamedRemindersNavigator on each get call, passing it the activity the provider
 * returns at that moment; create is a static shortcut to the constructor.
 */
package de.dalvezo.adevital.views.named_reminders;

import dagger.internal.Factory;

import de.dalvezo.adevital.base.BaseActivity;

import javax.inject.Provider;

public final class NamedRemindersNavigator_Factory implements Factory<NamedRemindersNavigator> {
  private final Provider<BaseActivity> activityProvider;

  public NamedRemindersNavigator_Factory(Provider<BaseActivity> activityProvider) {
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public NamedRemindersNavigator get() {
    // Nothing is cached here, so every get call yields a fresh navigator.
    return new NamedRemindersNavigator(activityProvider.get());
  }

  public static Factory<NamedRemindersNavigator> create(Provider<BaseActivity> activityProvider) {
    return new NamedRemindersNavigator_Factory(activityProvider);
  }
}
