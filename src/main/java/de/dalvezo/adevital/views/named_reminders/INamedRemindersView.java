/*
 * Declares the two calls a presenter makes on the reminders screen: show a built item list, or
 * report that the reminder limit is reached.
 */
package de.dalvezo.adevital.views.named_reminders;

import de.dalvezo.adevital.base.IView;
import de.dalvezo.adevital.views.named_reminders.models.INamedReminderItem;

import java.util.List;

interface INamedRemindersView extends IView {
  void displayItems(List<INamedReminderItem> items);

  void displayRemindersCountExceededError();
}
