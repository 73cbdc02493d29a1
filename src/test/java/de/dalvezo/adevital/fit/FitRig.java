package de.dalvezo.adevital.fit;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;
import android.support.v7.widget.SwitchCompat;

import de.dalvezo.adevital.DeviceRig;
import de.dalvezo.adevital.R;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.views.settings.SettingsActivity;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The host's part for the fitness jobs: the real app with location granted, and ways to reach its fitness screens and services. */
final class FitRig {
    private static final long WAIT_MILLIS = 30_000;

    final Application app = RuntimeEnvironment.getApplication();
    final DeviceRig device = new DeviceRig();
    final DbImpl db = device.db;
    final FitnessPreferences preferences = new FitnessPreferences(PreferenceManager.getDefaultSharedPreferences(app));

    void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        DeviceRig.idle();
    }

    /** Samsung Health on the phone, as the host's package manager has it. */
    void installSamsungHealth() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.sec.android.app.shealth";
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** The user-info settings, opened from the main settings. */
    ActivityController<SettingsActivity> openUserInfoSettings() {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        click(controller.get(), R.id.userInfo);
        return controller;
    }

    static SwitchCompat fitSync(ActivityController<SettingsActivity> settings) {
        return (SwitchCompat) settings.get().findViewById(R.id.fitSync);
    }

    /** Runs one start of an IntentService, as Android would, until it stops itself. */
    <T extends Service> ServiceController<T> run(Class<T> service) throws Exception {
        final ServiceController<T> controller = Robolectric.buildService(service, new Intent(app, service))
                .create().startCommand(0, 1);
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(controller.get()).isStoppedBySelf();
            }
        });
        return controller;
    }

    /** Lets the app's main looper and worker threads run until done holds, for a bounded real time. */
    static void until(Callable<Boolean> done) throws Exception {
        long deadline = System.currentTimeMillis() + WAIT_MILLIS;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            DeviceRig.idle();
            Thread.sleep(5);
        }
    }

    /** Runs blocking work off the main thread, as the app's services and io scheduler do, while the main looper runs. */
    static <T> T onWorker(Callable<T> work) throws Exception {
        final FutureTask<T> task = new FutureTask<>(work);
        new Thread(task).start();
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return task.isDone();
            }
        });
        return task.get();
    }
}
