/*
 * Checks where the launcher sends the user. On a fresh install it finishes itself and starts the
 * walkthrough, whose container shows step zero. With the walkthrough flag set but no stored
 * walkthrough user it still starts the walkthrough, and only once that user exists does it start
 * the main screen.
 */
package de.dalvezo.adevital;

import android.app.Activity;
import android.content.Intent;

import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.start.Host;
import de.dalvezo.adevital.start.PhoneStart;
import de.dalvezo.adevital.views.main_screen.MainScreenActivity;
import de.dalvezo.adevital.views.walkthrough.WalkthroughActivity;
import de.dalvezo.adevital.views.walkthrough.step_0.WalkthroughStepZeroFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    @Test
    public void freshInstallReachesTheFirstWalkthroughStep() throws Exception {
        // Guards that the runner built the app's own Application class.
        assertTrue(RuntimeEnvironment.getApplication() instanceof AdeApp);
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertTrue(launcher.isFinishing());
        Host.startServices();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WalkthroughActivity.class.getName(), next.getComponent().getClassName());

        // Built from the captured intent so the walkthrough gets exactly what the launcher sent.
        ActivityController<WalkthroughActivity> walkthrough = Robolectric.buildActivity(WalkthroughActivity.class, next).setup();
        assertTrue(walkthrough.get().getSupportFragmentManager().findFragmentById(R.id.container) instanceof WalkthroughStepZeroFragment);
        walkthrough.pause().stop().destroy();
    }

    @Test
    public void onlyAUserWhoFinishedTheWalkthroughGetsTheMainScreen() {
        DbImpl db = AdeApp.getAppComponent(RuntimeEnvironment.getApplication()).dbImpl();
        db.getPreferences().setWalkthroughHasBeenDone(true);
        // The flag alone is not enough.
        assertEquals(WalkthroughActivity.class.getName(), launch());

        PhoneStart.storeWalkthroughUser(db);
        assertEquals(MainScreenActivity.class.getName(), launch());
    }

    /**
     * Builds a launcher and returns the class name of the activity it started.
     */
    private static String launch() {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        // Each call removes the intent it reads from the queue, so the second launch is not
        // answered with the first one's intent.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }
}
