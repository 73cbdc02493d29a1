package de.dalvezo.adevital.views.pairing;

import de.dalvezo.adevital.DeviceRig;
import de.dalvezo.adevital.R;
import de.dalvezo.adevital.dao.DeviceRecord;
import de.dalvezo.adevital.views.pairing.progress.PairingAuthOfferFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PairingJobTest {

    @Test
    public void pairsATrackerInPairingModeAndListsIt() throws Exception {
        DeviceRig rig = new DeviceRig();
        ActivityController<PairingActivity> controller = Robolectric.buildActivity(PairingActivity.class).setup();
        PairingActivity activity = controller.get();

        rig.advertise("00:11:22:33:44:55", 0xADE4, "AM1400");
        rig.advertise("00:11:22:33:EE:FF", 0xADE4, "AM1400-P");
        activity.findViewById(R.id.confirmDeviceFound).performClick();
        DeviceRig.idle();

        assertTrue(activity.fm.findByTag("PairingAuthOfferFragment") instanceof PairingAuthOfferFragment);
        List<DeviceRecord> devices = rig.db.devices().getAllPairedDevices();
        assertEquals(1, devices.size());
        assertEquals("00:11:22:33:EE:FF", devices.get(0).getAddress());
        controller.pause().stop().destroy();
    }
}
