/*
 * Presenter for the habit toolbar. update loads the currently accepted habits, turns each into a
 * view model with its uuid, category icon and progress at the current time, and pushes the list to
 * the view. Event-bus handlers for habit accepted and habit broken events call update again.
 * update relies on getView() returning an attached view.
 */
package de.dalvezo.adevital.views.main_screen.toolbar;

import de.dalvezo.adevital.base.BasePresenter;
import de.dalvezo.adevital.dao.Habit;
import de.dalvezo.adevital.db.HabitSource;
import de.dalvezo.adevital.events.HabitAcceptedEvent;
import de.dalvezo.adevital.events.HabitBrokenEvent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class HabitToolbarPresenter extends BasePresenter<IHabitToolbar> {
    final HabitSource habitSource;

    @Inject
    public HabitToolbarPresenter(HabitSource habitSource) {
        this.habitSource = habitSource;
    }

    public void update() {
        List<Habit> habits = habitSource.getCurrentAcceptedHabits();

        List<HabitVM> habitVMs = new ArrayList<>();
        for (Habit h : habits) {
            // The clock is read once per habit, so progress values within one update can be
            // computed against slightly different times.
            habitVMs.add(new HabitVM(h.getGuid(), h.getCategory().icon, habitSource.calculateProgress(h, System.currentTimeMillis())));
        }
        getView().displayHabits(habitVMs);
    }

    @Subscribe
    public void onHabitAccepted(HabitAcceptedEvent event) {
        update();
    }

    @Subscribe
    public void onHabitBroken(HabitBrokenEvent event) {
        update();
    }

}
