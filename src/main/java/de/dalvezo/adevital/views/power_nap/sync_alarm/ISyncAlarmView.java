/*
 * View contract for the alarm sync screen. The presenter asks it to show the tracker model and
 * either of two not-synced dialogs, and back presses reach it through OnBackPressListener.
 */
package de.dalvezo.adevital.views.power_nap.sync_alarm;

import de.dalvezo.adevital.base.IView;
import de.dalvezo.adevital.corelib.SupportedDeviceModel;
import de.dalvezo.adevital.views.OnBackPressListener;

public interface ISyncAlarmView extends IView, OnBackPressListener {
  void showDeviceWithDeviceModel(SupportedDeviceModel deviceModel);

  void displayAlarmNotSyncedDialog();

  void displayAlarmNotSyncedTryAgainDialog();
}
