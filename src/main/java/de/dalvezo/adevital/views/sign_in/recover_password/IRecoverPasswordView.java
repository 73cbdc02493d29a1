/*
 * Callbacks the recovery presenter calls on its screen: success, or an error as a string resource
 * or as text.
 */
package de.dalvezo.adevital.views.sign_in.recover_password;

import android.support.annotation.StringRes;

import de.dalvezo.adevital.base.IView;

public interface IRecoverPasswordView extends IView {
    void displaySuccess();

    void displayError(@StringRes int errorRes);

    void displayError(String errorMessage);
}
