/*
 * Screens that the passcode step's presenter switches between: the first entry, the confirmation
 * entry, and the notice that the two entries did not match.
 */
package de.dalvezo.adevital.views.walkthrough.step_6;

import de.dalvezo.adevital.base.IView;

public interface IPasscodeView extends IView {
    void showEnterPasscodeFromBegin();

    void showEnterConfirmation();

    void showConfirmationWasWrong();
}
