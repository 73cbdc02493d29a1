/*
 * The reminders screen accepts a title, the reminder rows with one time text per reminder, and a
 * request to close.
 */
package de.dalvezo.adevital.views.habits.fitness_tip_settings;

import de.dalvezo.adevital.base.IView;
import de.dalvezo.adevital.dao.habit.Reminder;

import java.util.List;

/**
 * View calls made by FitnessTipSettingsPresenter.
 */
public interface IFitnessTipSettingsView extends IView {

    void displayTitle(String title);

    void displayReminders(List<String> times, List<Reminder> reminders);

    void close();
}
