/*
 * Robolectric tests for the analysis behind the avatar's states, built on a DeviceRig that creates
 * the user, pairs devices, feeds readings and advertisements, and records posted events. Each test
 * stores activity or pulse data, calls onHandleIntent of AviStatesAnalyzerService directly, and
 * compares the string resources of the states in the last CurrentAviStatesEvent. After each test
 * close shuts the rig down.
 */
package de.dalvezo.adevital.service;

import android.content.Intent;

import de.dalvezo.adevital.DeviceRig;
import de.dalvezo.adevital.R;
import de.dalvezo.adevital.corelib.IHeartRateRecord;
import de.dalvezo.adevital.dao.ActivityHourlyInterval;
import de.dalvezo.adevital.events.CurrentAviStatesEvent;
import de.dalvezo.adevital.views.avi.appearance.states.BaseState;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AviStatesJobTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final DeviceRig rig = new DeviceRig();

    @After
    public void close() {
        rig.close();
    }

    /** The tracker's earlier syncs left ten days of activity and a pulse; a monitor's sync brings a pressure. */
    @Test
    public void aSyncedReadingFarOutOfRangeShowsOnTheAvatarWithTheTrackersData() throws Exception {
        long now = System.currentTimeMillis();
        // A blood-pressure reading dated one minute ago, handed out by the monitor once it syncs.
        rig.readings(folder, "bpm.1=" + (now - 60_000) + ",250,110,70");
        rig.createUser();
        rig.pair("00:11:22:33:44:66", 0xADE6, "I6HR-P");
        rig.pair("00:11:22:33:EE:FF", 0xADE3, "BPM1400-P");
        // One 7000-step interval per day for the ten days before today, against 300 today, which
        // is expected to give the low-activity state.
        for (int day = 10; day >= 1; day--) {
            rig.db.activity().store(ActivityHourlyInterval.nonPersistent(now - TimeUnit.DAYS.toMillis(day), 0, 0, 7000));
        }
        rig.db.activity().store(ActivityHourlyInterval.nonPersistent(now, 0, 0, 300));
        IHeartRateRecord pulse = rig.db.createHeartRateRecord();
        pulse.setTimestamp(now);
        pulse.setHeartRate(240);
        rig.db.storeHeartRateRecord(pulse);
        rig.startCollection();
        rig.recordEvents();

        // The monitor's advertisement leads to a sync that must start the analyzer. The test then
        // runs its handler itself.
        rig.advertise("00:11:22:33:EE:FF", 0xADE3, "BPM1400-EEFF");
        assertTrue(rig.started(AviStatesAnalyzerService.class));
        Robolectric.buildService(AviStatesAnalyzerService.class).create().get().onHandleIntent(new Intent());

        List<Integer> shown = new ArrayList<>();
        for (BaseState state : rig.last(CurrentAviStatesEvent.class).aviStates) {
            shown.add(state.getStateDescription());
        }
        // The list is compared in order, so the analysis must post pressure, activity and pulse in
        // this sequence.
        assertEquals(Arrays.asList(R.string.avi_state_text_bpm_high_max, R.string.avi_state_text_activity_low_max,
                R.string.avi_state_text_pulse_high_max), shown);
    }

    /** A user of ten days whose steps today are above the week's average: the activity is normal. */
    @Test
    public void stepsTodayOverTheWeeksAverageShowNoLowActivity() {
        long now = System.currentTimeMillis();
        rig.createUser();
        for (int day = 10; day >= 1; day--) {
            rig.db.activity().store(ActivityHourlyInterval.nonPersistent(now - TimeUnit.DAYS.toMillis(day), 0, 0, 7000));
        }
        // 9000 steps today beat the 7000-a-day history, giving only the high-activity state.
        rig.db.activity().store(ActivityHourlyInterval.nonPersistent(now, 0, 0, 9000));
        rig.recordEvents();
        Robolectric.buildService(AviStatesAnalyzerService.class).create().get().onHandleIntent(new Intent());

        assertEquals(Arrays.asList(R.string.avi_state_text_activity_high), shown());
    }

    /** A pulse the tracker took at midnight is today's last when the analysis runs later in the day. */
    @Test
    public void aPulseTakenAtMidnightCountsForTheRestOfTheDay() throws Exception {
        rig.createUser();
        rig.pair("00:11:22:33:44:66", 0xADE6, "I6HR-P");
        // The analysis reads the system clock: it runs before 23:59, so that midnight and now are the same day.
        while (new DateTime().getMinuteOfDay() == 24 * 60 - 1) {
            Thread.sleep(200);
        }
        IHeartRateRecord pulse = rig.db.createHeartRateRecord();
        // A pulse dated exactly at the start of today.
        pulse.setTimestamp(new DateTime().withTimeAtStartOfDay().getMillis());
        pulse.setHeartRate(240);
        rig.db.storeHeartRateRecord(pulse);
        rig.recordEvents();
        Robolectric.buildService(AviStatesAnalyzerService.class).create().get().onHandleIntent(new Intent());

        assertEquals(Arrays.asList(R.string.avi_state_text_pulse_high_max), shown());
    }

    /** The texts of the states the analysis posted last. */
    private List<Integer> shown() {
        // Reads the state texts from the newest recorded CurrentAviStatesEvent, in posted order.
        List<Integer> shown = new ArrayList<>();
        for (BaseState state : rig.last(CurrentAviStatesEvent.class).aviStates) {
            shown.add(state.getStateDescription());
        }
        return shown;
    }
}
