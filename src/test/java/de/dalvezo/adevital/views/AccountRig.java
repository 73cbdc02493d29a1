package de.dalvezo.adevital.views;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import de.dalvezo.adevital.DeviceRig;
import de.dalvezo.adevital.LauncherActivity;
import de.dalvezo.adevital.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** The user's part on the account screens: taps, chooser dialogs and the first run up to a local user. */
public final class AccountRig {

    private AccountRig() {
    }

    /** Starts the app from its launcher; gives the screen the launcher opens, started and resumed. */
    public static ActivityController<? extends Activity> startApp() throws ClassNotFoundException {
        // The launcher finishes in onCreate, so Android neither starts nor resumes it.
        Robolectric.buildActivity(LauncherActivity.class).create();
        return startNext();
    }

    /** Creates, starts and resumes the screen that the app asked for last. */
    public static ActivityController<? extends Activity> startNext() throws ClassNotFoundException {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup();
    }

    /** On a fresh install, goes through the walkthrough's welcome and "start without account", which store the local user. */
    public static ActivityController<? extends Activity> startWithoutAccount() throws ClassNotFoundException {
        ActivityController<? extends Activity> walkthrough = startApp();
        click(walkthrough.get(), R.id.start);
        click(walkthrough.get(), R.id.startWithoutAccount);
        return walkthrough;
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        DeviceRig.idle();
    }

    /** Confirms the value the open chooser dialog (birthday, height, weight) offers. */
    public static void confirmChooser(FragmentActivity activity) {
        DialogFragment chooser = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("chooser_tag");
        chooser.getDialog().findViewById(R.id.ok).performClick();
        DeviceRig.idle();
    }

    /** Lets the main looper run until done holds, for up to ten seconds, while worker threads finish. */
    public static boolean waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            DeviceRig.idle();
            Thread.sleep(10);
        }
        return done.getAsBoolean();
    }
}
