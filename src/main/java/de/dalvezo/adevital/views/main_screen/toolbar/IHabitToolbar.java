/*
 * View contract that the habit toolbar presenter drives: the habit list plus reminder count and
 * icon visibility.
 */
package de.dalvezo.adevital.views.main_screen.toolbar;

import de.dalvezo.adevital.base.IView;

import java.util.List;

interface IHabitToolbar extends IView {
    void displayHabits(List<HabitVM> habits);

    void setRemindersCount(int remindersCount);

    void setRemindersIconVisible(boolean visible);
}
