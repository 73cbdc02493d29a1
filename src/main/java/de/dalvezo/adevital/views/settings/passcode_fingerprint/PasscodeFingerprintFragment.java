/*
 * Settings screen for the passcode lock and fingerprint unlock. The fragment only forwards: switch
 * toggles and the change-passcode click go to the presenter, and the presenter calls
 * displayPasscodeLock and displayFingerprintLock back to set the switches. Because the presenter
 * redraws on every resume, changes made on another screen show on return.
 */
package de.dalvezo.adevital.views.settings.passcode_fingerprint;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.Bind;
import butterknife.OnClick;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseFragment;
import de.dalvezo.adevital.utils.Analytics;

import javax.inject.Inject;

public class PasscodeFingerprintFragment extends BaseFragment implements IPasscodeFingerprintView {

    @Inject PasscodeFingerprintPresenter presenter;
    @Inject Analytics analytics;

    @Bind(R.id.passcodeLock) SwitchCompat passcodeLock;
    @Bind(R.id.changePasscode) View changePasscode;
    @Bind(R.id.fingerprintLock) SwitchCompat fingerprintLock;

    /**
     * Kept as a field so the display methods can detach and re-attach the same listener around
     * each programmatic setChecked.
     */
    private final CompoundButton.OnCheckedChangeListener passcodeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            analytics.event(R.string.screen_settings, R.string.event_settings_passcode_lock, isChecked);
            presenter.onPasscodeLockChanged(isChecked);
        }
    };

    /**
     * Unlike the passcode switch, toggling this one sends no analytics event.
     */
    private final CompoundButton.OnCheckedChangeListener fingerprintListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            presenter.onFingerprintLockChanged(isChecked);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_passcode_fingerprint;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.settings_passcode_fingerprint);
        createFragmentComponent().inject(this);
        presenter.takeView(this);
    }

    /**
     * Also runs on return from the passcode screen, which may have switched the lock on.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.updateView();
    }

    @OnClick(R.id.changePasscode)
    void changePasscode() {
        presenter.changePasscode();
    }

    @Override
    public void displayPasscodeLock(boolean enabled) {
        // Detaching first keeps setChecked from firing passcodeListener. Otherwise a redraw would
        // log an analytics event and, for true, open the passcode screen again.
        passcodeLock.setOnCheckedChangeListener(null);
        passcodeLock.setChecked(enabled);
        passcodeLock.setOnCheckedChangeListener(passcodeListener);
        // The change-passcode row is shown only while the passcode lock is on.
        changePasscode.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void displayFingerprintLock(boolean visible, boolean enabled, boolean checked) {
        // visible hides the switch where no fingerprint support is reported. enabled comes from
        // the passcode state, so the switch is greyed out while the passcode lock is off.
        fingerprintLock.setVisibility(visible ? View.VISIBLE : View.GONE);
        fingerprintLock.setEnabled(enabled);
        fingerprintLock.setOnCheckedChangeListener(null);
        fingerprintLock.setChecked(checked);
        fingerprintLock.setOnCheckedChangeListener(fingerprintListener);
    }
}
