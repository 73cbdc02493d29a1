package de.dalvezo.adevital.start;

import de.dalvezo.adevital.AdeApp;
import de.dalvezo.adevital.LauncherActivity;
import de.dalvezo.adevital.corelib.UserGender;
import de.dalvezo.adevital.dao.UserRecord;
import de.dalvezo.adevital.db.AuthSource;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.backend.BackendServer;

import org.joda.time.LocalDate;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the phone program (README, "Starting the programs") beside the backend server stand-in:
 * not part of the test suite. With -Dwalkthrough=done the database first holds a user who has
 * finished the walkthrough.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-hdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneStart {

    @BeforeClass
    public static void startBackend() throws Exception {
        System.setProperty("adevital.backend.url", BackendServer.start());
    }

    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void start() throws Exception {
        boolean done = "done".equals(System.getProperty("walkthrough"));
        if (done) {
            storeWalkthroughUser(AdeApp.getAppComponent(RuntimeEnvironment.getApplication()).dbImpl());
        }
        Host.start(LauncherActivity.class, done ? "phone-main" : "phone", 6000);
    }

    /** What the walkthrough leaves behind: a local user with its body data, the walkthrough done. */
    public static void storeWalkthroughUser(DbImpl db) {
        AuthSource auth = db.auth();
        auth.store(auth.createNewAuthInfo());
        UserRecord user = db.createUserRecord();
        user.setId(0L);
        user.setBirthday(new LocalDate(1985, 6, 15).toDateTimeAtStartOfDay().getMillis());
        user.setHeight(1.78f);
        user.setWeight(80f);
        user.setGender(UserGender.MALE);
        db.storeUserRecord(user);
        db.getPreferences().setWalkthroughHasBeenDone(true);
    }
}
