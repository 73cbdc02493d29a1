/*
 * Holds the main-screen daily tracker row: steps, calories, distance and sport figures with a
 * timestamp. The public constructor builds a filled, non-empty model. The private constructor
 * builds one of three placeholders: empty, empty while syncing, or loading.
 */
package de.dalvezo.adevital.views.main_screen.models;

public class MainScreenTrackerModel implements MainScreenViewModel {
    public final int steps;
    public final float calories;
    public final int distance;
    public final long timestamp;
    public final boolean hasSportData;
    public final int sportDistance;
    public final int sportSteps;
    public final boolean isEmpty;
    public final boolean isSyncing;
    public final boolean isLoading;

    public MainScreenTrackerModel(int steps, float calories, int distance, long timestamp,
                                  boolean hasSportData, int sportDistance, int sportSteps) {
        this.steps = steps;
        this.calories = calories;
        this.distance = distance;
        this.timestamp = timestamp;
        this.hasSportData = hasSportData;
        this.sportDistance = sportDistance;
        this.sportSteps = sportSteps;
        // A filled model is never empty, syncing or loading.
        this.isEmpty = false;
        this.isSyncing = false;
        this.isLoading = false;
    }

    /**
     * Every placeholder sets all numbers to -1 and hasSportData to false, and always marks the
     * model empty. Only the loading and syncing flags differ between empty(), emptySyncing() and
     * loading().
     */
    private MainScreenTrackerModel(boolean isLoading, boolean isSyncing) {
        this.hasSportData = false;
        this.sportDistance = this.sportSteps = this.steps = -1;
        this.calories = -1;
        this.distance = -1;
        this.timestamp = -1;
        this.isLoading = isLoading;
        this.isSyncing = isSyncing;
        this.isEmpty = true;
    }

    public static MainScreenTrackerModel empty() {
        return new MainScreenTrackerModel(false, false);
    }

    /**
     * Empty with isSyncing set, so the row can tell a sync in progress apart from plain missing
     * data.
     */
    public static MainScreenTrackerModel emptySyncing() {
        return new MainScreenTrackerModel(false, true);
    }

    @Override
    public Type type() {
        return Type.TRACKER_SECTION;
    }

    @Override
    public long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public boolean isEmpty() {
        return isEmpty;
    }

    /**
     * Sets isLoading with isSyncing false; isEmpty is also true here.
     */
    public static MainScreenTrackerModel loading() {
        return new MainScreenTrackerModel(true, false);
    }
}
