/*
 * Tests background collection from paired devices through DeviceRig. Each test stages readings in
 * a temporary folder or the database, creates a user, pairs a device by address, starts collection
 * and then simulates advertisements. Results are checked in the app's database, and close releases
 * the rig after every test.
 */
package de.dalvezo.adevital.bground;

import de.dalvezo.adevital.DeviceRig;
import de.dalvezo.adevital.corelib.SportType;
import de.dalvezo.adevital.dao.ActivityHourlyInterval;
import de.dalvezo.adevital.dao.ActivityIntervalRecord;
import de.dalvezo.adevital.dao.BpmRecord;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class CollectionJobTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final DeviceRig rig = new DeviceRig();

    @After
    public void close() {
        rig.close();
    }

    @Test
    public void syncsAPairedMonitorsReadingsIntoTheDatabase() throws Exception {
        // The monitor's reading is set up before pairing. The test later checks only its first two
        // numbers, as systolic 128 and diastolic 84.
        rig.readings(folder, "bpm.1=2024-05-01T07:35,128,84,66");
        rig.createUser();
        rig.pair("00:11:22:33:EE:FF", 0xADE3, "BPM1400-P");
        rig.startCollection();

        // An advertisement from an unpaired address, even of the same kind, stores nothing. Only
        // the paired address's advertisement brings the reading in.
        rig.advertise("00:11:22:33:AB:CD", 0xADE3, "BPM1400-ABCD");
        assertNull(rig.db.bpm().getLastBpmRecord());
        rig.advertise("00:11:22:33:EE:FF", 0xADE3, "BPM1400-EEFF");

        BpmRecord record = rig.db.bpm().getLastBpmRecord();
        assertEquals(128, record.getSystolic());
        assertEquals(84, record.getDiastolic());
    }

    @Test
    public void aTrackersIntervalOfOneFullHourGoesWholeIntoThatHour() throws Exception {
        rig.createUser();
        rig.pair("00:11:22:33:EE:FF", 0xADE4, "AM1400-P");
        // The tracker's walk from 10:00 to 11:00, as the device library stores it during a sync.
        long start = new DateTime(2024, 5, 1, 10, 0).getMillis();
        // The walk runs exactly from 10:00 to 11:00. All of its 1000 steps and 800 distance must
        // therefore land in that single hourly interval, not be split with the next hour.
        ActivityIntervalRecord walk = (ActivityIntervalRecord) rig.db.createActivityIntervalRecord();
        walk.setSportType(SportType.WALKING);
        walk.setStartTimestamp(start);
        walk.setFinishTimestamp(start + TimeUnit.HOURS.toMillis(1));
        walk.setSteps(1000);
        walk.setDistance(800);
        walk.setCalories(50f);
        rig.db.storeActivityIntervalRecord(walk);
        rig.startCollection();
        rig.advertise("00:11:22:33:EE:FF", 0xADE4, "AM1400-EEFF");

        // The query covers only that hour, so exactly one interval is expected.
        List<ActivityHourlyInterval> hours = rig.db.activity().intervalsBetween(start, start + TimeUnit.HOURS.toMillis(1));
        assertEquals(1, hours.size());
        assertEquals(1000, hours.get(0).getSteps());
        assertEquals(800, hours.get(0).getDistance());
    }
}
