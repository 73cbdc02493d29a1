/*
 * View contract for the main settings screen, through which a presenter adds pairing invitations
 * and device entries, switches developer options and shows the sounds setting.
 */
package de.dalvezo.adevital.views.settings.main_settings;

import de.dalvezo.adevital.base.IView;
import de.dalvezo.adevital.views.main_screen.models.PairingInvitationModel;
import de.dalvezo.adevital.views.settings.main_settings.models.DeviceInfoModel;

public interface IMainSettingsView extends IView {

    String getString(int resId);

    void addPairingInvitation(PairingInvitationModel model);

    void setDeveloperOptionsEnabled(boolean developerOptionsEnabled);

    void addDeviceInfoModel(DeviceInfoModel model);

    void displaySoundsEnabled(boolean soundsEnabled);
}
