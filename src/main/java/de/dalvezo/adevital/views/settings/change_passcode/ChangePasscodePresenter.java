/*
 * Decides what each passcode screen shows and what its next button does. selectStep records the
 * current step and tells the view how to render it. goToNextStep then acts on that step once the
 * field is full: verification checks the stored passcode, first input carries the code to a second
 * screen, and second input saves it if both entries match.
 */
package de.dalvezo.adevital.views.settings.change_passcode;

import android.support.annotation.Nullable;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.base.BasePresenter;
import de.dalvezo.adevital.dao.UserRecord;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.widgets.EmojiPasscodeField;

import javax.inject.Inject;

public class ChangePasscodePresenter extends BasePresenter<IChangePasscodeView> {

  private final DbImpl dbApi;
  private final ChangePasscodeNavigator navigator;
  private final BaseActivity activity;
  /**
   * Set only by selectStep, so goToNextStep must not run before it.
   */
  private ChangePasscodeStep step;

  @Inject public ChangePasscodePresenter(DbImpl dbApi,
      ChangePasscodeNavigator navigator, BaseActivity activity) {
    this.dbApi = dbApi;
    this.navigator = navigator;
    this.activity = activity;
  }

  public void selectStep(@Nullable ChangePasscodeStep currentStep) {
    if (currentStep != null) {
      step = currentStep;
      switch (step) {
        case VERIFICATION:
          getView().verificationStep();
          break;
        case FIRST_INPUT:
          getView().firstStep();
          break;
        case SECOND_INPUT:
          getView().secondStep();
          break;
      }
    } else if (dbApi.getPreferences().getUsePasscodeLock()) {
      getView().verificationStep();
      step = ChangePasscodeStep.VERIFICATION;
    } else {
      getView().firstStep();
      step = ChangePasscodeStep.FIRST_INPUT;
    }
  }

  public void goToNextStep(EmojiPasscodeField field, int lastPasscode) {
    // An incomplete field does nothing, so no error is shown for a partial entry.
    if (field.isPassCodeFieldFilled()) {
      switch (step) {
        case VERIFICATION:
          verifyPasscodeAndMaybeGoNext(field.getPassCode());
          break;
        case FIRST_INPUT:
          afterFirstInput(field.getPassCode());
          break;
        case SECOND_INPUT:
          afterSecondInput(field.getPassCode(), lastPasscode);
      }
    }
  }

  private void afterSecondInput(int passcode, int lastPasscode) {
    // Example: 1234 on the first screen and 1243 here shows the mismatch error and stays put; 1234
    // twice enables the lock, stores 1234 and quits.
    if (passcode != lastPasscode) {
      getView().displayError(R.string.change_passcode_errors_do_not_match);
    } else {
      UserRecord record = dbApi.getCurrentUser();
      dbApi.getPreferences().setUsePasscodeLock(true);
      dbApi.getPreferences().setPassCode(passcode);
      dbApi.storeUserRecord(record);
      navigator.quit();
    }
  }

  private void afterFirstInput(int passcode) {
    navigator.navigateToSecondInput(passcode);
  }

  private void verifyPasscodeAndMaybeGoNext(int passcode) {
    // On a match the flow continues with a new first-input screen pushed onto the back stack.
    if (dbApi.getPreferences().getPassCode() != passcode) {
      getView().displayError(R.string.change_passcode_errors_invalid_passcode);
    } else {
      navigator.navigateToFirstInput();
    }
  }
}
