/*
 * Pairs a blood pressure monitor under a fixed address and opens its settings screen for that
 * address. The test checks the shown name and the two list rows, then unpairs the monitor through
 * the confirmation dialog. It ends by checking that the database no longer knows the address and
 * that the screen finishes.
 */
package de.dalvezo.adevital.views.device_settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import de.dalvezo.adevital.DeviceRig;
import de.dalvezo.adevital.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsJobTest {
    private final DeviceRig rig = new DeviceRig();

    @After
    public void close() {
        rig.close();
    }

    @Test
    public void showsAPairedMonitorAndUnpairsIt() {
        rig.pair("00:11:22:33:EE:FF", 0xADE3, "BPM1400-P");
        // The "address" extra selects which paired device the screen shows. It must match the
        // address given to pair.
        Intent intent = new Intent(rig.app, DeviceSettingsActivity.class).putExtra("address", "00:11:22:33:EE:FF");
        DeviceSettingsActivity activity = rig.open(DeviceSettingsActivity.class, intent);

        assertEquals(rig.app.getString(R.string.device_name_bpm), ((TextView) activity.findViewById(R.id.deviceName)).getText().toString());
        // The user slot row (A3 devices) and the units row.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.items)).getAdapter().getItemCount());

        activity.findViewById(R.id.unpair).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        DeviceRig.idle();

        assertFalse(rig.db.isDevicePaired("00:11:22:33:EE:FF"));
        assertTrue(activity.isFinishing());
    }
}
