package de.dalvezo.adevital.bground;

import de.dalvezo.adevital.DeviceRig;
import de.dalvezo.adevital.dao.BpmRecord;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        rig.readings(folder, "bpm.1=2024-05-01T07:35,128,84,66");
        rig.createUser();
        rig.pair("00:11:22:33:EE:FF", 0xADE3, "BPM1400-P");
        rig.startCollection();

        rig.advertise("00:11:22:33:AB:CD", 0xADE3, "BPM1400-ABCD");
        assertNull(rig.db.bpm().getLastBpmRecord());
        rig.advertise("00:11:22:33:EE:FF", 0xADE3, "BPM1400-EEFF");

        BpmRecord record = rig.db.bpm().getLastBpmRecord();
        assertEquals(128, record.getSystolic());
        assertEquals(84, record.getDiastolic());
    }
}
