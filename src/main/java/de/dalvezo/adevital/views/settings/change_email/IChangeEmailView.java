/*
 * Callbacks the presenter uses to show the current email or an error string resource.
 */
package de.dalvezo.adevital.views.settings.change_email;

import android.support.annotation.StringRes;

import de.dalvezo.adevital.base.IView;

public interface IChangeEmailView extends IView {

    void displayError(@StringRes int resId);

    void displayCurrentEmail(String email);

}
