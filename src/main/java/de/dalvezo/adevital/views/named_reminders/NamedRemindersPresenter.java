/*
 * Builds the reminder list that the view shows and handles the request to add a reminder. When a
 * view is attached, takeView reads upcoming and expired reminders from the source and turns each
 * into a display model with a formatted timestamp. It groups them under an upcoming header and a
 * history header. maybeAddNewReminder asks the source whether another reminder is allowed, then
 * either navigates to the add screen or makes the view show an error.
 */
package de.dalvezo.adevital.views.named_reminders;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BasePresenter;
import de.dalvezo.adevital.dao.NamedReminderRecord;
import de.dalvezo.adevital.db.NamedRemindersSource;
import de.dalvezo.adevital.views.named_reminders.models.INamedReminderItem;
import de.dalvezo.adevital.views.named_reminders.models.NamedReminderHeaderModel;
import de.dalvezo.adevital.views.named_reminders.models.NamedReminderModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.format.DateTimeFormat;

class NamedRemindersPresenter extends BasePresenter<INamedRemindersView> {
  private final NamedRemindersSource namedRemindersSource;
  private final NamedRemindersNavigator namedRemindersNavigator;

  @Inject
  NamedRemindersPresenter(
      NamedRemindersSource namedRemindersSource,
      NamedRemindersNavigator namedRemindersNavigator) {
    this.namedRemindersSource = namedRemindersSource;
    this.namedRemindersNavigator = namedRemindersNavigator;
  }

  @Override
  public void takeView(INamedRemindersView view) {
    super.takeView(view);
    // The list is rebuilt from the source on every attach, so reattaching picks up changes made in
    // the meantime.
    List<NamedReminderRecord> upcoming = namedRemindersSource.getAllUpcomingReminders();
    List<NamedReminderRecord> expired = namedRemindersSource.getAllExpiredReminders();
    List<INamedReminderItem> items = new ArrayList<>();
    // A header is added only when its section has at least one reminder. An empty section
    // therefore gets no heading, and if both lists are empty the view receives an empty list.
    if (upcoming.size() > 0) {
      items.add(new NamedReminderHeaderModel(R.string.named_reminders_upcoming));
      for (int i = 0; i < upcoming.size(); i++) {
        NamedReminderRecord record = upcoming.get(i);
        // Timestamps are printed with Joda's medium date-time style in the default locale and
        // zone. The fourth argument is false for upcoming rows and true for expired ones. The
        // fifth is true for every row except the last of its section: with 3 upcoming reminders,
        // indices 0 and 1 get true and index 2 gets false.
        items.add(
            new NamedReminderModel(
                record.getId(),
                record.getText(),
                DateTimeFormat.mediumDateTime().print(record.getTimestamp()),
                false,
                i != upcoming.size() - 1));
      }
    }
    // Expired reminders come after all upcoming ones, under their own history header.
    if (expired.size() > 0) {
      items.add(new NamedReminderHeaderModel(R.string.named_reminders_history));
      for (int i = 0; i < expired.size(); i++) {
        NamedReminderRecord record = expired.get(i);
        items.add(
            new NamedReminderModel(
                record.getId(),
                record.getText(),
                DateTimeFormat.mediumDateTime().print(record.getTimestamp()),
                true,
                i != expired.size() - 1));
      }
    }
    getView().displayItems(items);
  }

  public void maybeAddNewReminder() {
    // The source is asked again on each request, so the check reflects the current reminder count.
    if (namedRemindersSource.canAddReminder()) {
      namedRemindersNavigator.navigateToAddNewReminder();
    } else {
      getView().displayRemindersCountExceededError();
    }
  }
}
