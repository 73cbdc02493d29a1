/*
 * Decides whether the lock screen opens. A typed passcode is compared with the one in the user
 * preferences, and a fingerprint is accepted only when the preference is on and the helper reports
 * fingerprint hardware as usable. Both paths end in the same unlock, which closes the host
 * activity with RESULT_OK. Failures go back to the view as a message. The view's onResume and
 * onPause start and cancel fingerprint listening.
 */
package de.dalvezo.adevital.views.lock;

import android.app.Activity;
import android.content.res.Resources;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;

import de.dalvezo.adevital.FingerprintHelper;
import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.base.BasePresenter;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.db.UserPreferences;

import javax.inject.Inject;

/**
 * Unlocks the app with the stored passcode, or with a fingerprint when that was switched on.
 */
public class PasscodeLockPresenter extends BasePresenter<IPasscodeLockView> {

    private final DbImpl db;
    private final Resources resources;
    private final BaseActivity activity;
    private final FingerprintHelper fingerprintHelper;

    @Inject
    public PasscodeLockPresenter(DbImpl db, Resources resources, BaseActivity activity,
                                 FingerprintHelper fingerprintHelper) {
        this.db = db;
        this.resources = resources;
        this.activity = activity;
        this.fingerprintHelper = fingerprintHelper;
    }

    @Override
    public void takeView(IPasscodeLockView view) {
        super.takeView(view);
        // Shows the fingerprint hint only when fingerprint unlock will actually be tried.
        view.displayFingerprintHint(isFingerprintUsed());
    }

    public void checkPasscode(int passcode) {
        // A plain int comparison, so for example 0123 typed as the int 123 matches a stored 123.
        if (passcode == db.getPreferences().getPassCode()) {
            unlock();
        } else {
            // The view shows this text and empties its field.
            getView().displayError(resources.getString(R.string.passcode_lock_wrong_passcode));
        }
    }

    public void onResume() {
        if (isFingerprintUsed()) {
            // Listening starts on each resume only when fingerprint is in use, so with it off no
            // sensor request is made.
            fingerprintHelper.authenticate(fingerprintCallback);
        }
    }

    public void onPause() {
        // Cancels even when listening never started, leaving the helper to handle that case.
        fingerprintHelper.cancel();
    }

    private boolean isFingerprintUsed() {
        UserPreferences preferences = db.getPreferences();
        // Both are needed: the user's choice and a usable sensor.
        return preferences.getUseFingerprintLock() && fingerprintHelper.isAvailable();
    }

    private void unlock() {
        // The result is set before finish, so the activity that opened the lock screen receives
        // RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    private final FingerprintManagerCompat.AuthenticationCallback fingerprintCallback =
            new FingerprintManagerCompat.AuthenticationCallback() {
                @Override
                public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                    unlock();
                }

                @Override
                public void onAuthenticationFailed() {
                    // A rejected finger shows a message; listening stays as the helper left it.
                    getView().displayError(resources.getString(R.string.passcode_lock_fingerprint_not_recognized));
                }
            };
}
