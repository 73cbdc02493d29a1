/*
 * Builds the toolbar contents for the sleep details screen at a given timestamp. The model holds a
 * title with the time range of the session covering that timestamp, plus the start times of the
 * previous and next finished sessions. Nothing runs until subscription, and the work repeats for
 * each subscriber. Each run queries the database three times, then emits one model and completes,
 * or emits an error.
 */
package de.dalvezo.adevital.views.sections.details.sleep;

import de.dalvezo.adevital.dao.SleepSession;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.views.sections.details.ToolbarModel;
import de.dalvezo.adevital.views.sections.details.ToolbarModelDatasource;

import rx.Observable;
import rx.Subscriber;

public class ToolbarModelDatasource_Sleep extends ToolbarModelDatasource {

    public ToolbarModelDatasource_Sleep(DbImpl db, ValueFormatter valueFormatter) {
        super(db, valueFormatter);
    }

    @Override
    public Observable<ToolbarModel> observeToolbarModelFor(final long timestamp) {
        return Observable.create(new Observable.OnSubscribe<ToolbarModel>() {
            @Override
            public void call(Subscriber<? super ToolbarModel> subscriber) {
                SleepSession next = db.sleep().nextFinishedSleepSessionFrom(timestamp);
                SleepSession prev = db.sleep().prevFinishedSleepSessionFrom(timestamp);
                SleepSession currentSession = db.sleep().getSleepSessionAt(timestamp);

                // Without a session covering the timestamp there is no title, so the stream ends
                // with an error and the neighbour lookups already made are discarded.
                if (currentSession == null) {
                    subscriber.onError(new IllegalStateException("No such session at a given timestamp"));
                } else {
                    String title = valueFormatter.presentSleepSessionTimeRange(currentSession.getTimestampStart(), currentSession.getTimestampEnd());
                    subscriber.onNext(new ToolbarModel(
                            timestamp,
                            title,
                            prev == null ? null : prev.getTimestampStart(),
                            next == null ? null : next.getTimestampStart()
                    ));
                    subscriber.onCompleted();
                }
            }
        });
    }
}
