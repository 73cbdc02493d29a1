/*
 * The lock screen's view: it injects its presenter and attaches itself as the presenter's view,
 * turns the passcode field's state changes into the unlock button's enabled state, and sends the
 * entered number to the presenter on tap. Fingerprint checking is started and stopped by
 * forwarding onResume and onPause to the presenter. The presenter answers through
 * displayFingerprintHint and displayError.
 */
package de.dalvezo.adevital.views.lock;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseFragment;
import de.dalvezo.adevital.widgets.EmojiPasscodeField;

import javax.inject.Inject;

/**
 * Unlock is enabled once all four digits are in.
 */
public class PasscodeLockFragment extends BaseFragment implements IPasscodeLockView {

    /**
     * Null until onViewCreated injects it, so no presenter call may come before that point.
     */
    @Inject PasscodeLockPresenter presenter;

    @Bind(R.id.hint) TextView hint;
    @Bind(R.id.passcodeField) EmojiPasscodeField passcodeField;
    @Bind(R.id.fingerprintHint) TextView fingerprintHint;
    @Bind(R.id.unlock) Button unlock;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_passcode_lock;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.passcode_lock_title);
        // Injection must come before takeView on the next line, which reads the presenter field.
        createFragmentComponent().inject(this);
        // takeView makes the presenter call displayFingerprintHint at once, so the fingerprint
        // hint views must already be bound here.
        presenter.takeView(this);
        passcodeField.setListener(new EmojiPasscodeField.IPasscodeListener() {
            @Override
            public void onPasscodeEnteredFully(int passcode) {
                unlock.setEnabled(true);
            }

            @Override
            public void onPasscodeNotEnteredFully() {
                unlock.setEnabled(false);
            }
        });
        // Opens the keyboard so typing can begin without a tap on the field.
        passcodeField.showKeyboard();
    }

    @OnClick(R.id.unlock)
    void unlock() {
        // The field returns the code as an int, which the presenter compares with the stored one.
        presenter.checkPasscode(passcodeField.getPassCode());
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onPause() {
        // Fingerprint listening is cancelled before the fragment pauses, so no callback arrives
        // while the screen is hidden.
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Drops the listener so the field no longer reaches the unlock button after the views are
        // released.
        passcodeField.setListener(null);
        super.onDestroyView();
    }

    @Override
    public void displayFingerprintHint(boolean visible) {
        fingerprintHint.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void displayError(String message) {
        hint.setText(message);
        // Clearing the field after a wrong code lets the user start the four digits again.
        passcodeField.clearPasscode();
    }
}
