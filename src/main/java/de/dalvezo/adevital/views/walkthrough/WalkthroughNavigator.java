package de.dalvezo.adevital.views.walkthrough;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.views.avi.appearance.states.NormalState;
import de.dalvezo.adevital.views.main_screen.MainScreenActivity;
import de.dalvezo.adevital.views.sign_in.SignInActivity;
import de.dalvezo.adevital.views.walkthrough.step_0.WalkthroughStepZeroFragment;
import de.dalvezo.adevital.views.walkthrough.step_1.WalkthroughStepOneFragment;
import de.dalvezo.adevital.views.walkthrough.step_2.WalkthroughStepTwoFragment;
import de.dalvezo.adevital.views.walkthrough.step_3.WalkthroughStepThreeFragment;
import de.dalvezo.adevital.views.walkthrough.step_4.WalkthroughStepFourFragment_GoogleFitPermissions;
import de.dalvezo.adevital.views.walkthrough.step_5.WalkthroughStepFiveFragment;
import de.dalvezo.adevital.views.walkthrough.step_6.WalkthroughStepSixFragment;
import de.dalvezo.adevital.views.walkthrough.step_7.WalkthroughStepSevenFragment;
import de.dalvezo.adevital.views.walkthrough.step_9.WalkthroughStepNineFragment;
import de.dalvezo.adevital.widgets.ADEHeightPicker;
import de.dalvezo.adevital.widgets.ADEWeightPicker;
import de.dalvezo.adevital.widgets.BirthdayChooser;

import javax.inject.Inject;

/**
 * Order of the steps: 0 welcome, 1 profile or sign in, 2 Avi intro, 3 Avi states, 4 fitness
 * import (when a fitness service is there), 5 body data (when missing), 6 passcode, 7 fingerprint
 * (with a passcode and a sensor), 9 Bluetooth, then the main screen. Steps replace each other
 * without a back stack.
 */
public class WalkthroughNavigator {

    /**
     * The tag step five looks its chooser dialogs up by.
     */
    private static final String CHOOSER_TAG = "chooser_tag";

    private final FragmentManager manager;
    private final BaseActivity activity;
    private final DbImpl db;

    @Inject
    public WalkthroughNavigator(FragmentManager manager, BaseActivity activity, DbImpl db) {
        this.manager = manager;
        this.activity = activity;
        this.db = db;
    }

    public void navigateToStepZero() {
        show(new WalkthroughStepZeroFragment());
    }

    public void navigateFromStepZero() {
        show(new WalkthroughStepOneFragment());
    }

    /**
     * The sign-in screen restarts the app from the launcher once it has a user.
     */
    public void navigateToSignIn() {
        SignInActivity.startForResult(activity);
    }

    public void navigateFromStepOne() {
        show(new WalkthroughStepTwoFragment());
    }

    public void navigateToStepThree() {
        show(new WalkthroughStepThreeFragment());
    }

    /**
     * Back on the Avi states: Avi returns to normal and the intro step is shown again.
     */
    public void showNormalState() {
        ((WalkthroughActivity) activity).showAviState(new NormalState());
        show(new WalkthroughStepTwoFragment());
    }

    public void navigateFromStepThree(boolean fitAvailable, boolean profileDataMissing) {
        if (fitAvailable) {
            show(new WalkthroughStepFourFragment_GoogleFitPermissions());
        } else {
            navigateFromStepFour(profileDataMissing);
        }
    }

    public void navigateFromStepFour(boolean profileDataMissing) {
        show(profileDataMissing ? new WalkthroughStepFiveFragment() : new WalkthroughStepSixFragment());
    }

    public void openBirthdayChooser(BirthdayChooser.IBirthdayChooserListener listener) {
        BirthdayChooser.newInstance(listener).show(manager, CHOOSER_TAG);
    }

    public void openHeightChooser(ADEHeightPicker.IHeightChooserListener listener) {
        ADEHeightPicker.newInstance(listener, true).show(manager, CHOOSER_TAG);
    }

    public void openWeightChooser(ADEWeightPicker.IWeightChooserListener listener) {
        ADEWeightPicker.newInstance(listener, true).show(manager, CHOOSER_TAG);
    }

    public void navigateFromStepFive() {
        show(new WalkthroughStepSixFragment());
    }

    public void navigateFromStepSix(boolean usePasscodeLock, boolean fingerprintAvailable) {
        if (usePasscodeLock && fingerprintAvailable) {
            show(new WalkthroughStepSevenFragment());
        } else {
            show(new WalkthroughStepNineFragment());
        }
    }

    public void navigateFromStepSeven() {
        show(new WalkthroughStepNineFragment());
    }

    /**
     * Marks the walkthrough as done, which makes the launcher open the main screen from now on.
     */
    public void finishWalkthrough() {
        db.getPreferences().setWalkthroughHasBeenDone(true);
        activity.startActivity(new Intent(activity, MainScreenActivity.class));
        activity.finish();
    }

    private void show(Fragment step) {
        manager.beginTransaction()
                .replace(R.id.container, step)
                .commit();
    }
}
