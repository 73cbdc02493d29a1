/*
 * Wraps a blocking database read in an Observable for the blood-pressure tile of the main screen.
 * Each subscription checks whether that section is active and, if it is, emits one model built
 * from the latest stored reading before completing. When the section is inactive, the stream
 * completes without emitting anything.
 */
package de.dalvezo.adevital.views.main_screen.regular_state.interactors;

import de.dalvezo.adevital.dao.BpmRecord;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.views.main_screen.models.MainScreenBpmModel;
import de.dalvezo.adevital.views.main_screen.regular_state.presenters.MainItemInteractor;
import de.dalvezo.adevital.views.main_screen.viewholders.AssociatedScreen;

import rx.Observable;
import rx.Subscriber;

public class MainItemBpmInteractor implements MainItemInteractor {
    private final DbImpl db;

    public MainItemBpmInteractor(DbImpl db) {
        this.db = db;
    }

    @Override public Observable<MainScreenBpmModel> loadData() {
        return Observable.create(new Observable.OnSubscribe<MainScreenBpmModel>() {
            @Override public void call(Subscriber<? super MainScreenBpmModel> subscriber) {
                subscriber.onStart();

                if (db.isSectionActive(AssociatedScreen.BLOOD_PRESSURE_SECTION)) {
                    BpmRecord lastBpmRecord = db.bpm().getLastBpmRecord();

                    // The latest record goes to the model factory without a null check, so
                    // MainScreenBpmModel.from decides how a missing reading is shown.
                    subscriber.onNext(MainScreenBpmModel.from(lastBpmRecord));
                }

                subscriber.onCompleted();
            }
        });
    }
}
