/*
 * Robolectric tests that start the app with no account, which opens WalkthroughActivity, and click
 * through its steps with AccountRig's helpers. The first test takes every step: Avi's states,
 * Google Fit, the body profile, a passcode and Bluetooth. It then checks that the main screen
 * opens, that the profile and preferences are stored in the DeviceRig database, and that a
 * relaunch goes straight to the main screen. The second test checks the profile form's Finish
 * button and a mismatched passcode confirmation. It then skips the rest, which still marks the
 * walkthrough done without locking the app.
 */
package de.dalvezo.adevital.views.walkthrough;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import de.dalvezo.adevital.DeviceRig;
import de.dalvezo.adevital.R;
import de.dalvezo.adevital.corelib.UnitSystem;
import de.dalvezo.adevital.corelib.UserGender;
import de.dalvezo.adevital.dao.UserRecord;
import de.dalvezo.adevital.db.UserPreferences;
import de.dalvezo.adevital.fit.FitnessPreferences;
import de.dalvezo.adevital.views.main_screen.MainScreenActivity;
import de.dalvezo.adevital.views.walkthrough.step_5.WalkthroughStepFiveFragment;
import de.dalvezo.adevital.views.walkthrough.step_9.WalkthroughStepNineFragment;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static de.dalvezo.adevital.views.AccountRig.click;
import static de.dalvezo.adevital.views.AccountRig.confirmChooser;
import static de.dalvezo.adevital.views.AccountRig.startApp;
import static de.dalvezo.adevital.views.AccountRig.startWithoutAccount;
import static de.dalvezo.adevital.views.AccountRig.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WalkthroughJobTest {

    @Test
    public void walksThroughToTheMainScreen() throws Exception {
        // Gives the test the database it reads at the end. The preferences object is fetched
        // before the walkthrough writes to it.
        DeviceRig rig = new DeviceRig();
        UserPreferences preferences = rig.db.getPreferences();
        ActivityController<? extends Activity> walkthrough = startWithoutAccount();
        WalkthroughActivity activity = (WalkthroughActivity) walkthrough.get();
        click(activity, R.id.showStates);

        // Avi's states: the last page hides the swipe hint and offers to go on.
        ViewPager pager = activity.findViewById(R.id.pager);
        // Jumps straight to the last page of the states pager. Idling then lets the page change
        // settle before the hint and button are checked.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        DeviceRig.idle();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.swipeHint).getVisibility());
        assertEquals(activity.getString(R.string.walkthrough_step_3_got_it),
                ((TextView) activity.findViewById(R.id.gotIt)).getText().toString());
        click(activity, R.id.gotIt);

        // Google Fit connects but knows no body data, so the profile step asks for it.
        click(activity, R.id.connect);
        // The Fit connection is reported asynchronously, so the test waits for the fragment in the
        // container to become the profile step.
        assertTrue(waitUntil(() -> step(activity) instanceof WalkthroughStepFiveFragment));
        assertTrue(new FitnessPreferences(PreferenceManager.getDefaultSharedPreferences(activity)).isGoogleFitActive());
        // Switches the units, which the check at the end expects to be imperial.
        click(activity, R.id.unitsSelector);
        // Each body row opens a chooser, and confirmChooser accepts whatever it shows. So the
        // final checks test only the birth year and rough bounds for height and weight.
        for (int row : new int[]{R.id.birthday, R.id.height, R.id.weight}) {
            click(activity, row);
            confirmChooser(activity);
        }
        // Picks the gender choice that the check at the end expects to be female.
        click(activity, R.id.rightChoice);
        click(activity, R.id.btnFinish);

        // A passcode and a matching confirmation. The end check expects 1234 to be stored and the
        // lock turned on.
        enterPasscode(activity, "1234");
        enterPasscode(activity, "1234");
        assertTrue(step(activity) instanceof WalkthroughStepNineFragment);
        // The last step. It opens the main screen and finishes the walkthrough.
        click(activity, R.id.enableBluetooth);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainScreenActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Tears the walkthrough down before the stored results are read.
        walkthrough.pause().stop().destroy();
        UserRecord user = rig.db.getCurrentUser();
        assertEquals(UserGender.FEMALE, user.getGender());
        assertEquals(1986, new DateTime(user.getBirthday()).getYear());
        assertTrue(user.getHeight() > 1 && user.getWeight() > 40);
        assertEquals(UnitSystem.IMPERIAL, preferences.getUnitSystem());
        assertEquals(1234, preferences.getPassCode());
        assertTrue(preferences.getUsePasscodeLock() && rig.db.hasWalktroughDone());

        // With the walkthrough done, a new start of the app opens the main screen directly.
        assertTrue(startApp().get() instanceof MainScreenActivity);
    }

    @Test
    public void profileNeedsAllBodyDataAndAPasscodeNeedsAMatchingConfirmation() throws Exception {
        // Needed only for its database, which is read at the end.
        DeviceRig rig = new DeviceRig();
        ActivityController<? extends Activity> walkthrough = startWithoutAccount();
        WalkthroughActivity activity = (WalkthroughActivity) walkthrough.get();
        // Two skips pass the steps before the profile form.
        click(activity, R.id.skip);
        click(activity, R.id.skip);

        click(activity, R.id.birthday);
        confirmChooser(activity);
        click(activity, R.id.height);
        confirmChooser(activity);
        // With birthday and height set but no weight, Finish stays disabled.
        assertFalse(activity.findViewById(R.id.btnFinish).isEnabled());
        click(activity, R.id.weight);
        confirmChooser(activity);
        click(activity, R.id.btnFinish);

        enterPasscode(activity, "1234");
        // A confirmation that differs from the first entry shows the mismatch text instead of
        // moving on.
        enterPasscode(activity, "4321");
        assertEquals(activity.getString(R.string.walkthrough_step_6_passwords_dont_match),
                ((TextView) activity.findViewById(R.id.contentText)).getText().toString());
        // Start over, then skip the passcode and Bluetooth.
        click(activity, R.id.skipStepOrRetry);
        click(activity, R.id.skipStepOrRetry);
        click(activity, R.id.skipStep);

        // Skipping both the passcode and Bluetooth still ends the walkthrough and marks it done,
        // but leaves the app unlocked.
        assertTrue(activity.isFinishing());
        assertTrue(rig.db.hasWalktroughDone());
        assertFalse(rig.db.isAppLocked());
        walkthrough.pause().stop().destroy();
    }

    /**
     * The fragment currently in the container, which is the step being shown.
     */
    private static Object step(WalkthroughActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Types the digits into the dummy field and confirms with done. One call is either the first
     * entry or its confirmation, depending on where the step stands.
     */
    private static void enterPasscode(WalkthroughActivity activity, String passcode) {
        ((EditText) activity.findViewById(R.id.dummy)).setText(passcode);
        click(activity, R.id.done);
    }
}
