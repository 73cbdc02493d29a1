package de.dalvezo.adevital.views.lock;

import de.dalvezo.adevital.base.IView;

public interface IPasscodeLockView extends IView {
    void displayFingerprintHint(boolean visible);

    /**
     * Shows the message and clears the passcode field for another try.
     */
    void displayError(String message);
}
