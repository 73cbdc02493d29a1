/*
 * Feeds the heart-rate section by emitting the database's aggregated daily heart-rate records one
 * by one.
 */
package de.dalvezo.adevital.views.sections.heart_rate;

import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.fit.FitnessDatasource;
import de.dalvezo.adevital.views.AbstractSectionDatasource;

import rx.Observable;

public class HeartRateDatasource extends AbstractSectionDatasource<HeartRateSectionItemModel> {

    public HeartRateDatasource(DbImpl db, FitnessDatasource fitnessDatasource) {
        super(db, fitnessDatasource);
    }

    @Override
    public Observable<HeartRateSectionItemModel> observeModels() {
        // Observable.from emits each element of the returned collection and then completes; an
        // empty result completes without emitting any items.
        return Observable.from(db.heartRate().aggregatedDailyRecords());
    }
}
