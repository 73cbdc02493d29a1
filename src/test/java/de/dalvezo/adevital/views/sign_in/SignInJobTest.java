/*
 * Robolectric tests of the sign-in screen against a BackendRig that is created before each test
 * and stopped after it. The tests sign up an account on that backend and type into SignInActivity
 * through the type helper. They wait for the asynchronous outcome with await, then check three
 * things: the database from the app component, the backend's own view of the account, and what the
 * screen started. startedServices drains Host's queue of started services, so it must run once
 * before the action whose services are checked. One test uses no screen; it only checks how
 * BackendErrorModel reads an HTML page and an empty error body.
 */
package de.dalvezo.adevital.views.sign_in;

import android.content.Intent;
import android.widget.EditText;

import de.dalvezo.adevital.AdeApp;
import de.dalvezo.adevital.BackendRig;
import de.dalvezo.adevital.DeviceRig;
import de.dalvezo.adevital.LauncherActivity;
import de.dalvezo.adevital.R;
import de.dalvezo.adevital.api.models.BackendErrorModel;
import de.dalvezo.adevital.backend_sync.BackendSyncService;
import de.dalvezo.adevital.dao.UserRecord;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.start.Host;
import de.dalvezo.adevital.views.AccountRig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import static de.dalvezo.adevital.BackendRig.await;
import static de.dalvezo.adevital.BackendRig.dialogMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignInJobTest {
    /**
     * A new rig for each test, stopped after it. The tests use it both to create accounts and to
     * read them back.
     */
    private BackendRig backend;
    /**
     * The app's own database. The tests read it to see whether sign-in stored a current user.
     */
    private final DbImpl db = AdeApp.getAppComponent(RuntimeEnvironment.getApplication()).dbImpl();

    @Before
    public void startBackend() throws Exception {
        backend = new BackendRig();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void signsInWithTheRightPasswordAndShowsTheServersMessageForAWrongOne() throws Exception {
        backend.signUp("ann@example.com", "secret");
        ActivityController<SignInActivity> screen = Robolectric.buildActivity(SignInActivity.class).setup();
        // Drains the services that the screen's setup started, so the check after sign-in sees
        // only those started since.
        startedServices();

        // A wrong password must leave no current user and show the backend's own wording in the
        // error dialog.
        type(screen.get(), "ann@example.com", "wrong");
        await(() -> "The password is wrong.".equals(dialogMessage()));
        assertEquals(null, db.getCurrentUser());

        type(screen.get(), "ann@example.com", "secret");
        // Sign-in runs asynchronously, so the test waits until the database reports a logged user
        // before reading it.
        await(db::isLogged);
        UserRecord user = db.getCurrentUser();
        assertEquals("Other", user.getName());
        // The token stored with the user opens the backend's profile for the same e-mail, so it is
        // the token the backend issued for this account.
        assertEquals("ann@example.com", backend.call("GET", "/profile", user.getAuthInfo().getToken(), null)
                .get("email").getAsString());
        await(() -> screen.get().isFinishing());
        // A successful sign-in finishes the screen, starts BackendSyncService and opens
        // LauncherActivity. The list checked here holds only services started since the drain
        // above.
        assertTrue(startedServices().contains(BackendSyncService.class.getName()));
        assertEquals(LauncherActivity.class.getName(),
                shadowOf(screen.get()).getNextStartedActivity().getComponent().getClassName());
        // The screen is torn down before the app is started again through AccountRig.
        screen.pause().stop().destroy();
        // The walkthrough goes on at Avi's intro, past the steps that make a user.
        assertNotNull(AccountRig.startApp().get().findViewById(R.id.showStates));
    }

    @Test
    public void signingInWithALocalUserKeepsItAndPushesItsProfile() throws Exception {
        backend.signUp("ann@example.com", "secret");
        // A user already kept on the device before signing in. The test expects it to stay logged
        // in and its name to reach the backend's profile.
        BackendRig.localUser(db, null, null, null);
        ActivityController<SignInActivity> screen = Robolectric.buildActivity(SignInActivity.class).setup();

        type(screen.get(), "ann@example.com", "secret");
        await(() -> screen.get().isFinishing());
        assertTrue(db.isLogged());
        assertEquals("Ann", backend.call("GET", "/profile", db.getCurrentUser().getAuthInfo().getToken(), null)
                .get("name").getAsString());
        screen.pause().stop().destroy();
    }

    @Test
    public void recoversThePasswordOfAKnownEmailAndShowsTheServersMessageForAnUnknownOne() throws Exception {
        backend.signUp("ann@example.com", "secret");
        ActivityController<SignInActivity> screen = Robolectric.buildActivity(SignInActivity.class).setup();
        // Switches the screen to the recovery form. Idling lets the pending UI work run before the
        // e-mail field is looked up.
        screen.get().findViewById(R.id.forgotPassword).performClick();
        DeviceRig.idle();
        EditText email = (EditText) screen.get().findViewById(R.id.email);

        email.setText("bob@example.com");
        screen.get().findViewById(R.id.recoverPassword).performClick();
        // An unknown address gets the backend's message in the error dialog.
        await(() -> "No account is registered with this e-mail.".equals(dialogMessage()));

        email.setText("ann@example.com");
        screen.get().findViewById(R.id.recoverPassword).performClick();
        // A known address brings the sign-in form back, which the test sees as the signIn button
        // being found again, and it shows a success toast.
        await(() -> screen.get().findViewById(R.id.signIn) != null);
        assertEquals(screen.get().getString(R.string.password_recovery_recover_password_success),
                ShadowToast.getTextOfLatestToast());
        screen.pause().stop().destroy();
    }

    /**
     * Runs without the activity. A 500 response whose body is an HTML page or empty must give an
     * empty message, not an exception.
     */
    @Test
    public void anErrorPageOrAnEmptyErrorBodyGivesAnEmptyMessageForTheErrorDialog() {
        // What a proxy in front of the server answers when the server is down, as the sign-in's API call reports it.
        HttpException page = new HttpException(Response.error(500, ResponseBody.create(MediaType.parse("text/html"),
                "<html><body><h1>500 Internal Server Error</h1></body></html>")));
        HttpException empty = new HttpException(Response.error(500, ResponseBody.create(MediaType.parse("text/plain"), "")));

        assertEquals("", BackendErrorModel.from(page).getMessage());
        assertEquals("", BackendErrorModel.from(empty).getMessage());
    }

    /**
     * Fills both fields and taps sign-in. The result arrives asynchronously, so callers follow it
     * with await.
     */
    private static void type(SignInActivity activity, String email, String password) {
        ((EditText) activity.findViewById(R.id.email)).setText(email);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.signIn).performClick();
    }

    /**
     * Pulls started-service intents until Host has none left and returns their class names in
     * start order. Each call empties the queue, so a second call sees only later starts.
     */
    private static List<String> startedServices() {
        List<String> names = new ArrayList<>();
        for (Intent intent; (intent = Host.nextStartedService()) != null; ) {
            names.add(intent.getComponent().getClassName());
        }
        return names;
    }
}
