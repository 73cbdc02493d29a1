package de.dalvezo.adevital.views.settings.passcode_fingerprint;

import de.dalvezo.adevital.FingerprintHelper;
import de.dalvezo.adevital.base.BasePresenter;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.db.UserPreferences;
import de.dalvezo.adevital.views.settings.SettingsNavigator;

import javax.inject.Inject;

/**
 * Switches the passcode lock and the fingerprint unlock. The lock is switched on by setting a
 * passcode, and the fingerprint only works together with it.
 */
public class PasscodeFingerprintPresenter extends BasePresenter<IPasscodeFingerprintView> {

    private final DbImpl db;
    private final SettingsNavigator navigator;
    private final FingerprintHelper fingerprintHelper;

    @Inject
    public PasscodeFingerprintPresenter(DbImpl db, SettingsNavigator navigator, FingerprintHelper fingerprintHelper) {
        this.db = db;
        this.navigator = navigator;
        this.fingerprintHelper = fingerprintHelper;
    }

    public void updateView() {
        UserPreferences preferences = db.getPreferences();
        boolean passcodeLock = preferences.getUsePasscodeLock();
        getView().displayPasscodeLock(passcodeLock);
        getView().displayFingerprintLock(fingerprintHelper.isFingerprintAvailable(), passcodeLock,
                passcodeLock && preferences.getUseFingerprintLock());
    }

    /**
     * Turning the lock on opens the passcode screen, which turns it on once a code is confirmed.
     */
    public void onPasscodeLockChanged(boolean enabled) {
        if (enabled) {
            navigator.navigateToChangePasscode();
        } else {
            UserPreferences preferences = db.getPreferences();
            preferences.setUsePasscodeLock(false);
            preferences.setUseFingerprintLock(false);
            updateView();
        }
    }

    public void changePasscode() {
        navigator.navigateToChangePasscode();
    }

    /**
     * Stays off while the sensor can't be used (no permission yet or no finger enrolled).
     */
    public void onFingerprintLockChanged(boolean enabled) {
        if (enabled && !fingerprintHelper.hasPermissions()) {
            fingerprintHelper.requestPermissions();
        }
        db.getPreferences().setUseFingerprintLock(enabled && fingerprintHelper.isAvailable());
        updateView();
    }
}
