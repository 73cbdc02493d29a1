/*
 * Hosts the passcode-change flow and shows its initial step on a fresh start.
 */
package de.dalvezo.adevital.views.settings.change_passcode;

import android.os.Bundle;

import de.dalvezo.adevital.base.BaseKeyboardAwareActivity;

import javax.inject.Inject;

public class ChangePasscodeActivity extends BaseKeyboardAwareActivity {

  @Inject ChangePasscodeNavigator navigator;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    createActivityComponent().inject(this);

    // On recreation the fragment manager restores the shown step itself, so navigating again would
    // add a duplicate.
    if (savedInstanceState == null) {
      navigator.navigateToInitialStep();
    }
  }
}
