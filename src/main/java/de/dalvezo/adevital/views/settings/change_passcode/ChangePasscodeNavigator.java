/*
 * Switches the fragment shown in R.id.container between passcode steps and closes the flow. The
 * initial step replaces the container without a back-stack entry, while the first and second
 * inputs are added to the back stack so Back returns to the previous step. quit hides the keyboard
 * and finishes the activity.
 */
package de.dalvezo.adevital.views.settings.change_passcode;

import android.support.v4.app.FragmentManager;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.Utils;
import de.dalvezo.adevital.base.BaseActivity;

import javax.inject.Inject;

public class ChangePasscodeNavigator {

  private final BaseActivity activity;
  private final FragmentManager manager;

  @Inject public ChangePasscodeNavigator(BaseActivity activity, FragmentManager manager) {
    this.activity = activity;
    this.manager = manager;
  }

  public void navigateToInitialStep() {
    // -1 is passed wherever no earlier passcode exists to carry forward.
    manager.beginTransaction()
        .replace(R.id.container, ChangePasscodeFragment.newInstance(null, -1))
        .commit();
  }

  public void navigateToFirstInput() {
    manager.beginTransaction()
        .replace(R.id.container, ChangePasscodeFragment.newInstance(ChangePasscodeStep.FIRST_INPUT, -1))
        .addToBackStack(null)
        .commit();
  }

  public void navigateToSecondInput(int lastPasscode) {
    manager.beginTransaction()
        .replace(R.id.container, ChangePasscodeFragment.newInstance(ChangePasscodeStep.SECOND_INPUT, lastPasscode))
        .addToBackStack(null)
        .commit();
  }

  public void quit() {
    Utils.hideSoftKeyboard(activity);
    activity.finish();
  }
}
