package de.dalvezo.adevital.views.habits.habit_settings;

import de.dalvezo.adevital.base.IView;
import de.dalvezo.adevital.dao.habit.HabitNotification;

import java.util.List;

/**
 * View calls made by TrackableHabitSettingsPresenter. A steps habit shows one switch per progress
 * notification, any other habit a single switch.
 */
public interface ITrackableHabitSettingsView extends IView {

    void displayTitle(String title);

    void displayGoals(List<String> goals, int chosenIndex);

    void displayProgressNotifications(List<String> labels, List<HabitNotification> notifications);

    void displayNotificationEnabled(boolean enabled);

    void close();
}
