package de.dalvezo.adevital.views.named_reminders.models;

/**
 * Interface implemented by items of the named reminder list.
 */
public interface INamedReminderItem {

}
