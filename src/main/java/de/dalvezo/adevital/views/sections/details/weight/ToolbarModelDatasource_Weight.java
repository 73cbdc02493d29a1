/*
 * Builds the toolbar model for one weight measurement. When subscribed, it looks up the scale
 * records just before and just after the given timestamp, then emits a single model holding a
 * formatted title and the two neighbours' timestamps, and completes. The db and valueFormatter it
 * reads are the ones handed to the superclass constructor.
 */
package de.dalvezo.adevital.views.sections.details.weight;

import de.dalvezo.adevital.dao.ScaleRecord;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.views.sections.details.ToolbarModel;
import de.dalvezo.adevital.views.sections.details.ToolbarModelDatasource;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class ToolbarModelDatasource_Weight extends ToolbarModelDatasource {

    /**
     * ToolbarModelDatasource_Weight_Factory calls this constructor, passing a DbImpl and a
     * ValueFormatter taken from its providers.
     */
    @Inject
    public ToolbarModelDatasource_Weight(DbImpl db, ValueFormatter valueFormatter) {
        super(db, valueFormatter);
    }


    @Override
    public Observable<ToolbarModel> observeToolbarModelFor(final long timestamp) {
        // The lookups run when a subscriber subscribes, not when this method is called, and each
        // new subscription queries the database again.
        return Observable.create(new Observable.OnSubscribe<ToolbarModel>() {
            @Override
            public void call(Subscriber<? super ToolbarModel> subscriber) {
                ScaleRecord next = db.weight().nextMeasurementFrom(timestamp);
                ScaleRecord prev = db.weight().prevMeasurementFrom(timestamp);
                String title = valueFormatter.presentDateTime(timestamp);
                // A missing neighbour becomes a null timestamp in the model. For example, at the
                // latest measurement next is null, so the fourth argument is null.
                subscriber.onNext(new ToolbarModel(
                        timestamp,
                        title,
                        prev == null ? null : prev.getTimestamp(),
                        next == null ? null : next.getTimestamp()));
                subscriber.onCompleted();
            }
        });
    }
}
