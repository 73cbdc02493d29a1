/*
 * Contract the sign-up presenter uses to drive its screen: show error messages and agreement text,
 * resolve strings, and close.
 */
package de.dalvezo.adevital.views.settings.sign_up;

import android.support.annotation.StringRes;
import android.text.SpannableString;

import de.dalvezo.adevital.base.IView;

public interface ISignUpView extends IView {

    void displayError(@StringRes int errorMessageResId);

    void displayAgreement(SpannableString string);

    String getString(int resId, Object... args);

    void dismiss();
}
