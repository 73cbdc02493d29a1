/*
 * Builds the toolbar model for a heart-rate day: the formatted date title plus the start-of-day
 * timestamps of the nearest earlier and later days that have heart-rate records. The work runs
 * again on each subscription. It queries the inherited database twice, then emits one model and
 * completes.
 */
package de.dalvezo.adevital.views.sections.details.heart_rate;

import de.dalvezo.adevital.DateUtils;
import de.dalvezo.adevital.dao.HeartRateRecord;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.views.sections.details.ToolbarModel;
import de.dalvezo.adevital.views.sections.details.ToolbarModelDatasource;

import rx.Observable;
import rx.Subscriber;

public class ToolbarModelDatasource_HeartRate extends ToolbarModelDatasource {

    public ToolbarModelDatasource_HeartRate(DbImpl db, ValueFormatter valueFormatter) {
        super(db, valueFormatter);
    }

    @Override
    public Observable<ToolbarModel> observeToolbarModelFor(final long timestamp) {
        return Observable.create(new Observable.OnSubscribe<ToolbarModel>() {
            @Override
            public void call(Subscriber<? super ToolbarModel> subscriber) {
                // Obtain timestamps of the previous and next days that HeartRate records has
                long begin = DateUtils.convertToStartOfTheDay(timestamp);
                long end = DateUtils.convertToEndOfTheDay(timestamp);
                // Both stay null when no record exists on that side of the day.
                Long prevTs = null;
                Long nextTs = null;

                HeartRateRecord prevRecord = db.heartRate().recordBefore(begin);
                // Normalized to the start of that day, so the toolbar can move to the whole day
                // rather than to the record's exact time.
                if (prevRecord != null) prevTs = DateUtils.convertToStartOfTheDay(prevRecord.getTimestamp());

                HeartRateRecord nextRecord = db.heartRate().recordAfter(end);
                if (nextRecord != null) nextTs = DateUtils.convertToStartOfTheDay(nextRecord.getTimestamp());

                String title = valueFormatter.presentDate(timestamp);

                // The title and the model both use the timestamp as passed in, not the computed
                // begin of day.
                subscriber.onNext(new ToolbarModel(timestamp, title, prevTs, nextTs));
                subscriber.onCompleted();
            }
        });
    }
}
