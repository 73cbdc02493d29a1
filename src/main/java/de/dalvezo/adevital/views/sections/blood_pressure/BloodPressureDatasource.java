/*
 * Feeds blood pressure readings to the section as an Observable. It emits each stored record once,
 * turning it into a BloodPressureSectionItemModel through one shared mapping function.
 */
package de.dalvezo.adevital.views.sections.blood_pressure;

import de.dalvezo.adevital.dao.BpmRecord;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.fit.FitnessDatasource;
import de.dalvezo.adevital.views.AbstractSectionDatasource;

import rx.Observable;
import rx.functions.Func1;

public class BloodPressureDatasource extends
        AbstractSectionDatasource<BloodPressureSectionItemModel> {

    private final Func1<BpmRecord, BloodPressureSectionItemModel> mapFunc =
            new Func1<BpmRecord, BloodPressureSectionItemModel>() {
        @Override
        public BloodPressureSectionItemModel call(BpmRecord bpmRecord) {
            // The unit preference is read on every mapped record, so a change takes effect the
            // next time observeModels is subscribed.
            return BloodPressureSectionItemModel.from(bpmRecord, db.getPreferences().getBloodPressureUnit());
        }
    };

    public BloodPressureDatasource(DbImpl db, FitnessDatasource fitnessDatasource) {
        super(db, fitnessDatasource);
    }

    @Override
    public Observable<BloodPressureSectionItemModel> observeModels() {
        // Observable.from emits the stored records in their given order and then completes; with
        // no records it completes at once.
        return Observable.from(db.bpm().allBpmModels()).map(mapFunc);
    }
}
