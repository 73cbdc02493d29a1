/*
 * Steps through unverified weight records one by one, asking the view to show the next and
 * finishing the activity when none remain. Each button action re-queries the next unverified
 * record, marks it verified and schedules a wear data transfer, or deletes it, then moves on.
 */
package de.dalvezo.adevital.views.unverified_scale_measurements;

import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.base.BasePresenter;
import de.dalvezo.adevital.dao.ScaleRecord;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.service.WearDataTransferService;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.views.main_screen.models.MainScreenWeightModel;

import javax.inject.Inject;

public class UnverifiedScaleMeasurementsPresenter extends BasePresenter<IUnverifiedScaleMeasurementsView> {

    private final DbImpl db;
    private final BaseActivity activity;
    private final ValueFormatter formatter;

    @Inject
    public UnverifiedScaleMeasurementsPresenter(DbImpl db, BaseActivity activity,
                                                ValueFormatter formatter) {
        this.db = db;
        this.activity = activity;
        this.formatter = formatter;
    }

    @Override
    public void takeView(IUnverifiedScaleMeasurementsView view) {
        super.takeView(view);
        // Because a record is shown right after attaching, the view must be ready for displayNext
        // as soon as takeView is called.
        maybeShowNext();
    }

    private void maybeShowNext() {
        ScaleRecord weightRec = db.weight().nextUnverifiedMeasurement();
        if (weightRec == null) {
            activity.finish();
        } else {
            getView().displayNext(MainScreenWeightModel.from(weightRec, null), formatter);
        }
    }

    public void verifyScaleRecord() {
        // The record acted on is whatever the query returns now, not a stored reference; for
        // example, if the query yields A then B, yes verifies A and shows B, and a following no
        // deletes B and finishes.
        ScaleRecord current = db.weight().nextUnverifiedMeasurement();
        if (current != null) {
            current.setVerifiedByUser(true);
            db.weight().store(current);
            WearDataTransferService.schedule(activity);
        }
        maybeShowNext();
    }

    public void removeScaleRecord() {
        ScaleRecord current = db.weight().nextUnverifiedMeasurement();
        if (current != null) {
            db.weight().deleteRecordWithUUID(current.getGuid());
        }
        maybeShowNext();
    }
}
