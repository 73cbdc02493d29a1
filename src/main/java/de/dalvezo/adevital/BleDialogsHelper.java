/*
 * Shows the three confirmation dialogs that come before turning on location, turning on Bluetooth
 * and granting the location permission, all built on one BaseActivity. The positive button hands
 * off to BleUtility to open the system screen or permission prompt. The negative button feeds
 * BleUtility's result bridges a made-up cancellation or denial, so the activity gets the same
 * error callback as when the system step fails. Each dialog is kept in its own field, so showing
 * it again replaces the earlier one and onDestroy can dismiss whatever is still open.
 */
package de.dalvezo.adevital;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import de.dalvezo.adevital.base.BaseActivity;

import javax.inject.Inject;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static de.dalvezo.adevital.BleUtility.MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION;
import static de.dalvezo.adevital.BleUtility.REQUEST_ENABLE_BT;
import static de.dalvezo.adevital.BleUtility.REQUEST_ENABLE_LOCATION;

public class BleDialogsHelper {

    final BaseActivity activity;
    final BleUtility utility;

    /**
     * One tracked dialog per kind; a field stays non-null after the user closes its dialog until
     * onDestroy clears it.
     */
    private AlertDialog enableLocationDialog;
    private AlertDialog enableBtDialog;
    private AlertDialog permissionDialog;

    @Inject
    public BleDialogsHelper(BaseActivity activity, BleUtility utility) {
        this.activity = activity;
        this.utility = utility;
    }

    public void showEnableLocationDialog() {
        // Dismissing the previous instance first keeps repeated calls from stacking duplicate
        // dialogs.
        if (enableLocationDialog != null) {
            enableLocationDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.ble_enable_location_title);
        builder.setMessage(R.string.ble_enable_location_message);
        builder.setPositiveButton(R.string.ble_enable_ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                utility.requestTurnOnLocation(activity);
            }
        });

        builder.setNegativeButton(R.string.ble_enable_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The onActivityResultFrom branch for REQUEST_ENABLE_LOCATION ignores the result
                // code and re-checks isLocationEnabled, so if location is already on, cancelling
                // still leads to onLocationActivated.
                utility.onActivityResultFrom(activity, REQUEST_ENABLE_LOCATION, Activity.RESULT_CANCELED);
            }
        });

        enableLocationDialog = builder.show();
    }

    public void showEnableBluetoothDialog() {
        if (enableBtDialog != null) {
            enableBtDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.ble_enable_bluetooth_title);
        builder.setMessage(R.string.ble_enable_bluetooth_message);
        builder.setPositiveButton(R.string.ble_enable_ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                utility.requestTurnOnBluetooth(activity);
            }
        });

        builder.setNegativeButton(R.string.ble_enable_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // RESULT_CANCELED for REQUEST_ENABLE_BT makes onActivityResultFrom call
                // onBleEnableError with "Could not enable bluetooth".
                utility.onActivityResultFrom(activity, REQUEST_ENABLE_BT, Activity.RESULT_CANCELED);
            }
        });

        enableBtDialog = builder.show();
    }

    public void showRequestLocationPermissionDialog() {
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.ble_permission_location_title);
        builder.setMessage(R.string.ble_permission_location_message);
        builder.setPositiveButton(R.string.ble_permission_grant, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                utility.requestLocationPermission(activity);
            }
        });

        builder.setNegativeButton(R.string.ble_permission_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // A single denied fine-location entry fails
                // wasLocationPermissionGrantedFromResult, so the activity receives the "Location
                // Permissions were not granted" error.
                utility.onRequestPermissionsResultFrom(activity, MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PERMISSION_DENIED});
            }
        });

        permissionDialog = builder.show();
    }

    /**
     * Dismisses each dialog still held and drops the reference, so none of them outlives the
     * activity it was built on.
     */
    public void onDestroy() {
        if (enableLocationDialog != null) {
            enableLocationDialog.dismiss();
            enableLocationDialog = null;
        }

        if (enableBtDialog != null) {
            enableBtDialog.dismiss();
            enableBtDialog = null;
        }

        if (permissionDialog != null) {
            permissionDialog.dismiss();
            permissionDialog = null;
        }
    }

}
