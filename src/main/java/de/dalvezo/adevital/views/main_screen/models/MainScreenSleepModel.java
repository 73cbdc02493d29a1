/*
 * Adapts a SleepSessionModel into a main-screen row. The public constructor copies an existing
 * session's timestamps and sleep durations into this object. The private constructor, reached
 * through loading() and empty(), sets only the two flags and leaves the session values to the
 * superclass defaults.
 */
package de.dalvezo.adevital.views.main_screen.models;

import de.dalvezo.adevital.views.sections.sleep.SleepSessionModel;

public class MainScreenSleepModel extends SleepSessionModel implements MainScreenViewModel {
    public final boolean showNoDataHint;
    public final boolean isLoading;

    public MainScreenSleepModel(SleepSessionModel sleepSessionModel, boolean showNoDataHint) {
        // Copies the session fields rather than keeping a reference to the passed session.
        super(sleepSessionModel.timestamp, sleepSessionModel.timestampWokeUp,
                sleepSessionModel.totalSleepMs, sleepSessionModel.deepSleepMs,
                sleepSessionModel.shallowSleepMs);
        this.showNoDataHint = showNoDataHint;
        this.isLoading = false;
    }

    /**
     * This constructor relies on SleepSessionModel having a no-argument constructor, and it sets
     * no session data.
     */
    private MainScreenSleepModel(boolean isLoading, boolean showNoDataHint) {
        this.isLoading = isLoading;
        this.showNoDataHint = showNoDataHint;
    }

    @Override
    public boolean isEmpty() {
        // Returns the isEmpty field inherited from SleepSessionModel; nothing in this class
        // assigns it, so its value comes from the superclass.
        return isEmpty;
    }

    @Override
    public Type type() {
        return Type.SLEEP_SECTION;
    }

    public static MainScreenSleepModel loading() {
        return new MainScreenSleepModel(true, false);
    }

    /**
     * Not loading; showNoDataHint decides whether the row should show a no-data hint.
     */
    public static MainScreenSleepModel empty(boolean showNoDataHint) {
        return new MainScreenSleepModel(false, showNoDataHint);
    }
}
