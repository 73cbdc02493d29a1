/*
 * Hosts the sign-in screens: it injects itself, lets SignInNavigator put the login screen in
 * place, and is opened through startForResult so the caller can get a result back.
 */
package de.dalvezo.adevital.views.sign_in;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import de.dalvezo.adevital.base.BaseKeyboardAwareActivity;

import javax.inject.Inject;

/**
 * Activity for signing in into ADE and recovering password from existing account.
 */
public class SignInActivity extends BaseKeyboardAwareActivity {

    @Inject SignInNavigator navigator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createActivityComponent().inject(this);
        // Skipped on recreation, where the fragment manager restores the shown fragment itself.
        if (savedInstanceState == null) {
            navigator.navigateToLogin();
        }
    }

    public static void startForResult(Activity activity) {
        Intent intent = new Intent(activity, SignInActivity.class);
        activity.startActivityForResult(intent, 0);
    }
}
