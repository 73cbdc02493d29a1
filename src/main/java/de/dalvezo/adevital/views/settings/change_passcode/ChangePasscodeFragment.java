/*
 * One screen of the passcode-change flow, whose step comes from its arguments and whose behaviour
 * is driven by a presenter. On view creation it injects itself, attaches to the presenter and lets
 * it pick the step, which calls back into firstStep, secondStep or verificationStep to set the
 * title, button and hint texts. The next button follows whether the passcode field is completely
 * filled, and a tap hands the field and the passcode from the previous step to the presenter.
 */
package de.dalvezo.adevital.views.settings.change_passcode;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseFragment;
import de.dalvezo.adevital.utils.SimpleErrorDialog;
import de.dalvezo.adevital.widgets.AviButton;
import de.dalvezo.adevital.widgets.EmojiPasscodeField;

import javax.inject.Inject;

public class ChangePasscodeFragment extends BaseFragment implements IChangePasscodeView {

  @Inject ChangePasscodePresenter presenter;

  @Bind(R.id.hint) TextView hint;
  @Bind(R.id.next) AviButton next;
  @Bind(R.id.passcodeField) EmojiPasscodeField passcodeField;

  @Override protected int getLayoutId() {
    return R.layout.fragment_change_passcode;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Injection must come before takeView and selectStep, since both use the presenter field.
    createFragmentComponent().inject(this);
    presenter.takeView(this);
    // A null step, as passed for the initial screen, makes the presenter choose between
    // verification and first input.
    presenter.selectStep(getCurrentStep());
    passcodeField.showKeyboard();
    // The next button is enabled only while the field reports a complete entry.
    passcodeField.setListener(new EmojiPasscodeField.IPasscodeListener() {
      @Override public void onPasscodeEnteredFully(int code) {
        next.setEnabled(true);
      }

      @Override public void onPasscodeNotEnteredFully() {
        next.setEnabled(false);
      }
    });
  }

  @Override public void onDestroyView() {
    // Detaching the listener stops callbacks reaching the next button after the view is released.
    passcodeField.setListener(null);
    super.onDestroyView();
  }

  @Override public void firstStep() {
    setTitle(R.string.change_passcode_create_passcode);
    next.setText(R.string.change_passcode_next);
    hint.setText(R.string.change_passcode_first_hint);
  }

  @Override public void secondStep() {
    setTitle(R.string.change_passcode_create_passcode);
    next.setText(R.string.change_passcode_enable_passcode_lock);
    hint.setText(R.string.change_passcode_second_hint);
  }

  @Override public void verificationStep() {
    setTitle(R.string.change_passcode_passcode_verification);
    next.setText(R.string.change_passcode_verify_passcode);
    // Verification reuses the first step's hint text.
    hint.setText(R.string.change_passcode_first_hint);
  }

  @Override public void displayError(@StringRes int resId) {
    SimpleErrorDialog.display(getContext(), resId);
  }

  @OnClick(R.id.next) void onNextClicked() {
    presenter.goToNextStep(passcodeField, getLastPasscode());
  }

  /**
   * @param step step to show, or null to let the presenter choose the initial one
   * @param lastPasscode passcode entered in the previous step
   * @return new fragment used to enter a passcode
   */
  public static ChangePasscodeFragment newInstance(@Nullable ChangePasscodeStep step, int lastPasscode) {
    ChangePasscodeFragment fragment = new ChangePasscodeFragment();
    Bundle bundle = new Bundle();
    // Null is stored as is and read back as null by getCurrentStep.
    bundle.putSerializable("step", step);
    bundle.putInt("lastPasscode", lastPasscode);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Nullable ChangePasscodeStep getCurrentStep() {
    // Relies on the arguments set by newInstance; a fragment built any other way has none.
    return (ChangePasscodeStep) getArguments().getSerializable("step");
  }

  int getLastPasscode() {
    return getArguments().getInt("lastPasscode");
  }
}
