/*
 * Looks up a server habit by uuid, builds a title from a type-dependent format and the habit's
 * category, and shows it. accept and decline both act on that stored offer and then close the
 * view. On accept the steps run in order: store the offer through acceptHabit, send an event, call
 * the reminder refresh with the activity, open the new habit's settings, and close the dialog
 * last.
 */
package de.dalvezo.adevital.views.habits.offer;

import android.content.res.Resources;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.base.BasePresenter;
import de.dalvezo.adevital.dao.Habit;
import de.dalvezo.adevital.dao.ServerHabit;
import de.dalvezo.adevital.dao.habit.HabitType;
import de.dalvezo.adevital.db.HabitSource;
import de.dalvezo.adevital.events.Events;
import de.dalvezo.adevital.service.HabitReminderRefresherService;
import de.dalvezo.adevital.views.habits.HabitsNavigator;

import javax.inject.Inject;

/**
 * Shows one offered habit. Accepting stores it as the user's habit, schedules its reminders and
 * opens its settings; declining keeps it out of the next offers.
 */
public class HabitOfferPresenter extends BasePresenter<IHabitOfferView> {
    private final Resources resources;
    private final HabitsNavigator navigator;
    private final HabitSource source;
    private final BaseActivity activity;
    /**
     * Null until present runs, and also when the uuid is unknown. accept and decline dereference
     * it, so they rely on a successful present.
     */
    private ServerHabit offer;

    @Inject
    public HabitOfferPresenter(Resources resources, HabitsNavigator navigator, HabitSource source, BaseActivity activity) {
        this.resources = resources;
        this.navigator = navigator;
        this.source = source;
        this.activity = activity;
    }

    /**
     * An unknown uuid closes the dialog.
     */
    public void present(String uuid) {
        offer = source.getServerHabitWith(uuid);
        if (offer == null) {
            getView().close();
            return;
        }
        // Fitness tips use one format string and every other type uses another. Either is filled
        // with the category title.
        String title = resources.getString(offer.getType() == HabitType.FITNESS_TIP
                ? R.string.habits_offer_fitness_tip_format : R.string.habits_offer_habit_format,
                offer.getCategory().title);
        getView().displayOffer(title, offer.getCategory().icon, offer.getTextShort(), offer.getTextLong());
    }

    public void accept() {
        // The settings screen receives the Habit returned by acceptHabit, not the server offer.
        Habit habit = source.acceptHabit(offer);
        Events.sendUserAcceptedHabit();
        HabitReminderRefresherService.refresh(activity);
        navigator.openSettings(habit);
        getView().close();
    }

    public void decline() {
        source.declineHabit(offer);
        getView().close();
    }
}
