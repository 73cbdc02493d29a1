/*
 * Builds the activity-tracker tile of the main screen from database counters and the latest
 * aggregated activity interval. The last sync time comes from the activity store combined with
 * devices, tracker and fitness preferences. Each subscription emits exactly one model, either
 * full, empty or empty-while-syncing, and then completes. Unlike the other tiles, this one has no
 * section-active check, so it always emits.
 */
package de.dalvezo.adevital.views.main_screen.regular_state.interactors;

import de.dalvezo.adevital.dao.ActivityHourlyInterval;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.fit.FitnessCacheUpdaterService;
import de.dalvezo.adevital.fit.FitnessPreferences;
import de.dalvezo.adevital.views.main_screen.models.MainScreenTrackerModel;
import de.dalvezo.adevital.views.main_screen.regular_state.presenters.MainItemInteractor;

import rx.Observable;
import rx.Subscriber;

public class MainItemTrackerInteractor implements MainItemInteractor {
    private final DbImpl db;
    private final FitnessPreferences fitnessPreferences;

    public MainItemTrackerInteractor(DbImpl db, FitnessPreferences fitnessPreferences) {
        this.db = db;
        this.fitnessPreferences = fitnessPreferences;
    }

    @Override public Observable<MainScreenTrackerModel> loadData() {
        return Observable.create(new Observable.OnSubscribe<MainScreenTrackerModel>() {
            @Override public void call(Subscriber<? super MainScreenTrackerModel> subscriber) {
                subscriber.onStart();

                // All values are queried up front on every subscription, even when the chosen
                // branch will only emit an empty model.
                boolean userHasTracker = db.devices().hasAnyTracker();
                boolean hasAnySessions = db.activity().countAnyActivitySessions() > 0;
                boolean hasSportData = db.activity().lastPeekSpotRecordsCount() > 0;
                int sportDistance = db.activity().lastPeekSportDistance();
                int sportSteps = db.activity().lastPeekSportSteps();

                ActivityHourlyInterval aggregatedDay = db.activity().lastPeekActivity();
                // The cap below keeps the displayed sync time close to the data. For example, with
                // an interval timestamp of 1,000,000 and a sync timestamp of 5,000,000, the value
                // becomes 4,600,000. With a sync timestamp of 3,000,000, it stays unchanged.
                long lastSectionSyncTimestamp = db.activity()
                        .getLastSectionSyncTimestamp(db.devices(), db.tracker(), fitnessPreferences);

                // cap the last sync time at one hour after the aggregated interval's timestamp
                if ((aggregatedDay.getTimestamp() + 3600000L) < lastSectionSyncTimestamp)
                    lastSectionSyncTimestamp = aggregatedDay.getTimestamp() + 3600000L;

                // With a registered tracker, an absence of sessions always gives a plain empty
                // model, never the syncing variant.
                if (userHasTracker) {
                    if (hasAnySessions) {
                        subscriber.onNext(new MainScreenTrackerModel(aggregatedDay.getSteps(),
                                aggregatedDay.getCalories(),
                                aggregatedDay.getDistance(),
                                lastSectionSyncTimestamp,
                                hasSportData, sportDistance, sportSteps));
                    } else {
                        subscriber.onNext(MainScreenTrackerModel.empty());
                    }
                } else {
                    if (!hasAnySessions) {
                        // Without a tracker, data comes through the fitness cache updater. The
                        // syncing placeholder appears only during its first caching run, while a
                        // later update with no sessions shows the plain empty state.
                        if (FitnessCacheUpdaterService.isUpdating() &&
                                FitnessCacheUpdaterService.isFirstTimeCaching()) {
                            subscriber.onNext(MainScreenTrackerModel.emptySyncing());
                        } else {
                            subscriber.onNext(MainScreenTrackerModel.empty());
                        }
                    } else {
                        // Builds the same full model as the tracker branch, so when sessions
                        // exist, whether a tracker is owned does not affect what is shown.
                        subscriber.onNext(new MainScreenTrackerModel(aggregatedDay.getSteps(),
                                aggregatedDay.getCalories(),
                                aggregatedDay.getDistance(), lastSectionSyncTimestamp,
                                hasSportData, sportDistance, sportSteps));
                    }
                }

                subscriber.onCompleted();
            }
        });
    }
}
