/*
 * Presenter that shows or hides the toolbar's reminders counter and sets its number from the
 * device and reminder sources.
 */
package de.dalvezo.adevital.views.main_screen.toolbar;

import de.dalvezo.adevital.base.BasePresenter;
import de.dalvezo.adevital.db.DevicesSource;
import de.dalvezo.adevital.db.NamedRemindersSource;

import javax.inject.Inject;

public class RemindersToolbarPresenter extends BasePresenter<IHabitToolbar> {
    private final NamedRemindersSource namedRemindersSource;
    private final DevicesSource devicesSource;

    @Inject
    public RemindersToolbarPresenter(NamedRemindersSource namedRemindersSource, DevicesSource devicesSource) {
        this.namedRemindersSource = namedRemindersSource;
        this.devicesSource = devicesSource;
    }

    @Override
    public void takeView(IHabitToolbar habitToolbar) {
        super.takeView(habitToolbar);
    }

    /**
     * Needs a view attached through takeView first, as MainScreenToolbar.init does. The icon is
     * shown only when a heart rate tracker is known, and the count covers only non-expired
     * reminders.
     */
    public void update() {
        getView().setRemindersIconVisible(devicesSource.hasUserHeartRateTracker());
        getView().setRemindersCount(namedRemindersSource.getNonExpiredRemindersCount());
    }
}
