/*
 * Drives the manual blood pressure screen. It fills the view for a new or stored reading,
 * validates and saves the entered values, deletes the reading and handles the date and time
 * picker. lastDateTime is the state shared across these steps: initView sets it to now for a new
 * entry, onDateTimePicked replaces it, and saveMeasurement writes it into the record. Each path
 * that ends the screen sets a result code on the activity and then finishes it.
 */
package de.dalvezo.adevital.views.manual.bpm;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.base.BasePresenter;
import de.dalvezo.adevital.dao.BpmRecord;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.service.WearDataTransferService;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.widgets.AviDateTimePicker;

import java.util.UUID;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class BpmManualPresenter extends BasePresenter<IBpmManualView> implements AviDateTimePicker.IDateTimePickerListener {

    private final BaseActivity activity;
    private final ValueFormatter formatter;
    private final DbImpl dbApi;
    /**
     * Null while editing until the user picks a time; a null value means the stored record keeps
     * its timestamp.
     */
    private DateTime lastDateTime;

    @Inject
    public BpmManualPresenter(DbImpl dbApi, BaseActivity activity, ValueFormatter formatter) {
        this.activity = activity;
        this.formatter = formatter;
        this.dbApi = dbApi;
    }

    private void maybeInitDateTimePicker() {
        // A picker already in the fragment manager under this tag, such as one restored after the
        // activity was recreated, gets this presenter as its listener again so that its pick still
        // arrives here.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(AviDateTimePicker.TAG);
        if (fragment != null) {
            ((AviDateTimePicker) fragment).setDateTimePickerListener(this);
        }
    }

    @Override
    public void takeView(IBpmManualView view) {
        super.takeView(view);
        maybeInitDateTimePicker();
    }

    public void initView(long timestamp) {
        // -1 marks a new entry, for which only the current time and the unit are shown. Otherwise
        // the record with this timestamp is loaded, and if it no longer exists the screen closes.
        if (timestamp == -1) {
            lastDateTime = DateTime.now();
            getView().displayTimestamp(formatter.presentManualTime(lastDateTime), false);
            getView().displayUnit(formatter.presentPressureUnit());
        } else {
            BpmRecord bpmRecord = dbApi.bpm().getBpmRecordWithTimestamp(timestamp);
            if (bpmRecord == null) {
                getView().quit();
            } else {
                String unit = formatter.presentPressureUnit();
                String systolic = formatter.presentPressure(bpmRecord.getSystolic());
                String diastolic = formatter.presentPressure(bpmRecord.getDiastolic());
                String heartRate = formatter.presentHeartRate(bpmRecord.getHeartRate());
                String time = formatter.presentManualTime(new DateTime(bpmRecord.getTimestamp()));
                getView().displayBpmRecord(systolic, diastolic, unit, heartRate, time);
                // The delete menu is offered only for an existing record.
                getView().displayDeleteMenu();
            }
        }
    }

    public void saveMeasurement(long initialTimeStamp, CharSequence systolic, CharSequence diastolic, CharSequence heartRate) {
        // The checks run in a fixed order and only the first failure is reported: a record deleted
        // in the meantime, then each field empty, then each parsed value zero. For example,
        // systolic "120", an empty diastolic field and heart rate "0" produce only the
        // diastolic-necessary alert.
        if (initialTimeStamp != -1 && dbApi.bpm().getBpmRecordWithTimestamp(initialTimeStamp) == null) {
            getView().displayRecordDeletedError();
        } else if (TextUtils.isEmpty(systolic)) {
            getView().showValidationAlert(R.string.dialog_validation_bpm_systolic_necessary);
        } else if (TextUtils.isEmpty(diastolic)) {
            getView().showValidationAlert(R.string.dialog_validation_bpm_diastolic_necessary);
        } else if (TextUtils.isEmpty(heartRate)) {
            getView().showValidationAlert(R.string.dialog_validation_bpm_heartrate_necessary);
        } else if (formatter.parsePressure(systolic) == 0) {
            getView().showValidationAlert(R.string.dialog_validation_bpm_systolic_cannot_be_zero);
        } else if (formatter.parsePressure(diastolic) == 0) {
            getView().showValidationAlert(R.string.dialog_validation_bpm_diastolic_cannot_be_zero);
        } else if (formatter.parseHeartRate(heartRate) == 0) {
            getView().showValidationAlert(R.string.dialog_validation_bpm_heartrate_cannot_be_zero);
        } else {

            BpmRecord bpmRecord;
            // A new record gets a random GUID and the time held in lastDateTime. An edited record
            // is fetched again and keeps its time unless a new one was picked.
            if (initialTimeStamp == -1) {
                bpmRecord = new BpmRecord();
                bpmRecord.setGuid(UUID.randomUUID().toString());
                bpmRecord.setTimestamp(lastDateTime.getMillis());
            } else {
                bpmRecord = dbApi.bpm().getBpmRecordWithTimestamp(initialTimeStamp);
                if (lastDateTime != null) {
                    bpmRecord.setTimestamp(lastDateTime.getMillis());
                }
            }
            bpmRecord.setSystolic(formatter.parsePressure(systolic));
            bpmRecord.setDiastolic(formatter.parsePressure(diastolic));
            bpmRecord.setHeartRate(formatter.parseHeartRate(heartRate));
            // The synced flag is cleared on every save, whether the record is new or edited.
            bpmRecord.setIsSyncedToFitness(false);

            dbApi.storeBpmRecord(bpmRecord);

            WearDataTransferService.schedule(activity);

            // Result code 103 follows a save, distinct from 104 after a delete and 100 when
            // leaving unchanged.
            activity.setResult(103);
            activity.finish();
        }
    }

    public void deleteMeasurement(long timestamp) {
        dbApi.bpm().deleteBpmRecordWithTimeStamp(timestamp);
        activity.setResult(104);
        activity.finish();
    }

    @Override
    public void onDateTimePicked(DateTime dateTime) {
        this.lastDateTime = dateTime;
        // true marks the change as coming from the user, so the view lets it count as an unsaved
        // edit.
        getView().displayTimestamp(formatter.presentManualTime(dateTime), true);
    }

    public void openDateTimePicker(long timestamp) {
        AviDateTimePicker dateTimePicker;
        if (timestamp != -1 && lastDateTime == null) {
            dateTimePicker = AviDateTimePicker.newInstance(timestamp);
        } else {
            // A new entry, or an edit with a time picked, opens the picker at the last chosen
            // time; for a new entry initView set it to now.
            dateTimePicker = AviDateTimePicker.newInstance(lastDateTime.getMillis());
        }
        // The listener is set before show, and the tag is the one that maybeInitDateTimePicker
        // looks up to reattach this presenter later.
        dateTimePicker.setDateTimePickerListener(this);
        dateTimePicker.show(activity.getSupportFragmentManager(), AviDateTimePicker.TAG);
    }

    public void finishWithoutChanges() {
        activity.setResult(100);
        activity.finish();
    }
}
