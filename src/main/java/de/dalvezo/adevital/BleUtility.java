/*
 * Decides whether Bluetooth LE work can go ahead and walks the user through turning it on. Before
 * API 23 only Bluetooth has to be on; from API 23 a location permission and an enabled location
 * provider are also needed. The request methods start system screens or the permission prompt with
 * fixed request codes. The activity passes the outcomes to onActivityResultFrom and
 * onRequestPermissionsResultFrom, which call back into BaseActivity and, after a success, notify
 * CollectionService once every condition holds. BleDialogsHelper calls the same bridges with
 * made-up negative outcomes.
 */
package de.dalvezo.adevital;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.bground.CollectionService;
import de.dalvezo.adevital.ble.IBluetoothAdapter;

import javax.inject.Inject;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

public class BleUtility {

    final IBluetoothAdapter adapter;
    final AdeApp app;

    @Inject
    public BleUtility(IBluetoothAdapter adapter, AdeApp app) {
        this.adapter = adapter;
        this.app = app;
    }


    /**
     * Example: on API 23 with Bluetooth on and the permission granted, but both GPS and network
     * providers off, the result is false.
     */
    public boolean isBleReady(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ?
                isBluetoothOn() :
                isBluetoothOn() && isGeolocationPermissionGranted(context) && isLocationEnabled(context);
    }

    // BLUETOOTH

    static final int REQUEST_ENABLE_BT = 0x01;

    public boolean isBluetoothOn() {
        return adapter.isEnabled();
    }

    public void requestTurnOnBluetooth(Activity source) {
        Intent enableBtIntent =
                new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        source.startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
    }

    // LOCATION

    static final int MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 100;
    /**
     * The request codes must differ from one another, because onActivityResultFrom chooses its
     * branch by requestCode alone.
     */
    static final int REQUEST_ENABLE_LOCATION = 0x02;

    @TargetApi(23)
    public boolean isGeolocationPermissionGranted(Context context) {
        int fineLocationGranted = ContextCompat.checkSelfPermission(context, ACCESS_FINE_LOCATION);
        int coarseLocationGranted = ContextCompat.checkSelfPermission(context, ACCESS_COARSE_LOCATION);
        // Either grant is enough, so coarse-only access passes even though
        // requestLocationPermission asks for fine location.
        return fineLocationGranted == PackageManager.PERMISSION_GRANTED ||
                coarseLocationGranted == PackageManager.PERMISSION_GRANTED;
    }

    @TargetApi(23)
    public void requestLocationPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION);
    }

    @TargetApi(23)
    public boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;

        // Each provider is queried on its own, and an exception leaves only that flag false, so a
        // failing GPS check does not hide an enabled network provider.
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ignored) {
        }

        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ignored) {
        }

        return gps_enabled || network_enabled;
    }

    @TargetApi(23)
    public void requestTurnOnLocation(BaseActivity context) {
        Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        context.startActivityForResult(myIntent, REQUEST_ENABLE_LOCATION);
    }

    // ACTIVITY BRIDGES

    public void onActivityResultFrom(BaseActivity activity, int requestCode, int resultCode) {
        // Other request codes fall through untouched, so the activity can pass every result
        // through here.
        if (requestCode == REQUEST_ENABLE_BT) {
            if (resultCode == Activity.RESULT_OK) {
                activity.onBluetoothActivated();
                maybePostBleAvailableEvent();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                activity.onBleEnableError("Could not enable bluetooth");
            }
        } else if (requestCode == REQUEST_ENABLE_LOCATION) {
            // The result code is not consulted here; success is judged by reading the provider
            // state again after the settings screen returns.
            if (isLocationEnabled(activity)) {
                activity.onLocationActivated();
                maybePostBleAvailableEvent();
            } else {
                activity.onBleEnableError("Could not enable location");
            }
        }
    }

    public void onRequestPermissionsResultFrom(BaseActivity activity, int requestCode,
                                               @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION: {
                if (wasLocationPermissionGrantedFromResult(permissions, grantResults)) {
                    activity.onLocationPermissionGranted();
                    maybePostBleAvailableEvent();
                } else {
                    activity.onBleEnableError("Location Permissions were not granted");
                }
                break;
            }
        }
    }

    private boolean wasLocationPermissionGrantedFromResult(String[] permissions, int[] grantResults) {
        // Only the first entry is checked, and an empty result array, which Android delivers when
        // the request is interrupted, counts as not granted.
        return grantResults.length > 0 &&
                permissions[0].equals(ACCESS_FINE_LOCATION) &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }

    private void maybePostBleAvailableEvent() {
        // Checked against the application context after each single success, so the event fires
        // only on the step that completes the last missing condition.
        if (isBleReady(app)) {
            CollectionService.onBleBecameAvailable();
        }
    }

    /**
     * These are the four methods the bridges above call on BaseActivity.
     */
    public interface BleUtilityCallbacks {
        void onBleEnableError(String message);

        void onLocationActivated();

        void onBluetoothActivated();

        void onLocationPermissionGranted();
    }
}
