/*
 * Tests the passcode lock end to end on a real SettingsActivity under Robolectric. Whether
 * settings asked for the lock screen is read from its shadow's queue of activities started for a
 * result, through lockRequest. Passcodes go into the hidden EditText R.id.dummy, either all at
 * once (enter) or one growing prefix at a time (type), and then a button is clicked. The lock
 * screen's result is never delivered on its own: each test passes it back with receiveResult, then
 * runs a pause/resume so settings decides again whether to ask. setUp resets BaseActivity's static
 * state before each test, because that state outlives any single activity.
 */
package de.dalvezo.adevital.base;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import de.dalvezo.adevital.DeviceRig;
import de.dalvezo.adevital.R;
import de.dalvezo.adevital.db.UserPreferences;
import de.dalvezo.adevital.views.lock.PasscodeLockActivity;
import de.dalvezo.adevital.views.settings.SettingsActivity;
import de.dalvezo.adevital.views.settings.change_passcode.ChangePasscodeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import static de.dalvezo.adevital.views.AccountRig.click;
import static de.dalvezo.adevital.views.AccountRig.startNext;
import static de.dalvezo.adevital.views.AccountRig.startWithoutAccount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PasscodeLockJobTest {

    /**
     * Each test gets its own DeviceRig. The preferences are taken from its database once, so the
     * values the tests set are the ones the activities read.
     */
    private final DeviceRig rig = new DeviceRig();
    private final UserPreferences preferences = rig.db.getPreferences();

    @Before
    public void setUp() throws Exception {
        // The unlock lasts until the app goes to the background; earlier tests may have left it set.
        BaseActivity.passcodeWasEntered = false;
        startWithoutAccount();
        preferences.setWalkthroughHasBeenDone(true);
        // The screens left open, this walkthrough and those of earlier tests, no longer count as started.
        Field count = BaseActivity.class.getDeclaredField("countForeground");
        count.setAccessible(true);
        count.setInt(null, 0);
    }

    @Test
    public void setsAPasscodeInSettingsAndUnlocksTheAppWithIt() throws Exception {
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        // Lets work posted while settings started run first, so the clicks below find their views
        // in place.
        DeviceRig.idle();
        click(settings.get(), R.id.passcodeFingerprint);
        click(settings.get(), R.id.passcodeLock);

        // startNext hands back a controller for the activity that settings started, and the test
        // checks its type before typing into it.
        ActivityController<? extends Activity> change = startNext();
        assertTrue(change.get() instanceof ChangePasscodeActivity);
        // The same code is entered twice, once to set it and once to confirm it. Only after the
        // second entry does the screen finish, and only then is 1234 stored as a number with the
        // lock on.
        enter(change.get(), "1234", R.id.next);
        enter(change.get(), "1234", R.id.next);
        assertTrue(change.get().isFinishing());
        change.pause().stop().destroy();
        assertEquals(1234, preferences.getPassCode());
        assertTrue(preferences.getUsePasscodeLock());

        // Nothing asks for the lock while settings stays resumed. The pause/resume cycle is what
        // makes it check again, now that the lock is on and no passcode was entered.
        settings.pause().resume();
        ShadowActivity.IntentForResult request = lockRequest(settings.get());
        ActivityController<PasscodeLockActivity> controller = Robolectric.buildActivity(PasscodeLockActivity.class, request.intent).setup();
        Activity lock = controller.get();
        // A wrong code leaves the lock screen open and shows the wrong-passcode hint. It does not
        // finish with a failure result.
        enter(lock, "1111", R.id.unlock);
        assertFalse(lock.isFinishing());
        assertEquals(lock.getString(R.string.passcode_lock_wrong_passcode),
                ((TextView) lock.findViewById(R.id.hint)).getText().toString());

        enter(lock, "1234", R.id.unlock);
        assertTrue(lock.isFinishing());
        // Robolectric does not route a finished activity's result back to its caller. The result
        // code is forwarded by hand with no data, as the app would receive it.
        shadowOf(settings.get()).receiveResult(request.intent, shadowOf(lock).getResultCode(), null);
        controller.pause().stop().destroy();
        settings.pause().resume();
        // Once the right code has been entered, a later resume asks for no lock screen. Calling
        // lockRequest again also empties whatever settings had queued since the last call.
        assertNull(lockRequest(settings.get()));
        // Turning the screen keeps the app unlocked.
        settings.recreate();
        assertNull(lockRequest(settings.get()));
        settings.pause().stop().destroy();
    }

    @Test
    public void leavingTheLockScreenDoesNotUnlock() throws Exception {
        preferences.setPassCode(1234);
        preferences.setUsePasscodeLock(true);
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        ShadowActivity.IntentForResult request = lockRequest(settings.get());
        Activity lock = Robolectric.buildActivity(PasscodeLockActivity.class, request.intent).setup().get();

        // Pressing back also finishes the lock screen, but the result it hands back must not count
        // as an unlock, so the next resume asks again.
        lock.onBackPressed();
        assertTrue(lock.isFinishing());
        shadowOf(settings.get()).receiveResult(request.intent, shadowOf(lock).getResultCode(), null);
        settings.pause().resume();
        assertNotNull(lockRequest(settings.get()));
    }

    @Test
    public void changingThePasscodeNeedsTheCurrentOneAndSwitchingTheLockOffUnlocks() throws Exception {
        preferences.setPassCode(1234);
        preferences.setUsePasscodeLock(true);
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        DeviceRig.idle();
        click(settings.get(), R.id.passcodeFingerprint);
        click(settings.get(), R.id.changePasscode);

        Activity change = startNext().get();
        // 9999 is not the current code, so the screen stays on its first step. 1234 moves it on,
        // and 5678 is then entered twice as the new code and its confirmation.
        enter(change, "9999", R.id.next);
        enter(change, "1234", R.id.next);
        enter(change, "5678", R.id.next);
        enter(change, "5678", R.id.next);
        assertTrue(change.isFinishing());
        assertEquals(5678, preferences.getPassCode());

        // Clicking the lock switch while the lock is on turns it off, and that alone leaves the
        // database reporting the app as not locked.
        click(settings.get(), R.id.passcodeLock);
        assertFalse(rig.db.isAppLocked());
        settings.pause().stop().destroy();
    }

    @Test
    public void unlocksAfterTenWrongPasscodesTypedDigitByDigit() throws Exception {
        preferences.setPassCode(1234);
        preferences.setUsePasscodeLock(true);
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        Activity lock = Robolectric.buildActivity(PasscodeLockActivity.class, lockRequest(settings.get()).intent).setup().get();

        Set<String> shown = new HashSet<>();
        // Nine wrong tries of four digits each collect the text of the four emoji cells after
        // every digit: 9 × 4 = 36 readings in the set.
        for (int i = 0; i < 9; i++) {
            type(lock, "5678");
            for (int cell : new int[] {R.id.emoji_1, R.id.emoji_2, R.id.emoji_3, R.id.emoji_4}) {
                shown.add(((TextView) lock.findViewById(cell)).getText().toString());
            }
            click(lock, R.id.unlock);
        }
        // 36 cells so far, as many as the field has emoji: it shows some again rather than run out at the next digit.
        assertTrue(shown.size() < 36);
        // A tenth wrong try still does not finish the screen. The right code typed afterwards
        // still unlocks, so wrong tries do not lock the user out.
        type(lock, "5678");
        click(lock, R.id.unlock);
        assertFalse(lock.isFinishing());
        type(lock, "1234");
        click(lock, R.id.unlock);
        assertTrue(lock.isFinishing());
        settings.pause().stop().destroy();
    }

    /** The lock screen that BaseActivity asked for (request 512) since the last call, or null. */
    private static ShadowActivity.IntentForResult lockRequest(Activity activity) {
        // Steps through the started-for-result queue and skips any request code other than 512.
        // Each call therefore uses up everything up to and including the first lock request, or
        // the whole queue when there is none.
        ShadowActivity.IntentForResult next;
        do {
            next = shadowOf(activity).getNextStartedActivityForResult();
        } while (next != null && next.requestCode != 512);
        if (next != null) {
            // A request with code 512 must also target PasscodeLockActivity, so another screen
            // reusing that code fails here.
            assertEquals(PasscodeLockActivity.class.getName(), next.intent.getComponent().getClassName());
        }
        return next;
    }

    /** Types the passcode one digit at a time, as the keyboard does. */
    private static void type(Activity activity, String passcode) {
        EditText field = (EditText) activity.findViewById(R.id.dummy);
        // For "5678" the field gets "5", "56", "567" and "5678" in turn. Each change adds one
        // digit, just as the keyboard's input arrives.
        for (int i = 1; i <= passcode.length(); i++) {
            field.setText(passcode.substring(0, i));
        }
    }

    private static void enter(Activity activity, String passcode, int button) {
        ((EditText) activity.findViewById(R.id.dummy)).setText(passcode);
        click(activity, button);
    }
}
