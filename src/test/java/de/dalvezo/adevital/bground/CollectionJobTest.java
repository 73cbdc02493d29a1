package de.dalvezo.adevital.bground;

import de.dalvezo.adevital.DeviceRig;
import de.dalvezo.adevital.dao.BpmRecord;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.io.FileWriter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class CollectionJobTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void forgetReadings() {
        System.clearProperty("ble_jni.readings");
    }

    @Test
    public void syncsAPairedMonitorsReadingsIntoTheDatabase() throws Exception {
        File readings = folder.newFile("readings.properties");
        try (FileWriter writer = new FileWriter(readings)) {
            writer.write("bpm.1=2024-05-01T07:35,128,84,66\n");
        }
        System.setProperty("ble_jni.readings", readings.getPath());
        DeviceRig rig = new DeviceRig();
        rig.createUser();
        rig.pair("00:11:22:33:EE:FF", 0xADE3, "BPM1400-P");
        ServiceController<CollectionService> service = Robolectric.buildService(CollectionService.class).create();

        rig.advertise("00:11:22:33:AB:CD", 0xADE3, "BPM1400-ABCD");
        assertNull(rig.db.bpm().getLastBpmRecord());
        rig.advertise("00:11:22:33:EE:FF", 0xADE3, "BPM1400-EEFF");

        BpmRecord record = rig.db.bpm().getLastBpmRecord();
        assertEquals(128, record.getSystolic());
        assertEquals(84, record.getDiastolic());
        service.destroy();
    }
}
