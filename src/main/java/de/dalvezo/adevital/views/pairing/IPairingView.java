package de.dalvezo.adevital.views.pairing;

import de.dalvezo.adevital.base.IView;
import de.dalvezo.adevital.corelib.UserCell;
import de.dalvezo.adevital.dao.DeviceRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Contract the pairing presenter drives. The show methods switch the visible pairing step, the go
 * and exit methods leave the flow, the request methods ask for permissions, and
 * getSelectedUserCell reads back the chosen memory slot.
 */
public interface IPairingView extends IView {

    void showFoundDeviceScreen(DeviceEntry deviceEntry);

    void showSearchingForDevicesScreen(List<DeviceRecord> pairedTrackers);

    void showHowTo(InstructionType instruction);

    void showDisclaimer();

    void showPairingInProgress();

    void showPairingSuccess();

    void showUserSlotPicker(ArrayList<UserCell> userCells);

    void showError();

    UserCell getSelectedUserCell();

    void goToDeviceSettings(String macAddress);

    void showAuthOffer();

    void goToSignIn();

    void goToRegister();

    void exitPairing();

    void requestSMSAndCallPermissions();

    void requestNotificationPermissions();
}
