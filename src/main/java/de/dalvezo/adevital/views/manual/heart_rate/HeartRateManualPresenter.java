/*
 * Holds the logic of the manual heart-rate screen: it loads a record for editing, validates and
 * stores the entered value, deletes records, and drives the date-time picker. The view is attached
 * with takeView, and then initView must be called. A timestamp of -1 means create mode; any other
 * value names the stored record to edit. lastDateTime is shared by initView, the picker callback,
 * openDateTimePicker and saveMeasurement. Create mode sets it at once, while edit mode leaves it
 * null until a time is picked. Each finishing path sets its own result code on the activity before
 * finishing.
 */
package de.dalvezo.adevital.views.manual.heart_rate;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.base.BasePresenter;
import de.dalvezo.adevital.dao.HeartRateRecord;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.service.WearDataTransferService;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.widgets.AviDateTimePicker;

import java.util.UUID;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class HeartRateManualPresenter extends BasePresenter<IHeartRateManualView> implements AviDateTimePicker.IDateTimePickerListener {
    private final DbImpl dbApi;
    private final BaseActivity activity;
    private final ValueFormatter formatter;

    private DateTime lastDateTime;

    @Inject
    public HeartRateManualPresenter(DbImpl dbApi, BaseActivity activity, ValueFormatter formatter) {
        this.dbApi = dbApi;
        this.activity = activity;
        this.formatter = formatter;
    }

    /**
     * A picker found by tag, such as one the fragment manager restored after the activity was
     * recreated, gets this presenter as its listener again so that picks still reach it.
     */
    private void maybeInitDateTimePicker() {
        Fragment frag = activity.getSupportFragmentManager().findFragmentByTag(AviDateTimePicker.TAG);
        if (frag != null) {
            ((AviDateTimePicker) frag).setDateTimePickerListener(this);
        }
    }

    @Override public void takeView(IHeartRateManualView view) {
        super.takeView(view);
        maybeInitDateTimePicker();
    }

    public void initView(long timestamp) {
        if (timestamp == -1) {
            // new mode
            lastDateTime = DateTime.now();
            getView().displayTimestamp(formatter.presentManualTime(lastDateTime), false);
        } else {
            HeartRateRecord checkRecord = dbApi.heartRate().getHeartRateRecordWithTimestamp(timestamp);
            if (checkRecord == null) {
                // record is missing, nothing to display
                getView().quit();
            } else {
                String heartRate = formatter.presentHeartRate(checkRecord.getHeartRate());
                String recordTime = formatter.presentManualTime(new DateTime(checkRecord.getTimestamp()));
                getView().displayHeartRateRecord(heartRate, recordTime);
                getView().displayDeleteMenu();
            }
        }
    }

    @Override public void onDateTimePicked(DateTime dateTime) {
        this.lastDateTime = dateTime;
        getView().displayTimestamp(formatter.presentManualTime(dateTime), true);
    }

    public void finishWithoutChanges() {
        activity.setResult(100);
        activity.finish();
    }

    public void saveMeasurement(long timestamp, CharSequence heartRateText) {
        HeartRateRecord checkRecord = null;
        // The record is read only in edit mode, so a record deleted since the screen opened is
        // caught before validation runs.
        if (timestamp != -1) {
            //existing record
            checkRecord = dbApi.heartRate().getHeartRateRecordWithTimestamp(timestamp);
        }

        if (timestamp != -1 && checkRecord == null) {
            getView().displayRecordDeletedError();
        } else if (TextUtils.isEmpty(heartRateText)) {
            getView().showValidationAlert(R.string.dialog_validation_bpm_heartrate_necessary);
        } else if (formatter.parseHeartRate(heartRateText) == 0) {
            getView().showValidationAlert(R.string.dialog_validation_bpm_heartrate_cannot_be_zero);
        } else {
            HeartRateRecord record;
            if (timestamp == -1) {
                // new mode
                record = new HeartRateRecord();
                record.setGuid(UUID.randomUUID().toString());
                // initView set lastDateTime in create mode, so initView must run before a create
                // save.
                record.setTimestamp(lastDateTime.getMillis());
            } else {
                record = dbApi.heartRate().getHeartRateRecordWithTimestamp(timestamp);

                // Without a picked time, the edited record keeps its stored timestamp. For
                // example, editing a record at time T with no pick saves it at T.
                if (lastDateTime != null) {
                    record.setTimestamp(lastDateTime.getMillis());
                }
            }

            // Each save clears the synced flag, whether the record is new or edited.
            record.setIsSyncedToFitness(false);

            int heartRate = formatter.parseHeartRate(heartRateText);
            record.setHeartRate(heartRate);
            dbApi.storeHeartRateRecord(record);
            WearDataTransferService.schedule(activity);

            // Result codes: 103 for a save, 100 for exit without changes, 104 for a delete.
            activity.setResult(103);
            activity.finish();
        }
    }

    public void openDateTimePicker(long timestamp) {
        // init and set params
        AviDateTimePicker aviDateTimePicker;
        if (timestamp != -1 && lastDateTime == null) {
            aviDateTimePicker = AviDateTimePicker.newInstance(timestamp);
        } else {
            // Create mode relies on the lastDateTime that initView set; an edit uses it once a
            // time is picked.
            aviDateTimePicker = AviDateTimePicker.newInstance(lastDateTime.getMillis());
        }
        // The listener is set directly on the new instance; maybeInitDateTimePicker handles
        // instances that are restored later.
        aviDateTimePicker.setDateTimePickerListener(this);
        aviDateTimePicker.show(activity.getSupportFragmentManager(), AviDateTimePicker.TAG);
    }

    public void deleteMeasurement(long timestamp) {
        dbApi.heartRate().deleteHeartRateRecordWithTimeStamp(timestamp);
        activity.setResult(104);
        activity.finish();
    }
}
