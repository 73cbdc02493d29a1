/*
 * Emits one WeightSectionModel per stored scale record and then completes. The Observable is cold:
 * each subscription reruns the database query on the subscribing thread.
 */
package de.dalvezo.adevital.views.sections.weight;

import de.dalvezo.adevital.dao.ScaleRecord;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.fit.FitnessDatasource;
import de.dalvezo.adevital.views.AbstractSectionDatasource;
import de.greenrobot.dao.query.LazyList;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class WeightSectionDatasource extends AbstractSectionDatasource<WeightSectionModel> {
    @Inject public WeightSectionDatasource(DbImpl db, FitnessDatasource fitnessDatasource) {
        super(db, fitnessDatasource);
    }

    @Override
    public Observable<WeightSectionModel> observeModels() {
        return Observable.create(new Observable.OnSubscribe<WeightSectionModel>() {
            @Override
            public void call(Subscriber<? super WeightSectionModel> subscriber) {
                // The lazy list must be closed after iteration to release the database cursor it
                // holds.
                LazyList<ScaleRecord> records = db.weight().allWeightRecords();
                for (ScaleRecord record : records) {
                    // Each model computes its BMI once here, from the record's weight and height.
                    final WeightSectionModel model = WeightSectionModel.from(record);
                    subscriber.onNext(model);
                }
                records.close();
                subscriber.onCompleted();
            }
        });
    }
}
