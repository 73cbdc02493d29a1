/*
 * Produces the weight tile of the main screen: the latest scale record plus its change against the
 * last record of the preceding calendar week. Each subscription emits one model while the weight
 * section is active and then completes. An empty model is emitted when no scale record exists.
 */
package de.dalvezo.adevital.views.main_screen.regular_state.interactors;

import de.dalvezo.adevital.DateUtils;
import de.dalvezo.adevital.dao.ScaleRecord;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.views.main_screen.models.MainScreenWeightModel;
import de.dalvezo.adevital.views.main_screen.regular_state.presenters.MainItemInteractor;
import de.dalvezo.adevital.views.main_screen.viewholders.AssociatedScreen;

import rx.Observable;
import rx.Subscriber;

public class MainItemWeightInteractor implements MainItemInteractor {
    private final DbImpl db;

    public MainItemWeightInteractor(DbImpl db) {
        this.db = db;
    }

    @Override public Observable<MainScreenWeightModel> loadData() {
        return Observable.create(new Observable.OnSubscribe<MainScreenWeightModel>() {
            @Override public void call(Subscriber<? super MainScreenWeightModel> subscriber) {
                subscriber.onStart();

                if (db.isSectionActive(AssociatedScreen.WEIGHT_SECTION)) {
                    ScaleRecord record = db.weight().getLastScaleRecord();
                    MainScreenWeightModel viewModel;

                    if (record != null) {
                        long timestamp = record.getTimestamp();
                        // Despite the variable names, both bounds come from the previous-week
                        // helpers, so the comparison range is the week before the one that holds
                        // the latest record, not its own week.
                        long thisWeekStart = DateUtils.getStartOfThePreviousWeekTimestampFor(timestamp);
                        long thisWeekEnd = DateUtils.getEndOfThePreviousWeekTimestampFor(timestamp);

                        ScaleRecord previousRecord = db.weight().getLastScaleRecordInRange(thisWeekStart, thisWeekEnd);
                        // Stays null when the previous week has no record, which lets the model
                        // tell "no comparison" apart from a change of zero.
                        Float weightProgress = null;

                        if (previousRecord != null) {
                            // The difference is latest minus previous: for example, 72.5 now
                            // against 73.0 last week gives a progress of -0.5, meaning a loss.
                            weightProgress = record.getWeight() - previousRecord.getWeight();
                        }

                        viewModel = MainScreenWeightModel.from(record, weightProgress);
                    } else {
                        viewModel = MainScreenWeightModel.empty();
                    }

                    subscriber.onNext(viewModel);
                }

                subscriber.onCompleted();
            }
        });
    }
}
