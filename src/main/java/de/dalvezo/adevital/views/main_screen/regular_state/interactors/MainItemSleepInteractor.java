/*
 * Feeds the sleep tile of the main screen with a one-shot Observable. While the sleep section is
 * active it always emits exactly one model: the last aggregated session, or an empty model when
 * none exists. It then completes. The model also carries a flag that is derived from whether the
 * user owns a heart-rate tracker.
 */
package de.dalvezo.adevital.views.main_screen.regular_state.interactors;

import de.dalvezo.adevital.dao.SleepSession;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.views.main_screen.models.MainScreenSleepModel;
import de.dalvezo.adevital.views.main_screen.regular_state.presenters.MainItemInteractor;
import de.dalvezo.adevital.views.main_screen.viewholders.AssociatedScreen;

import rx.Observable;
import rx.Subscriber;

public class MainItemSleepInteractor implements MainItemInteractor {
    private final DbImpl db;

    public MainItemSleepInteractor(DbImpl db) {
        this.db = db;
    }

    @Override public Observable<MainScreenSleepModel> loadData() {
        return Observable.create(new Observable.OnSubscribe<MainScreenSleepModel>() {
            @Override public void call(Subscriber<? super MainScreenSleepModel> subscriber) {
                subscriber.onStart();
                if (db.isSectionActive(AssociatedScreen.SLEEP_SECTION)) {
                    SleepSession sleepSession = db.sleep().getLastAggregatedSleepSession();
                    // The flag is true exactly when no user heart-rate tracker is registered, and
                    // it is computed before the null check so that both branches carry it.
                    boolean recordedByProbe = !db.devices().hasUserHeartRateTracker();
                    if (sleepSession != null) {
                        subscriber.onNext(new MainScreenSleepModel(sleepSession.toSleepSessionModel(), recordedByProbe));
                    } else {
                        // A missing session still produces an item, unlike an inactive section, so
                        // the tile can render its empty state together with the recording-source
                        // flag.
                        subscriber.onNext(MainScreenSleepModel.empty(recordedByProbe));
                    }
                }

                subscriber.onCompleted();
            }
        });
    }
}
