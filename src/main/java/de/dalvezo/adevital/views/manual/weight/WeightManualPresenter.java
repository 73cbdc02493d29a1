/*
 * Drives a screen for creating or editing one manual weight measurement, held as a single
 * ScaleRecord that the view's text fields fill in. The view must be attached with takeView, which
 * loads the unit labels, before initView, which loads or creates the record and fills the form.
 * While the user types, the weight and height handlers write into that same record and refresh the
 * BMI preview. A date-time picker changes lastSetTimestamp. saveMeasurement validates the texts,
 * stores the record, schedules a wear data transfer and finishes the activity with a result code
 * and a "timestamp" extra.
 */
package de.dalvezo.adevital.views.manual.weight;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.base.BasePresenter;
import de.dalvezo.adevital.dao.ScaleRecord;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.service.WearDataTransferService;
import de.dalvezo.adevital.utils.MetricUtils;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.widgets.AviDateTimePicker;

import java.util.UUID;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class WeightManualPresenter extends BasePresenter<IWeightManualView>
        implements AviDateTimePicker.IDateTimePickerListener {
    private final BaseActivity activity;
    private final ValueFormatter formatter;
    private final DbImpl dbApi;

    /**
     * Time the entry is stored at. It starts at the current time for a new entry and at the stored
     * time for an edit, and onDateTimePicked replaces it; saveMeasurement copies it into the
     * record.
     */
    private long lastSetTimestamp;
    private String weighUnit = "";
    private CharSequence bmiUnit = "";
    private String heightUnit = "";
    /**
     * Working record shared by all handlers; it stays null until initView has run.
     */
    private ScaleRecord record;

    @Inject
    public WeightManualPresenter(DbImpl dbApi, BaseActivity activity, ValueFormatter formatter) {
        this.activity = activity;
        this.formatter = formatter;
        this.dbApi = dbApi;
    }

    /**
     * The units must be set before initView runs, because its display calls pass weighUnit,
     * bmiUnit and heightUnit; without this they would still be empty strings.
     */
    @Override
    public void takeView(IWeightManualView view) {
        super.takeView(view);

        initUnits();

        maybeInitDateTimePicker();
    }

    /**
     * A picker already shown under AviDateTimePicker.TAG, such as one the fragment manager
     * restored, gets this presenter as its listener again, so a time picked there still reaches
     * onDateTimePicked.
     */
    private void maybeInitDateTimePicker() {
        Fragment fragmentByTag = activity.getSupportFragmentManager().findFragmentByTag(AviDateTimePicker.TAG);
        if (fragmentByTag != null) {
            ((AviDateTimePicker) fragmentByTag).setDateTimePickerListener(this);
        }
    }

    private void initUnits() {
        weighUnit = formatter.presentWeightUnit();
        heightUnit = formatter.presentHeightUnit();
        bmiUnit = formatter.presentBmiUnit();
    }

    /**
     * A timestamp of -1 creates a new record; any other value loads the record stored at that
     * timestamp for editing.
     */
    public void initView(long timestamp) {
        if (timestamp == -1) {
            // create new weight without timestamp
            record = new ScaleRecord();
            record.setGuid(UUID.randomUUID().toString());
            record.setVerifiedByUser(true); // do not verify manual entry

            // set timestamp as current time
            lastSetTimestamp = System.currentTimeMillis();
            // set height from settings
            record.setHeight(dbApi.getCurrentUser() == null ? 0f :
                    dbApi.getCurrentUser().getHeight());
        } else {
            // edit existing record

            // retrieve it from db
            record = dbApi.weight().getWeightRecordWithTimestamp(timestamp);
            // The record no longer exists, so the activity finishes at once, and the return keeps
            // the null record from being used below. lastSetTimestamp still holds whatever it was
            // before this call.
            if (record == null) {
                finishWithResult(103, lastSetTimestamp);
                return;
            } else {
                lastSetTimestamp = timestamp;
                // temporary detach record before editing
                dbApi.weight().detach(record);
            }
        }
        // timestamp the entry will be stored at
        record.setTimestamp(lastSetTimestamp);

        // New entries show the current clock and no delete menu; edits show the stored time and
        // offer delete.
        if (timestamp == -1) {
            getView().displayDate(formatter.presentManualTime(new DateTime()));
        } else {
            getView().displayDate(formatter.presentManualTime(new DateTime(timestamp)));
            getView().displayDeleteMenu();
        }

        initMainUnits();

        initBodyAnalysis();
    }

    private void initBodyAnalysis() {
        String bodyWater = formatter.presentPercentage(record.getBodyWater(), false);
        String muscleMass = formatter.presentPercentage(record.getMuscleMass(), false);
        String bonesWeight = formatter.presentWeight(record.getBoneWeight(), false);

        getView().displayBodyAnalysis(bodyWater, muscleMass, bonesWeight, weighUnit);
    }

    /**
     * The BMI is calculated from the record's weight and height rather than read from the record.
     */
    private void initMainUnits() {
        String bmiDisplayValue = formatter.presentBmi(
                MetricUtils.calculateBmi(record.getWeight(), record.getHeight()), false).toString();

        String fatDisplayValue = formatter.presentPercentage(record.getBodyFat(), false);

        String weightDisplayValue = formatter.presentWeight(record.getWeight(), false);
        String heightDisplayValue = formatter.formatHeightInFractionUnit(record.getHeight());

        getView().displayMainUnits(weightDisplayValue,
                heightDisplayValue,
                bmiDisplayValue,
                fatDisplayValue,
                weighUnit,
                bmiUnit,
                heightUnit);
    }

    /**
     * The parsed weight goes into the record straight away, so a later height change computes BMI
     * from this weight.
     */
    public void onWeightFieldChanged(CharSequence text) {
        if (isEmpty(text)) {
            getView().displayNewBmi("");
        } else {
            float weight = formatter.parseWeight(text);
            record.setWeight(weight);
            float bmi = MetricUtils.calculateBmi(weight, record.getHeight());

            CharSequence bmiText;
            // A BMI of 23.4 is shown. A BMI of 0, a negative one, 100 or more, or NaN clears the
            // preview, since NaN fails both comparisons.
            if (bmi < 100 && bmi > 0) {
                bmiText = formatter.presentBmi(bmi, false);
            } else {
                // too high, too low or invalid bmi
                bmiText = "";
            }

            getView().displayNewBmi(bmiText.toString());
        }
    }

    /**
     * BMI is computed with the new height and the record's last weight before the height is
     * stored. The onWeightFieldChanged handler does the same thing in the reverse order.
     */
    public void onHeightFieldChanged(CharSequence text) {
        if (isEmpty(text)) {
            getView().displayNewBmi("");
        } else {
            float height = formatter.parseHeight(text);
            float weight = record.getWeight();
            float bmi = MetricUtils.calculateBmi(weight, height);

            record.setHeight(height);

            CharSequence bmiText;
            if (bmi < 100 && bmi > 0) {
                bmiText = formatter.presentBmi(bmi, false);
            } else {
                // too high, too low or invalid bmi
                bmiText = "";
            }

            getView().displayNewBmi(bmiText.toString());
        }
    }

    /**
     * The texts come from the form, and timestamp is the one the screen was opened with (-1 for a
     * new entry). The stored time is lastSetTimestamp, not this argument.
     */
    public void saveMeasurement(CharSequence weight, CharSequence height, CharSequence bmi,
            CharSequence fat, CharSequence water, CharSequence muscle, CharSequence bone,
            long timestamp) {

        // check if record is already in DB
        if (timestamp != -1 &&
                dbApi.weight().getWeightRecordWithTimestamp(timestamp) == null) {
            // A non -1 timestamp whose record is gone means it was deleted after the screen
            // opened, so nothing is saved.
            getView().displayRecordDeletedError();
        } else {
            // record exists - we can process
            if (isEmpty(weight)) {
                // Only the first failing check shows its alert. A weight of "." counts as empty,
                // and a parsed value below 1e-6, such as "0" or "0.00", counts as zero. Water,
                // muscle, bone and fat are checked only when they are filled in.
                getView().showValidationAlert(
                        R.string.dialog_validation_weight_weight_necessary);
            } else if (isEmpty(bmi)) {
                getView().showValidationAlert(
                        R.string.dialog_validation_weight_bmi_necessary);
            } else if (formatter.parseWeight(weight) < 1e-6) {
                getView().showValidationAlert(
                        R.string.dialog_validation_weight_weight_cannot_be_zero);
            } else if (!isEmpty(water) && formatter.parsePercents(water) < 1e-6) {
                getView().showValidationAlert(
                        R.string.dialog_validation_weight_water_cannot_be_zero);
            } else if (!isEmpty(muscle) && formatter.parsePercents(muscle) < 1e-6) {
                getView().showValidationAlert(
                        R.string.dialog_validation_weight_muscle_cannot_be_zero);
            } else if (!isEmpty(bone) && formatter.parseWeight(bone) < 1e-6) {
                getView().showValidationAlert(
                        R.string.dialog_validation_weight_bones_cannot_be_zero);
            } else if (!isEmpty(fat) && formatter.parsePercents(fat) < 1e-6) {
                getView().showValidationAlert(
                        R.string.dialog_validation_weight_fatmass_cannot_be_zero);
            } else {
                // everything is ok, we can store manual record
                record.setIsSyncedToFitness(false);

                record.setWeight(formatter.parseWeight(weight));
                record.setHeight(formatter.parseHeight(height));

                // The optional values are cleared first, so a field emptied in the form also
                // removes the value stored from an earlier save.
                record.setBodyFat(null);
                record.setBodyWater(null);
                record.setMuscleMass(null);
                record.setBoneWeight(null);

                // Applies the time picked since initView, if any.
                record.setTimestamp(lastSetTimestamp);

                if (!isEmpty(water)) record.setBodyWater(formatter.parsePercents(water));
                if (!isEmpty(muscle)) record.setMuscleMass(formatter.parsePercents(muscle));
                if (!isEmpty(bone)) record.setBoneWeight(formatter.parseWeight(bone));
                if (!isEmpty(fat)) record.setBodyFat(formatter.parsePercents(fat));

                // Storing comes before the wear transfer is scheduled, so the transfer can see the
                // new record.
                dbApi.storeScaleRecord(record);
                WearDataTransferService.schedule(activity);

                // if everything is successful then close activity
                finishWithResult(103, lastSetTimestamp);
                finishWithResult(103, lastSetTimestamp);
            }
        }
    }

    /**
     * Treats a lone "." as empty, as typed when only the decimal separator has been entered.
     */
    private boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text) || text.toString().equals(".");
    }

    /**
     * Deletes by the timestamp passed in, not by any time picked since, then finishes with result
     * code 104.
     */
    public void deleteMeasurement(long timestamp) {
        dbApi.weight().deleteMeasurementWithTimestamp(timestamp);
        finishWithResult(104, timestamp);
    }

    /**
     * The caller receives the timestamp as the "timestamp" long extra next to the result code.
     */
    private void finishWithResult(int resultCode, long timestamp) {
        Intent result = new Intent();
        result.putExtra("timestamp", timestamp);
        activity.setResult(resultCode, result);
        activity.finish();
    }

    /**
     * -1 opens the picker at the current time, an edit at the stored time until a time is picked.
     * The tag must match the lookup in maybeInitDateTimePicker.
     */
    public void openDateTimePicker(long timestamp) {
        AviDateTimePicker dateTimePicker;
        if (timestamp == -1) {
            dateTimePicker = AviDateTimePicker.newInstance(System.currentTimeMillis());
        } else {
            dateTimePicker = AviDateTimePicker.newInstance(lastSetTimestamp);
        }
        // The listener is set directly here; if the activity is recreated, maybeInitDateTimePicker
        // sets it again on the restored fragment.
        dateTimePicker.setDateTimePickerListener(this);
        dateTimePicker.show(activity.getSupportFragmentManager(), AviDateTimePicker.TAG);
    }

    @Override
    public void onDateTimePicked(DateTime dateTime) {
        // Only the field and the label change; the record gets the new time when saveMeasurement
        // runs.
        lastSetTimestamp = dateTime.getMillis();
        getView().displayDate(formatter.presentManualTime(dateTime));
    }

    /**
     * Finishes with result code 100 and stores nothing.
     */
    public void finishWithoutChanges() {
        finishWithResult(100, lastSetTimestamp);
    }
}
