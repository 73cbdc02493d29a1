/*
 * Shows the passcode-entry step and forwards the user's actions to its presenter, which calls back
 * through IPasscodeView to change the prompt and button texts. The emoji passcode field reports
 * through the listener callbacks whether a full code has been entered, and those callbacks switch
 * the done button on and off. onViewCreated must inject and attach the presenter before onResume
 * runs, because onResume resets the presenter and the reset calls back into this view.
 */
package de.dalvezo.adevital.views.walkthrough.step_6;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.Utils;
import de.dalvezo.adevital.base.BaseFragment;
import de.dalvezo.adevital.widgets.EmojiPasscodeField;

import javax.inject.Inject;

public class WalkthroughStepSixFragment extends BaseFragment implements IPasscodeView, EmojiPasscodeField.IPasscodeListener {

    @Inject
    WalkthroughStepSixPresenter presenter;

    @Bind(R.id.passcodeField)
    EmojiPasscodeField passcodeField;

    @Bind(R.id.skipStepOrRetry)
    Button skipStepOrReenter;

    @Bind(R.id.done)
    Button doneBtn;

    @Bind(R.id.contentText)
    TextView contentText;

    public WalkthroughStepSixFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_walkthrough_step_6;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The field's listener is attached before the presenter exists, which works because the
        // callbacks only touch doneBtn. onDestroyView detaches the listener again.
        passcodeField.setListener(this);
        createFragmentComponent().inject(this);
        presenter.takeView(this);

        passcodeField.showKeyboard();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume restarts entry: the presenter forgets any first code and the prompt returns
        // to the initial texts, so a half-finished confirmation is lost.
        presenter.reset();
        passcodeField.clearPasscode();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        passcodeField.setListener(null);
        Utils.hideSoftKeyboard(getActivity());
    }

    @OnClick(R.id.done)
    void goToApprovePasscode() {
        // Passes the field's current code as an int. The presenter decides whether it is the first
        // entry or the confirmation.
        presenter.approve(passcodeField.getPassCode());
    }

    @OnClick(R.id.skipStepOrRetry)
    void setSkipStepOrReenter() {
        presenter.skipStepOrReenter();
    }

    @Override
    public void showEnterPasscodeFromBegin() {
        contentText.setText(R.string.walkthrough_step_6_main_text);
        skipStepOrReenter.setText(R.string.walkthrough_step_9_skip);
        passcodeField.clearPasscode();
    }

    @Override
    public void showEnterConfirmation() {
        contentText.setText(R.string.walkthrough_step_6_enter_passcode_again);
        skipStepOrReenter.setText(R.string.walkthrough_step_6_re_enter_passcode);
        passcodeField.clearPasscode();
    }

    @Override
    public void showConfirmationWasWrong() {
        contentText.setText(R.string.walkthrough_step_6_passwords_dont_match);
        skipStepOrReenter.setText(R.string.walkthrough_step_6_re_enter_passcode);
        passcodeField.clearPasscode();
    }

    @Override
    public void onPasscodeEnteredFully(int passcode) {
        // The reported code is ignored here. Only the button is enabled, and the value is read
        // again from the field when done is clicked.
        doneBtn.setEnabled(true);
    }

    @Override
    public void onPasscodeNotEnteredFully() {
        doneBtn.setEnabled(false);
    }

}
