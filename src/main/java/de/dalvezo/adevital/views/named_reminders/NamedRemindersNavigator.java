/*
 * Opens the edit-reminder screen from the activity it holds, either to add a new reminder or to
 * edit the reminder with a given id. The class is marked PerActivity.
 */
package de.dalvezo.adevital.views.named_reminders;

import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.di.qualifiers.PerActivity;
import de.dalvezo.adevital.views.edit_named_reminder.EditNamedReminderActivity;

import javax.inject.Inject;

@PerActivity
class NamedRemindersNavigator {
  private final BaseActivity activity;

  @Inject
  NamedRemindersNavigator(BaseActivity activity) {
    this.activity = activity;
  }

  void navigateToAddNewReminder() {
    EditNamedReminderActivity.startAddingNewReminder(activity);
  }

  void navigateToEditReminder(long id) {
    EditNamedReminderActivity.startEditFor(activity, id);
  }
}
