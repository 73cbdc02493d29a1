/*
 * View contract for the profile settings screen. The presenter pushes button labels, switch
 * states, a quit confirmation and the progress and error dialogs through it.
 */
package de.dalvezo.adevital.views.settings.user_info;

import android.support.annotation.StringRes;

import de.dalvezo.adevital.base.IView;

public interface IUserInfoSettingsView extends IView {

    /**
     * emailVisibility is a View visibility constant for the email row.
     */
    void displayLabels(String topButton, String bottomButton, String quitButton, String email, int emailVisibility);

    /**
     * enabled controls whether the user can toggle the switch; checked is shown either way.
     */
    void displayFitSync(boolean checked, boolean enabled, String label);

    void displayAthleteMode(boolean athlete);

    void displayNewsletterStatus(boolean subscribed, boolean loggedIn);

    void displayQuitConfirmation(@StringRes int message);

    void showProgressDialog();

    void hideProgressDialog();

    void displayConnectionError(@StringRes int message);
}
