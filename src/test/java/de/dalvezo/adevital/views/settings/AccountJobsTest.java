/*
 * Runs the account screens against a BackendRig server that is started before each test and
 * stopped after it, using the app component's DbImpl. Each test seeds a local user with
 * BackendRig.localUser, often linked to a server account, and fills a screen with the type helper.
 * The first attempt is refused and must show the expected dialog message. The second attempt must
 * finish the screen and change both the local user record and the server's profile. The logout
 * test also pairs a monitor and runs the collection and sync services by hand. It checks that the
 * logout waits for the sync, then clears data and preferences and stops scanning.
 */
package de.dalvezo.adevital.views.settings;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.google.gson.JsonObject;

import de.dalvezo.adevital.AdeApp;
import de.dalvezo.adevital.BackendRig;
import de.dalvezo.adevital.DeviceRig;
import de.dalvezo.adevital.LauncherActivity;
import de.dalvezo.adevital.R;
import de.dalvezo.adevital.backend_sync.BackendSyncService;
import de.dalvezo.adevital.bground.CollectionService;
import de.dalvezo.adevital.dao.BpmRecord;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.start.Host;
import de.dalvezo.adevital.views.settings.change_email.ChangeEmailActivity;
import de.dalvezo.adevital.views.settings.change_password.ChangePasswordActivity;
import de.dalvezo.adevital.views.settings.sign_up.SignUpActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import static de.dalvezo.adevital.BackendRig.await;
import static de.dalvezo.adevital.BackendRig.dialogMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account screens of the settings: sign-up, change e-mail, change password, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private BackendRig backend;
    private final DbImpl db = AdeApp.getAppComponent(RuntimeEnvironment.getApplication()).dbImpl();

    @Before
    public void startBackend() throws Exception {
        // A new server per test, so accounts made in one test are not seen by the next.
        backend = new BackendRig();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void signsUpWithTheLocalProfileAndShowsTheServersMessageForATakenEmail() throws Exception {
        // The server already knows this e-mail, so the first sign-up is refused with its message.
        backend.signUp("bob@example.com", "other");
        // The name and height read back from the server later come from this local profile, not
        // from the form.
        BackendRig.localUser(db, null, null, null);
        ActivityController<SignUpActivity> screen = Robolectric.buildActivity(SignUpActivity.class).setup();
        ((CompoundButton) screen.get().findViewById(R.id.privacySwitch)).setChecked(true);

        // Fills e-mail, password and repeat, then taps sign-up.
        type(screen.get(), R.id.signUp, R.id.email, "bob@example.com", R.id.password, "secret", R.id.passwordAgain, "secret");
        await(() -> "This e-mail is already registered.".equals(dialogMessage()));

        // Only the e-mail changes; both password fields keep the text typed before.
        type(screen.get(), R.id.signUp, R.id.email, "ann@example.com");
        await(() -> screen.get().isFinishing());
        // Sign-up ends with RESULT_OK and the local user becomes logged in, with its profile now
        // on the server.
        assertEquals(Activity.RESULT_OK, shadowOf(screen.get()).getResultCode());
        assertTrue(db.isLogged());
        JsonObject profile = profile();
        assertEquals("ann@example.com", profile.get("email").getAsString());
        assertEquals("Ann", profile.get("name").getAsString());
        assertEquals(165, profile.get("height").getAsInt());
        assertEquals("secret", db.getCurrentUser().getAuthInfo().getPassword());
        screen.pause().stop().destroy();
    }

    @Test
    public void changesTheEmailAndShowsTheServersMessageForATakenOne() throws Exception {
        backend.signUp("bob@example.com", "other");
        // The local user is linked to the session returned by signing up on the server.
        BackendRig.localUser(db, "ann@example.com", "secret", backend.signUp("ann@example.com", "secret"));
        ActivityController<ChangeEmailActivity> screen = Robolectric.buildActivity(ChangeEmailActivity.class).setup();

        type(screen.get(), R.id.changeEmail, R.id.newEmail, "bob@example.com", R.id.newEmailAgain, "bob@example.com");
        await(() -> "This e-mail is already registered.".equals(dialogMessage()));

        // The new address is typed in both fields, which must agree.
        type(screen.get(), R.id.changeEmail, R.id.newEmail, "ann@example.org", R.id.newEmailAgain, "ann@example.org");
        await(() -> screen.get().isFinishing());
        assertEquals("ann@example.org", db.getCurrentUser().getAuthInfo().getEmail());
        // The new address must reach both the local auth info and the server profile.
        assertEquals("ann@example.org", profile().get("email").getAsString());
        screen.pause().stop().destroy();
    }

    @Test
    public void changesThePasswordOnlyWhenTheCurrentOneIsRight() throws Exception {
        BackendRig.localUser(db, "ann@example.com", "secret", backend.signUp("ann@example.com", "secret"));
        ActivityController<ChangePasswordActivity> screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup();

        // The wrong current password is reported without waiting, so the check is done right after
        // the click settles.
        type(screen.get(), R.id.changePassword, R.id.currentPassword, "guess", R.id.newPassword, "better", R.id.newPasswordAgain, "better");
        assertEquals(screen.get().getString(R.string.sign_up_errors_not_match), dialogMessage());

        // Only the current password is corrected; the new password fields keep "better".
        type(screen.get(), R.id.changePassword, R.id.currentPassword, "secret");
        await(() -> screen.get().isFinishing());
        assertEquals("better", db.getCurrentUser().getAuthInfo().getPassword());
        // The server must accept the new password too.
        assertNotNull(backend.logIn("ann@example.com", "better"));
        screen.pause().stop().destroy();
    }

    @Test
    public void logsOutAfterASyncPassThenWipesTheDataAndStopsCollecting() throws Exception {
        DeviceRig rig = new DeviceRig();
        BackendRig.localUser(db, "ann@example.com", "secret", backend.signUp("ann@example.com", "secret"));
        rig.pair("00:11:22:33:EE:FF", 0xADE3, "BPM1400-P");
        BpmRecord bpm = (BpmRecord) db.createBpmRecord();
        bpm.setTimestamp(1_714_550_000_000L);
        db.storeBpmRecord(bpm);
        ActivityController<SettingsActivity> screen = Robolectric.buildActivity(SettingsActivity.class).setup();
        // The collection service is created so that it starts scanning; the wait below checks for
        // its scan callback.
        ServiceController<CollectionService> collection = Robolectric.buildService(CollectionService.class).create();
        await(() -> !shadowOf(rig.adapter).getLeScanCallbacks().isEmpty());
        // Drains the service starts queued so far, so the next one read after the logout is the
        // one the logout caused.
        while (Host.nextStartedService() != null) {
            // started by coming to the foreground
        }
        screen.get().findViewById(R.id.userInfo).performClick();
        DeviceRig.idle();
        screen.get().findViewById(R.id.quitButton).performClick();
        DeviceRig.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After confirming, the logout must wait for a sync pass.
        DeviceRig.idle();
        // The user leaves the screen and comes back before the sync ends: the logout stays pending.
        screen.pause().resume();

        // The logout asks for BackendSyncService; the test runs it by hand through Host.
        Intent sync = Host.nextStartedService();
        assertEquals(BackendSyncService.class.getName(), sync.getComponent().getClassName());
        Host.startService(BackendSyncService.class, sync);
        // The local user only disappears once the sync has run.
        await(() -> db.getCurrentUser() == null);
        // The progress dialog must be gone once the logout completes.
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("ADEProgressDialog"));
        String other = backend.logIn("ann@example.com", "secret");
        // A second session sees the stored record, by its guid, among the updates, so the record
        // reached the server before the wipe.
        assertEquals(bpm.getGuid(), backend.sync("bpm", other, "0", "{}").getAsJsonArray("updated").get(0)
                .getAsJsonObject().get("guid").getAsString());
        // Local readings and all default preferences are cleared, and scanning stops.
        assertNull(db.bpm().getLastBpmRecord());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(rig.app).getAll().isEmpty());
        await(() -> shadowOf(rig.adapter).getLeScanCallbacks().isEmpty());
        // The logout ends by starting the launcher screen.
        assertEquals(LauncherActivity.class.getName(),
                shadowOf(screen.get()).getNextStartedActivity().getComponent().getClassName());
        collection.destroy();
        screen.pause().stop().destroy();
    }

    /**
     * Reads the server profile with the current user's token.
     */
    private JsonObject profile() throws Exception {
        return backend.call("GET", "/profile", db.getCurrentUser().getAuthInfo().getToken(), null);
    }

    /** Fills the fields given (id, text pairs), then clicks the button. */
    private static void type(Activity activity, int button, Object... fields) {
        // Arguments come in pairs, even index the view id and odd index its text, so the count
        // must be even; each text is set before the single click.
        for (int i = 0; i < fields.length; i += 2) {
            ((EditText) activity.findViewById((Integer) fields[i])).setText((String) fields[i + 1]);
        }
        activity.findViewById(button).performClick();
        DeviceRig.idle();
    }
}
