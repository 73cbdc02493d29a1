/*
 * View contract that the passcode presenter drives to show the passcode and fingerprint switches.
 */
package de.dalvezo.adevital.views.settings.passcode_fingerprint;

import de.dalvezo.adevital.base.IView;

public interface IPasscodeFingerprintView extends IView {
    void displayPasscodeLock(boolean enabled);

    void displayFingerprintLock(boolean visible, boolean enabled, boolean checked);
}
