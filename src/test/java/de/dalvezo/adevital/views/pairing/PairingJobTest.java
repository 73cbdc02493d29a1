package de.dalvezo.adevital.views.pairing;

import android.content.Intent;

import de.dalvezo.adevital.DeviceRig;
import de.dalvezo.adevital.R;
import de.dalvezo.adevital.dao.DeviceRecord;
import de.dalvezo.adevital.views.pairing.progress.PairingAuthOfferFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PairingJobTest {
    private final DeviceRig rig = new DeviceRig();

    @After
    public void close() {
        rig.close();
    }

    @Test
    public void pairsATrackerInPairingModeAndListsIt() throws Exception {
        PairingActivity activity = rig.open(PairingActivity.class, new Intent());

        rig.advertise("00:11:22:33:44:55", 0xADE4, "AM1400");
        rig.advertise("00:11:22:33:EE:FF", 0xADE4, "AM1400-P");
        activity.findViewById(R.id.confirmDeviceFound).performClick();
        DeviceRig.idle();

        assertTrue(activity.fm.findByTag("PairingAuthOfferFragment") instanceof PairingAuthOfferFragment);
        List<DeviceRecord> devices = rig.db.devices().getAllPairedDevices();
        assertEquals(1, devices.size());
        assertEquals("00:11:22:33:EE:FF", devices.get(0).getAddress());
    }
}
