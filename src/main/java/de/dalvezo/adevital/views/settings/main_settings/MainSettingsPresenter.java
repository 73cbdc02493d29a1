/*
 * Drives the main settings screen. takeView registers with the event bus and onDestroy
 * unregisters, so the two must be paired or the presenter stays subscribed. updateView turns each
 * paired device into a DeviceInfoModel, adds an invitation for each missing device kind, then
 * pushes the developer-option and sounds flags. Since it only adds, the view has to be emptied
 * first. The remaining methods pass taps and toggles straight on to the navigator or the stored
 * preferences.
 */
package de.dalvezo.adevital.views.settings.main_settings;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.Utils;
import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.base.BasePresenter;
import de.dalvezo.adevital.dao.DeviceRecord;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.db.DeveloperOptionsPrefs;
import de.dalvezo.adevital.db.DevicesSource;
import de.dalvezo.adevital.events.EasterEggUnlockedEvent;
import de.dalvezo.adevital.events.Events;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.views.main_screen.models.PairingInvitationModel;
import de.dalvezo.adevital.views.settings.SettingsNavigator;
import de.dalvezo.adevital.views.settings.main_settings.models.DeviceInfoModel;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Settings home: the paired devices with invitations for the kinds not paired yet, the sub-screens,
 * sounds, and the developer options that the toolbar easter egg switches on and off.
 */
public class MainSettingsPresenter extends BasePresenter<IMainSettingsView> {

    private final DbImpl db;
    private final SettingsNavigator navigator;
    private final BaseActivity activity;
    private final ValueFormatter formatter;
    private final DeveloperOptionsPrefs developerOptions;

    @Inject
    public MainSettingsPresenter(DbImpl db, SettingsNavigator navigator, BaseActivity activity,
                                 ValueFormatter formatter, DeveloperOptionsPrefs developerOptions) {
        this.db = db;
        this.navigator = navigator;
        this.activity = activity;
        this.formatter = formatter;
        this.developerOptions = developerOptions;
    }

    @Override
    public void takeView(IMainSettingsView view) {
        super.takeView(view);
        // Because registration happens here, easter-egg events reach this presenter only while a
        // view is attached.
        Events.register(this);
    }

    /**
     * Adds the devices to an empty list and shows the switches' stored state.
     */
    public void updateView() {
        DevicesSource devices = db.devices();
        // Device rows are added in the order getAllPairedDevices returns them, and all of them
        // come before any invitation.
        for (DeviceRecord device : devices.getAllPairedDevices()) {
            // The model carries the last-sync text already formatted, so the row only has to
            // display it.
            getView().addDeviceInfoModel(new DeviceInfoModel(device.getAddress(),
                    Utils.getDeviceName(activity, device.getType()),
                    Utils.getDeviceIcon(device.getDeviceModel(), true),
                    presentLastSync(device.getLastSyncTimestamp())));
        }
        // Each kind is checked on its own. With no scales, no blood-pressure monitor and no
        // tracker, all three invitations appear in that order. With all three paired, none appear.
        if (!devices.hasUserScales()) {
            getView().addPairingInvitation(PairingInvitationModel.createScalesInvitation());
        }
        if (!devices.hasUserBpm()) {
            getView().addPairingInvitation(PairingInvitationModel.createBpmInvitation());
        }
        if (!devices.hasAnyTracker()) {
            getView().addPairingInvitation(PairingInvitationModel.createTrackerPairingInvitation());
        }
        getView().setDeveloperOptionsEnabled(developerOptions.isDevOptionsEnabled());
        getView().displaySoundsEnabled(db.getPreferences().isSoundsEnabled());
    }

    private String presentLastSync(long timestamp) {
        // A timestamp of 0 reads as never synced. Any other value becomes the last-sync label, a
        // space and the formatted date-time.
        return timestamp == 0 ? getView().getString(R.string.settings_never_synced)
                : getView().getString(R.string.settings_last_sync) + " " + formatter.presentDateTime(timestamp);
    }

    /**
     * Every unlock of the easter egg flips the developer options.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEasterEggUnlocked(EasterEggUnlockedEvent event) {
        // Reads the stored flag, inverts it, stores it and shows it. Two unlocks therefore return
        // the options to their starting state, and the view follows each change.
        boolean enabled = !developerOptions.isDevOptionsEnabled();
        developerOptions.setDevOptionsEnabled(enabled);
        getView().setDeveloperOptionsEnabled(enabled);
    }

    public void setSoundsEnabled(boolean enabled) {
        // Only stores the flag. The view is not refreshed, since the switch already shows the new
        // state.
        db.getPreferences().setSoundsEnabled(enabled);
    }

    public void openUserInfo() {
        navigator.navigateToUserInfo();
    }

    public void openUnitsSettings() {
        navigator.openUnitsSettings();
    }

    public void openPasscodeFingerprintSettings() {
        navigator.openPasscodeFingerprintSettings();
    }

    public void openNotificationSettings() {
        navigator.openNotificationSettings();
    }

    public void pairNewDevice() {
        navigator.navigateToPairing();
    }

    public boolean isLoggingEnabled() {
        return developerOptions.isFileLoggingEnabled();
    }

    public void setFileLoggingEnabled(boolean enabled) {
        developerOptions.setFileLoggingEnabled(enabled);
    }

    public void sendDebugLog() {
        navigator.sendDebugLog();
    }

    public void sendDbFile() {
        navigator.sendDbFile();
    }

    public void deleteLogAndExit() {
        navigator.deleteLogAndExit();
    }

    public void onDestroy() {
        // Undoes the registration made in takeView, so the presenter stops receiving easter-egg
        // events.
        Events.unregister(this);
    }
}
