/*
 * Loads the sleep session for a requested day and turns it into one details model. The model holds
 * the session's span, its deep, shallow and total sleep, and its intervals as view models. The
 * work runs on each subscription. A day with a session emits one model and completes; a day
 * without one completes without emitting.
 */
package de.dalvezo.adevital.views.sections.details.sleep;

import de.dalvezo.adevital.dao.SleepInterval;
import de.dalvezo.adevital.dao.SleepSession;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.views.sections.details.DetailsDatasource;
import de.dalvezo.adevital.views.sections.sleep.SleepIntervalModel;
import de.dalvezo.adevital.views.sections.sleep.SleepSessionModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class DetailsDatasource_Sleep extends DetailsDatasource<DetailsModel_Sleep> {

    public DetailsDatasource_Sleep(DbImpl db) {
        super(db);
    }

    @Override
    public Observable<DetailsModel_Sleep> observeFor(final long timestampDate) {
        return Observable.create(new Observable.OnSubscribe<DetailsModel_Sleep>() {
            @Override
            public void call(Subscriber<? super DetailsModel_Sleep> subscriber) {
                SleepSession sleepSessionAt = db.sleep().getSleepSessionAt(timestampDate);
                if (sleepSessionAt == null) {
                    // This day has no records
                    subscriber.onCompleted();
                } else {
                    List<SleepInterval> intervals = sleepSessionAt.getIntervals();
                    // Intervals are copied in the order the session returns them, one model per
                    // interval carrying start, end and sleep type.
                    List<SleepIntervalModel> intervalModels = new ArrayList<>();
                    for (SleepInterval i : intervals) {
                        intervalModels.add(new SleepIntervalModel(i.getTimestampStart(), i.getTimestampEnd(), i.getSleepType()));
                    }

                    SleepSessionModel m = sleepSessionAt.toSleepSessionModel();
                    // The model's timestamp is the requested date, not the session start. Duration
                    // is wake time minus start: 22:00 to 06:30 gives 30,600,000 ms.
                    DetailsModel_Sleep model = new DetailsModel_Sleep(timestampDate, m.timestampWokeUp - m.timestamp, m.deepSleepMs, m.shallowSleepMs, m.totalSleepMs, intervalModels);
                    subscriber.onNext(model);
                    subscriber.onCompleted();
                }
            }
        });
    }
}
