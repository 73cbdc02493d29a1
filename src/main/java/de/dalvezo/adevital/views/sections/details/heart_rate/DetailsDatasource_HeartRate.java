/*
 * Emits the heart-rate models of one day as an RxJava stream. On each subscription it reads the
 * records between the day bounds derived from the given timestamp, runs them through
 * HeartRateDayAnalyzer to form sessions and flag extremes, then emits the models in the analyzer's
 * order and completes.
 */
package de.dalvezo.adevital.views.sections.details.heart_rate;

import de.dalvezo.adevital.DateUtils;
import de.dalvezo.adevital.dao.HeartRateRecord;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.views.sections.details.DetailsDatasource;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class DetailsDatasource_HeartRate extends DetailsDatasource<HeartRateModel> {

    private final HeartRateDayAnalyzer analyzer;

    @Inject
    public DetailsDatasource_HeartRate(DbImpl db, HeartRateDayAnalyzer analyzer) {
        super(db);
        this.analyzer = analyzer;
    }

    @Override
    public Observable<HeartRateModel> observeFor(final long timestampDate) {
        // Observable.create defers the query until subscription and repeats it for every
        // subscriber, on whichever thread subscribes.
        return Observable.create(new Observable.OnSubscribe<HeartRateModel>() {
            @Override
            public void call(Subscriber<? super HeartRateModel> subscriber) {
                long start = DateUtils.convertToStartOfTheDay(timestampDate);
                long end = DateUtils.convertToEndOfTheDay(timestampDate);

                List<HeartRateRecord> records = db.heartRate().recordsBetween(start, end);
                // The analyzer receives records in the order the query returns them, which decides
                // how sessions are split.
                List<HeartRateModel> models = analyzer.analyze(timestampDate, records);
                for (HeartRateModel m : models) {
                    subscriber.onNext(m);
                }
                // Completion follows the last model, so a day without records completes without
                // emitting anything.
                subscriber.onCompleted();
            }
        });
    }
}
