/*
 * Builds the toolbar model for the activity details screen. For a given timestamp it looks up the
 * nearest activity interval before that day and after it, and uses their day starts as previous
 * and next navigation targets. The work runs on subscribe and emits one ToolbarModel, then
 * completes. Each subscriber therefore triggers fresh database queries.
 */
package de.dalvezo.adevital.views.sections.details.activity;

import de.dalvezo.adevital.DateUtils;
import de.dalvezo.adevital.dao.ActivityHourlyInterval;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.views.sections.details.ToolbarModel;
import de.dalvezo.adevital.views.sections.details.ToolbarModelDatasource;

import rx.Observable;
import rx.Subscriber;

public class ToolbarModelDatasource_Activity extends ToolbarModelDatasource {

    public ToolbarModelDatasource_Activity(DbImpl db, ValueFormatter valueFormatter) {
        super(db, valueFormatter);
    }

    @Override
    public Observable<ToolbarModel> observeToolbarModelFor(final long timestamp) {
        return Observable.create(new Observable.OnSubscribe<ToolbarModel>() {
            @Override
            public void call(Subscriber<? super ToolbarModel> subscriber) {
                // The lookups are bounded by the day's start and end rather than the timestamp
                // itself, so neighbours are sought outside the current day.
                long currDate = DateUtils.convertToStartOfTheDay(timestamp);
                long endDate = DateUtils.convertToEndOfTheDay(timestamp);
                // These stay null when no earlier or later interval exists, leaving that
                // navigation target empty in the model.
                Long prevTimestamp = null;
                Long nextTimestamp = null;
                ActivityHourlyInterval previousInterval = db.activity().intervalBefore(currDate);
                if (previousInterval != null) {
                    prevTimestamp = DateUtils.convertToStartOfTheDay(previousInterval.getTimestamp());
                }
                ActivityHourlyInterval nextInterval = db.activity().intervalAfter(endDate);
                if (nextInterval != null) {
                    nextTimestamp = DateUtils.convertToStartOfTheDay(nextInterval.getTimestamp());
                }
                String presentedDate = ToolbarModelDatasource_Activity.this.valueFormatter.presentDate(timestamp);
                // The model carries the original timestamp, not the day start, while the
                // neighbours are normalised to their day starts.
                subscriber.onNext(new ToolbarModel(timestamp, presentedDate, prevTimestamp, nextTimestamp));
                subscriber.onCompleted();
            }
        });
    }
}
