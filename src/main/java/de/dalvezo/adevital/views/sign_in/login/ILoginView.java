/*
 * View contract through which the login presenter shows an error message by string resource.
 */
package de.dalvezo.adevital.views.sign_in.login;

import android.support.annotation.StringRes;

import de.dalvezo.adevital.base.IView;

public interface ILoginView extends IView {
    void displayLoginError(@StringRes int errorStringResource);
}
