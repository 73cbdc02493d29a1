/*
 * Callbacks the presenter uses to render the current step and to show an error given as a string
 * resource.
 */
package de.dalvezo.adevital.views.settings.change_passcode;

import android.support.annotation.StringRes;

import de.dalvezo.adevital.base.IView;

public interface IChangePasscodeView extends IView {

  void firstStep();

  void secondStep();

  void verificationStep();

  void displayError(@StringRes int resId);
}
