package de.dalvezo.adevital;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;

import de.dalvezo.adevital.corelib.IPairingCallback;
import de.dalvezo.adevital.corelib.IUserChoiceCallback;
import de.dalvezo.adevital.corelib.ScanData;
import de.dalvezo.adevital.corelib.UserCell;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.di.components.AppComponent;

import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import static org.robolectric.Shadows.shadowOf;

/** The host's part for the device jobs: Bluetooth and location on, devices advertising, a local user. */
public final class DeviceRig {
    public final Context app = RuntimeEnvironment.getApplication();
    public final AppComponent component = AdeApp.getAppComponent(app);
    public final DbImpl db = component.dbImpl();
    public final BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();

    public DeviceRig() {
        shadowOf(adapter).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    public void createUser() {
        db.users().storeUserRecord(db.createUserRecord());
    }

    /** Pairs through the device library as a pairing does, picking the first user slot offered. */
    public void pair(String address, int modelId, String name) {
        component.deviceCommunication().pairDevice(new ScanData(address, (short) modelId, name), null,
                new IPairingCallback() {
                    @Override public void onPairingSuccess(String message) {}
                    @Override public void onPairingFailure(String message) { throw new AssertionError(message); }
                    @Override public void onPairingUserChoiceNeeded(IUserChoiceCallback callback, ArrayList<UserCell> cells) {
                        callback.onUserChosen(cells.get(0));
                    }
                });
        idle();
    }

    /** Waits for a running LE scan, hands it the advertisement, then runs what it posted. */
    public void advertise(String address, int modelId, String name) throws InterruptedException {
        idle();
        for (int i = 0; i < 100 && shadowOf(adapter).getLeScanCallbacks().isEmpty(); i++) {
            Thread.sleep(20);
        }
        BluetoothDevice device = adapter.getRemoteDevice(address);
        for (BluetoothAdapter.LeScanCallback callback : shadowOf(adapter).getLeScanCallbacks()) {
            callback.onLeScan(device, -50, advertisement(modelId, name));
        }
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static byte[] advertisement(int modelId, String name) {
        byte[] n = name.getBytes(StandardCharsets.UTF_8);
        byte[] record = new byte[9 + n.length];
        byte[] head = {2, 0x01, 0x06, 3, 0x03, (byte) modelId, (byte) (modelId >> 8), (byte) (n.length + 1), 0x09};
        System.arraycopy(head, 0, record, 0, head.length);
        System.arraycopy(n, 0, record, head.length, n.length);
        return record;
    }
}
