/*
 * Drives the alarm editor and power-nap screens through a DeviceRig and checks what the database
 * holds afterwards. Two tests connect a heart rate tracker and follow a new alarm or power nap
 * until the sync screen finishes. The other two only create a user: one recreates the editor while
 * its time picker is open, and one backs out of a power nap before anything was uploaded. JUnit
 * builds a new instance for each test, so each test gets its own rig, and close() shuts it after
 * the test.
 */
package de.dalvezo.adevital.views.alarms_sync;

import android.content.Intent;

import de.dalvezo.adevital.DeviceRig;
import de.dalvezo.adevital.R;
import de.dalvezo.adevital.corelib.IAlarmRecord;
import de.dalvezo.adevital.corelib.TimeFormat;
import de.dalvezo.adevital.corelib.WeekDay;
import de.dalvezo.adevital.dao.AlarmRecord;
import de.dalvezo.adevital.views.power_nap.PowerNapActivity;
import de.dalvezo.adevital.widgets.AviDateTimePicker;
import de.dalvezo.adevital.widgets.AviTimePickerView;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlarmsJobTest {
    private final DeviceRig rig = new DeviceRig();

    @After
    public void close() {
        rig.close();
    }

    @Test
    public void anAddedAlarmReachesTheConnectedTracker() throws Exception {
        // With a tracker connected the flow can end in a finished screen and uploaded alarms. The
        // tests that only create a user check the opposite outcome.
        rig.connectHeartRateTracker();
        AlarmsListActivity list = rig.open(AlarmsListActivity.class, new Intent());
        list.findViewById(R.id.addAlarm).performClick();
        EditAlarmActivity editor = rig.follow(list, EditAlarmActivity.class);
        // Only the time of day is asserted further down (hour 6, minute 30), so the date itself
        // plays no part in the checks.
        editor.onDateTimePicked(new DateTime(2024, 5, 1, 6, 30));
        // Only Monday is selected, which is why the saved alarm triggers on MON and not on TUE.
        editor.findViewById(R.id.mon).performClick();
        editor.findViewById(R.id.saveAlarm).performClick();
        final AlarmsSyncActivity sync = rig.follow(editor, AlarmsSyncActivity.class);

        // await returns false if the sync screen never finishes, and assertTrue then fails instead
        // of hanging.
        assertTrue(DeviceRig.await(sync::isFinishing));
        assertTrue(rig.db.areAlarmsUploaded());
        // Exactly one visible synced alarm is expected, the one just edited.
        List<AlarmRecord> alarms = rig.db.alarms().allVisibleSyncedAlarms();
        assertEquals(1, alarms.size());
        assertEquals(6, alarms.get(0).getHour());
        assertEquals(30, alarms.get(0).getMinute());
        assertTrue(alarms.get(0).willTriggerOn(WeekDay.MON));
        assertFalse(alarms.get(0).willTriggerOn(WeekDay.TUE));
    }

    @Test
    public void turningTheScreenWhileTheTimePickerIsOpenKeepsTheEditor() {
        rig.createUser();
        AlarmsListActivity list = rig.open(AlarmsListActivity.class, new Intent());
        list.findViewById(R.id.addAlarm).performClick();
        // The editor is built by hand from the intent the list started, so the test holds the
        // controller it needs for recreate() and for ending the lifecycle.
        ActivityController<EditAlarmActivity> editor =
                Robolectric.buildActivity(EditAlarmActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        editor.get().findViewById(R.id.pickTime).performClick();
        DeviceRig.idle();
        assertNotNull(editor.get().getSupportFragmentManager().findFragmentByTag(AviDateTimePicker.TAG));

        // Recreating while the picker fragment is attached stands in for a configuration change
        // such as rotation. The editor must come back with its save button.
        editor.recreate();
        assertNotNull(editor.get().findViewById(R.id.saveAlarm));
        editor.pause().stop().destroy();
    }

    @Test
    public void aPowerNapReachesTheConnectedTracker() throws Exception {
        rig.connectHeartRateTracker();
        PowerNapActivity nap = rig.open(PowerNapActivity.class, new Intent());
        // The wake time is one hour ahead. Only its hour is compared with the synced record.
        DateTime wake = DateTime.now().plusHours(1);
        ((AviTimePickerView) nap.findViewById(R.id.timePickerView)).setTime(wake, TimeFormat.H24);
        nap.findViewById(R.id.setAlarm).performClick();

        assertTrue(DeviceRig.await(nap::isFinishing));
        AlarmRecord synced = rig.db.alarms().getSyncedPowerNapAlarm();
        assertTrue(synced.isOn());
        assertEquals(wake.getHourOfDay(), synced.getHour());
    }

    @Test
    public void leavingBeforeATrackerTookThePowerNapRestoresThePreviousAlarms() {
        rig.createUser();
        PowerNapActivity nap = rig.open(PowerNapActivity.class, new Intent());
        ((AviTimePickerView) nap.findViewById(R.id.timePickerView)).setTime(DateTime.now().plusHours(1), TimeFormat.H24);
        // Without a tracker there is nothing to sync to, so after the tap the nap only waits in
        // the database, switched on.
        nap.findViewById(R.id.setAlarm).performClick();
        DeviceRig.idle();
        assertTrue(pendingNap().isOn());

        // Backing out must switch the pending nap off again and leave the alarms marked as not
        // uploaded.
        nap.onBackPressed();
        DeviceRig.idle();

        assertFalse(pendingNap().isOn());
        assertFalse(rig.db.areAlarmsUploaded());
    }

    /** The power nap as it will be handed to a tracker. */
    private AlarmRecord pendingNap() {
        // Searches all alarm records for the one with id 4 and fails the test with an
        // AssertionError if there is none.
        for (IAlarmRecord alarm : rig.db.getAlarmRecords()) {
            if (((AlarmRecord) alarm).getId() == 4) {
                return (AlarmRecord) alarm;
            }
        }
        throw new AssertionError("no power nap");
    }
}
