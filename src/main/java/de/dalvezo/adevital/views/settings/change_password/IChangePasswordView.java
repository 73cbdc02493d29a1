/*
 * View contract through which the presenter reports validation errors as string resource ids.
 */
package de.dalvezo.adevital.views.settings.change_password;

import android.support.annotation.StringRes;

import de.dalvezo.adevital.base.IView;

public interface IChangePasswordView extends IView {
    void displayError(@StringRes int res);
}
