/*
 * Drives the pairing screen under Robolectric against the simulated Bluetooth adapter and database
 * held by one DeviceRig, which is closed after each test. The first test advertises two devices
 * and confirms the found one. It expects a pairing offer and a single stored device, then sends
 * the activity to the background and back around a back press and expects scanning to find a new
 * advertisement. The second test answers the Bluetooth prompt with the adapter off, then turns it
 * on. It checks that doing so only brings up the system enable request and never a pairing offer.
 */
package de.dalvezo.adevital.views.pairing;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;

import de.dalvezo.adevital.DeviceRig;
import de.dalvezo.adevital.R;
import de.dalvezo.adevital.dao.DeviceRecord;
import de.dalvezo.adevital.views.pairing.progress.PairingAuthOfferFragment;
import de.dalvezo.adevital.views.pairing.scanning.FoundDeviceFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PairingJobTest {
    /**
     * JUnit builds a new test instance per method, so each test gets its own rig; close() releases
     * it after every test.
     */
    private final DeviceRig rig = new DeviceRig();

    @After
    public void close() {
        rig.close();
    }

    @Test
    public void pairsATrackerInPairingModeAndListsIt() throws Exception {
        ActivityController<PairingActivity> screen = Robolectric.buildActivity(PairingActivity.class, new Intent()).setup();
        PairingActivity activity = screen.get();

        rig.advertise("00:11:22:33:44:55", 0xADE4, "AM1400");
        // Both advertisements carry the same number; the assertions below expect only this second
        // one, whose name ends in -P, to be stored as paired.
        rig.advertise("00:11:22:33:EE:FF", 0xADE4, "AM1400-P");
        activity.findViewById(R.id.confirmDeviceFound).performClick();
        // Lets the click's queued work settle before the fragment and the database are inspected.
        DeviceRig.idle();

        assertTrue(activity.fm.findByTag("PairingAuthOfferFragment") instanceof PairingAuthOfferFragment);
        List<DeviceRecord> devices = rig.db.devices().getAllPairedDevices();
        assertEquals(1, devices.size());
        assertEquals("00:11:22:33:EE:FF", devices.get(0).getAddress());

        // Back from the offer after a trip to the background scans again, also after a second trip.
        screen.pause().stop().saveInstanceState(new Bundle()).restart().resume();
        activity.onBackPressed();
        screen.pause().stop().saveInstanceState(new Bundle()).restart().resume();
        // A fresh address, so a found-device fragment can only come from a scan started after the
        // back press that also survived the second background trip.
        rig.advertise("00:11:22:33:AA:BB", 0xADE4, "AM1400-P");
        assertTrue(activity.fm.findByTag(FoundDeviceFragment.TAG) instanceof FoundDeviceFragment);
        // This controller is built directly rather than through the rig, so the test tears it down
        // itself.
        screen.pause().stop().destroy();
    }

    @Test
    public void turningBluetoothOnForThePairingPairsNothing() throws Exception {
        // The adapter is off before the screen opens, so the screen first shows a dialog instead
        // of scanning.
        shadowOf(rig.adapter).setEnabled(false);
        PairingActivity activity = rig.open(PairingActivity.class, new Intent());
        // button1 is the dialog's positive button.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        DeviceRig.idle();
        // Consumes the recorded for-result start, whose intent is handed back as the result below.
        ShadowActivity.IntentForResult prompt = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, prompt.intent.getAction());

        // The adapter is switched on before RESULT_OK arrives, as it would be after the user
        // accepted the system prompt.
        shadowOf(rig.adapter).setEnabled(true);
        shadowOf(activity).receiveResult(prompt.intent, Activity.RESULT_OK, null);
        DeviceRig.idle();
        // Nothing was advertised, so turning Bluetooth on must not produce a pairing offer by
        // itself.
        assertNull(activity.fm.findByTag(PairingAuthOfferFragment.TAG));
    }
}
