package de.dalvezo.adevital.views.main_screen;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import de.dalvezo.adevital.BackendRig;
import de.dalvezo.adevital.DeviceRig;
import de.dalvezo.adevital.R;
import de.dalvezo.adevital.backend_sync.BackendSyncService;
import de.dalvezo.adevital.dao.BpmRecord;
import de.dalvezo.adevital.start.Host;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen of Ann, a local user, with the backend stand-in up for the syncs it starts. */
public final class MainScreenRig {
    public final DeviceRig rig = new DeviceRig();
    private final BackendRig backend = new BackendRig();
    public ActivityController<MainScreenActivity> screen;

    public MainScreenRig() throws IOException {
        BackendRig.localUser(rig.db, "ann@example.com", "secret", null);
    }

    /** Starts the main screen and the services it asks for; gives its list. */
    public RecyclerView open() throws Exception {
        return open(new Intent(rig.app, MainScreenActivity.class));
    }

    public RecyclerView open(Intent intent) throws Exception {
        screen = Robolectric.buildActivity(MainScreenActivity.class, intent).setup();
        Host.runUntil(1000, () -> { Host.startServices(); return false; });
        return screen.get().findViewById(R.id.measurementsList);
    }

    /** Stores a blood-pressure reading of a minute ago, as a monitor's sync does. */
    public void storeBpm(int systolic, int diastolic, int pulse) {
        BpmRecord bpm = (BpmRecord) rig.db.createBpmRecord();
        bpm.setSystolic(systolic);
        bpm.setDiastolic(diastolic);
        bpm.setHeartRate(pulse);
        bpm.setTimestamp(System.currentTimeMillis() - 60_000);
        rig.db.storeBpmRecord(bpm);
    }

    /** A single tap on the avatar, above the first card. */
    public void tapAvatar() {
        long down = SystemClock.uptimeMillis();
        screen.get().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 180, 200, 0));
        screen.get().dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 180, 200, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Syncs the habit catalogue that the backend serves until it holds the given habit. */
    public void syncHabits(String guid) throws Exception {
        Host.startService(BackendSyncService.class, new Intent());
        await(() -> rig.db.habits().getServerHabitWith(guid) != null);
    }

    public void close() {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        rig.close();
        backend.stop();
    }

    /** Runs the app and the services it starts until done holds, for up to two minutes of program time (12 s real at least). */
    public static void await(Callable<Boolean> done) throws Exception {
        assertTrue(Host.runUntil(120_000, () -> { Host.startServices(); return done.call(); }));
    }

    public static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
