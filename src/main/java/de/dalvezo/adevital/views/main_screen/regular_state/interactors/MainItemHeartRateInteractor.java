/*
 * Supplies the heart-rate tile of the main screen with a one-shot Observable. Each subscription
 * reads three values from the database: the latest reading and the day's minimum and maximum. It
 * emits them as a single model, but only while the heart-rate section is active, and then
 * completes.
 */
package de.dalvezo.adevital.views.main_screen.regular_state.interactors;

import de.dalvezo.adevital.dao.HeartRateRecord;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.views.main_screen.models.MainScreenHeartRateModel;
import de.dalvezo.adevital.views.main_screen.regular_state.presenters.MainItemInteractor;
import de.dalvezo.adevital.views.main_screen.viewholders.AssociatedScreen;

import rx.Observable;
import rx.Subscriber;

public class MainItemHeartRateInteractor implements MainItemInteractor {
    private final DbImpl db;

    public MainItemHeartRateInteractor(DbImpl db) {
        this.db = db;
    }


    @Override public Observable<MainScreenHeartRateModel> loadData() {
        return Observable.create(new Observable.OnSubscribe<MainScreenHeartRateModel>() {
            @Override public void call(Subscriber<? super MainScreenHeartRateModel> subscriber) {
                subscriber.onStart();

                if (db.isSectionActive(AssociatedScreen.HEART_RATE_SECTION)) {
                    HeartRateRecord record = db.heartRate().getLastHeartRateRecord();
                    // Runs three separate queries, so the three records can come from slightly
                    // different database states if a write lands in between.
                    HeartRateRecord minPerDay = db.heartRate().getMinHeartRateRecordPerDay();
                    HeartRateRecord maxPerDay = db.heartRate().getMaxHeartRateRecordPerDay();
                    // The factory takes the maximum before the minimum, the reverse of the order
                    // they are fetched in; swapping these arguments would silently invert the
                    // day's range.
                    subscriber.onNext(MainScreenHeartRateModel.from(record, maxPerDay, minPerDay));
                }

                subscriber.onCompleted();
            }
        });
    }
}
