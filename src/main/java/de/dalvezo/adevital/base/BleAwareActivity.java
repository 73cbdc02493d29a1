/*
 * Activity base that, on every resume, checks Bluetooth, location services and the location
 * permission. It asks the dialogs helper to show a dialog for each one that is off or missing, and
 * notifies the helper when the activity is destroyed.
 */
package de.dalvezo.adevital.base;

import de.dalvezo.adevital.BleDialogsHelper;
import de.dalvezo.adevital.BleUtility;

import javax.inject.Inject;

public abstract class BleAwareActivity extends BaseActivity {
  /**
   * This field hides BaseActivity's field of the same name; the injector fills both.
   */
  @Inject BleUtility utility;
  @Inject BleDialogsHelper dialogsHelper;

  @Override protected void onResume() {
    super.onResume();

    if (!utility.isBluetoothOn()) {
      dialogsHelper.showEnableBluetoothDialog();
    }
    if (!utility.isLocationEnabled(this)) {
      dialogsHelper.showEnableLocationDialog();
    }
    if(!utility.isGeolocationPermissionGranted(this)) {
      dialogsHelper.showRequestLocationPermissionDialog();
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    dialogsHelper.onDestroy();
  }

}
