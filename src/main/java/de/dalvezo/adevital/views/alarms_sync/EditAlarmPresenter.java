/*
 * Holds the editing state for one alarm record and connects EditAlarmActivity to the alarm store.
 * displayAlarmWith must run first: it loads or allocates editableAlarm and sends the record's
 * formatted time, id, weekdays and enabled flag to the view. setRepeatDay and updateTime then
 * change that same record in memory. saveAlarm and deleteAlarm write the record through an update
 * transaction and navigate to the synced-alarms screen. pickTime opens a time picker whose result
 * reaches the activity, which passes it back to updateTime, and destroy dismisses that picker.
 */
package de.dalvezo.adevital.views.alarms_sync;

import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;

import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.base.BasePresenter;
import de.dalvezo.adevital.dao.AlarmRecord;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.widgets.AviDateTimePicker;
import de.dalvezo.adevital.widgets.AviTimePicker;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class EditAlarmPresenter extends BasePresenter<IAlarmEditorView> {

    private final DbImpl db;
    private final ValueFormatter formatter;
    private final BaseActivity activity;
    private final AlarmsNavigator navigator;
    private final FragmentManager fragmentManager;

    /**
     * Null until displayAlarmWith runs. saveAlarm, deleteAlarm, setRepeatDay and updateTime all
     * dereference it.
     */
    private AlarmRecord editableAlarm;

    @Nullable private AviTimePicker dialog;

    @Inject
    public EditAlarmPresenter(DbImpl db,
                              ValueFormatter formatter,
                              BaseActivity activity,
                              AlarmsNavigator navigator,
                              FragmentManager fragmentManager) {
        this.db = db;
        this.formatter = formatter;
        this.activity = activity;
        this.navigator = navigator;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Saving turns the alarm on, whatever its previous state was.
     */
    public void saveAlarm() {
        editableAlarm.makeEnabled(true);
        db.alarms().beginAlarmUpdateTransaction(editableAlarm);
        navigator.navigateToSyncAlarms();
    }

    public void deleteAlarm() {
        // Deleting does not remove the record. The record is switched off, reset to its default
        // values and written back.
        editableAlarm.makeEnabled(false);
        editableAlarm.resetToDefaultValues();
        db.alarms().beginAlarmUpdateTransaction(editableAlarm);
        navigator.navigateToSyncAlarms();
    }

    public void displayAlarmWith(int id) {
        if(id == EditAlarmActivity.NEW_ALARM_ID) {    // Create alarm
            // A null result means no alarm is available for creation, which is raised as an
            // IllegalStateException just below.
            this.editableAlarm = db.alarms().nextAlarmAvailableForCreate();
            if(editableAlarm == null) {
                throw new IllegalStateException("This should never happen");
            }
            editableAlarm.resetToDefaultValues();
        } else {    // Edit existing
            // The returned record is not null-checked here.
            this.editableAlarm = db.alarms().getEditableAlarmWith(id);
        }
        String time = formatter.presentTime(editableAlarm.getHour(), editableAlarm.getMinute());
        // A new alarm is shown as enabled regardless of its reset defaults; an existing alarm
        // shows its stored on/off state.
        boolean enabled = id == EditAlarmActivity.NEW_ALARM_ID || editableAlarm.isOn();
        AlarmDetailsModel model = new AlarmDetailsModel(time,
                editableAlarm.getHumanFriendlyId(),
                new boolean[]{
                    editableAlarm.getMonday(),
                    editableAlarm.getTuesday(),
                    editableAlarm.getWednesday(),
                    editableAlarm.getThursday(),
                    editableAlarm.getFriday(),
                    editableAlarm.getSaturday(),
                    editableAlarm.getSunday()
                },
                enabled
        );
        // getView() needs the view attached through takeView beforehand, which the activity does
        // just before calling this method.
        getView().display(model);
    }

    public void setRepeatDay(int day, boolean checked) {
        // Index 0 is Monday and 6 is Sunday; values outside 0..6 are ignored without error.
        switch (day) {
            case 0: editableAlarm.setMonday(checked);       break;
            case 1: editableAlarm.setTuesday(checked);      break;
            case 2: editableAlarm.setWednesday(checked);    break;
            case 3: editableAlarm.setThursday(checked);     break;
            case 4: editableAlarm.setFriday(checked);       break;
            case 5: editableAlarm.setSaturday(checked);     break;
            case 6: editableAlarm.setSunday(checked);       break;
        }
    }

    public void pickTime() {
        // The picker starts at 08:00 today. Seconds and milliseconds come from the current moment,
        // because only the hour and minute are replaced.
        dialog = AviTimePicker.newInstance(DateTime.now().withHourOfDay(8).withMinuteOfHour(0).getMillis());
        // The activity must implement the picker listener interface or this cast throws
        // ClassCastException; EditAlarmActivity implements it through IAlarmEditorView.
        dialog.setDateTimePickerListener((AviDateTimePicker.IDateTimePickerListener) activity);
        dialog.show(fragmentManager, AviDateTimePicker.TAG);
    }

    public void destroy() {
        if(dialog != null) {
            // Dismissing with state loss allowed avoids an exception if the activity's state has
            // already been saved.
            dialog.dismissAllowingStateLoss();
            dialog = null;
        }
    }

    public void updateTime(int hourOfDay, int minute) {
        // Hours 0..23 and minutes 0..59 fit in a byte; for example, 7:30 stores 7 and 30
        // unchanged.
        editableAlarm.setHour((byte) hourOfDay);
        editableAlarm.setMinute((byte) minute);
        String time = formatter.presentTime(hourOfDay, minute);
        getView().displayActualAlarmTime(time);
    }
}
