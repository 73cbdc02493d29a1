/*
 * Switches the fragments shown in the sign-in activity's container and ends the sign-in flow,
 * either by returning a result to the caller or by restarting at LauncherActivity.
 */
package de.dalvezo.adevital.views.sign_in;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentManager;

import de.dalvezo.adevital.LauncherActivity;
import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.views.sign_in.login.LoginFragment;
import de.dalvezo.adevital.views.sign_in.recover_password.RecoverPasswordFragment;

import javax.inject.Inject;

public class SignInNavigator {

    private final FragmentManager manager;
    private final BaseActivity activity;

    @Inject
    public SignInNavigator(FragmentManager manager, BaseActivity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    public void navigateToLogin() {
        // No back-stack entry is added, so back cannot return to whatever this replaced.
        manager.beginTransaction()
                .replace(R.id.container, new LoginFragment())
                .commit();
    }

    public void navigateToRestorePassword() {
        // Added to the back stack, so back returns to the login screen.
        manager.beginTransaction()
                .replace(R.id.container, new RecoverPasswordFragment())
                .addToBackStack(null)
                .commit();
    }

    public void goBackOnSuccess() {
        // The result is set before going back, so a caller that used startForResult receives
        // RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.onBackPressed();
    }

    public void navigateToLauncherActivity() {
        Intent intent = new Intent(activity, LauncherActivity.class);
        activity.finishAffinity();
        activity.startActivity(intent);
    }
}
