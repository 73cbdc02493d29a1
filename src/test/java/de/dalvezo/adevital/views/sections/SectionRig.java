/*
 * Test helper that owns a DeviceRig and its database and signs in a local user when built. It
 * writes each kind of reading the way a sync or manual entry stores it, and builds, advances and
 * tears down activities the way Android would. Every activity opened or started through it is
 * mapped to its controller. Activities started for a result are also mapped to their starter and
 * request code, so finish can return the result and resume the starter. The static helpers poll
 * with DeviceRig.await and fail the test if the condition never holds.
 */
package de.dalvezo.adevital.views.sections;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import de.dalvezo.adevital.BackendRig;
import de.dalvezo.adevital.DeviceRig;
import de.dalvezo.adevital.R;
import de.dalvezo.adevital.corelib.IBpmRecord;
import de.dalvezo.adevital.corelib.IHeartRateRecord;
import de.dalvezo.adevital.corelib.IScaleRecord;
import de.dalvezo.adevital.corelib.ITrackerRecord;
import de.dalvezo.adevital.corelib.OperationMode;
import de.dalvezo.adevital.corelib.SleepStatus;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.views.graphs.section_chart.GraphView;
import de.dalvezo.adevital.views.graphs.section_chart.IGraphViewAdapter;

import org.joda.time.DateTime;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Readings stored through DbImpl as a sync or a manual entry stores them, and the screens they open. */
public final class SectionRig {
    /**
     * 60 * 60 * 1000 milliseconds.
     */
    public static final long HOUR = 3_600_000L;
    /** Local midnight three days ago, so that the charts, which end now, show the readings. */
    public static final long DAY = new DateTime().minusDays(3).withTimeAtStartOfDay().getMillis();
    /**
     * Each SectionRig has its own DeviceRig; db and formatter come from it, so they share its
     * application and preferences.
     */
    public final DeviceRig device = new DeviceRig();
    public final DbImpl db = device.db;
    public final ValueFormatter formatter = new ValueFormatter(device.app, device.component.preferences());
    /**
     * Holds every screen still alive, keyed by its activity; finish removes an entry and close
     * tears down whatever remains.
     */
    private final Map<Activity, ActivityController<? extends Activity>> screens = new HashMap<>();
    /**
     * Value is {starter activity, request code} for screens started for a result; only those get a
     * result delivered in finish.
     */
    private final Map<Activity, Object[]> starters = new HashMap<>();

    public SectionRig() {
        // A current user must exist before weight() runs, since weight() reads that user's height.
        BackendRig.localUser(db, "ann@example.com", "secret", null);
    }

    /** Closes the screens the test left open. */
    public void close() {
        // Each leftover screen goes through pause, stop and destroy in that order before the
        // device rig closes.
        for (ActivityController<? extends Activity> screen : screens.values()) {
            screen.pause().stop().destroy();
        }
        device.close();
    }

    public void tracker(long time, int steps, OperationMode mode, SleepStatus status) {
        ITrackerRecord record = db.createTrackerRecord();
        record.setTimestamp(time);
        record.setStep(steps);
        // Integer arithmetic: 1200 steps give a distance of 840, and 3400 steps give 170 calories.
        record.setDistance(steps * 7 / 10);
        record.setCalories(steps / 20f);
        record.setOperationMode(mode);
        record.setSleepStatus(status);
        db.storeTrackerRecord(record);
    }

    public void heartRate(long time, int bpm) {
        IHeartRateRecord record = db.createHeartRateRecord();
        record.setTimestamp(time);
        record.setHeartRate(bpm);
        db.storeHeartRateRecord(record);
    }

    public void weight(long time, float kg) {
        IScaleRecord record = db.createScaleRecord();
        record.setTimestamp(time);
        record.setWeight(kg);
        // The scale record takes the height of the current user.
        record.setHeight(db.getCurrentUser().getHeight());
        record.setVerifiedByUser(true);
        db.storeScaleRecord(record);
    }

    public void bloodPressure(long time, int systolic, int diastolic, int pulse) {
        IBpmRecord record = db.createBpmRecord();
        record.setTimestamp(time);
        record.setSystolic(systolic);
        record.setDiastolic(diastolic);
        record.setHeartRate(pulse);
        db.storeBpmRecord(record);
    }

    public <A extends Activity> A open(Class<A> type) {
        // setup() creates, starts and resumes the activity, which is then registered so close()
        // can tear it down.
        ActivityController<A> screen = Robolectric.buildActivity(type).setup();
        screens.put(screen.get(), screen);
        return screen.get();
    }

    /** Creates and resumes the activity that the given one asked Android to start last; the starter pauses. */
    public <A extends Activity> A next(Activity from, Class<? extends A> type) {
        // Only peeks, so the for-result record stays in place until it is known to belong to the
        // same start as the intent taken next.
        ShadowActivity.IntentForResult forResult = shadowOf(from).peekNextStartedActivityForResult();
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails the test if the starter launched a different activity than expected.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The starter pauses before the new screen is created, as on a device.
        screens.get(from).pause();
        ActivityController<? extends A> screen = Robolectric.buildActivity(type, intent).setup();
        screens.put(screen.get(), screen);
        // filterEquals ignores extras, so a match means the same target; only then is the
        // for-result record consumed and the starter remembered.
        if (forResult != null && forResult.intent.filterEquals(intent)) {
            shadowOf(from).getNextStartedActivityForResult();
            starters.put(screen.get(), new Object[]{from, forResult.requestCode});
        }
        return screen.get();
    }

    /** As Android does when a screen finishes: its result goes to its starter, which resumes. */
    public int finish(Activity top) {
        // The screen must already have called finish(), for example from its back press.
        assertTrue(top.isFinishing());
        int result = shadowOf(top).getResultCode();
        Object[] starter = starters.get(top);
        // The finished screen is destroyed before its starter receives the result and resumes.
        screens.remove(top).pause().stop().destroy();
        if (starter != null) {
            shadowOf((Activity) starter[0]).callOnActivityResult((Integer) starter[1], result, shadowOf(top).getResultIntent());
        }
        // Without a recorded starter, below is the finished screen itself, so nothing is resumed.
        Activity below = starter != null ? (Activity) starter[0] : top;
        if (!below.isFinishing()) {
            screens.get(below).resume();
        }
        return result;
    }

    public static void await(Callable<Boolean> done) throws Exception {
        // Fails the test when DeviceRig.await reports that the condition never became true.
        assertTrue(DeviceRig.await(done));
    }

    /** Waits until the list holds the given number of rows, then lays it out. */
    public static RecyclerView rows(Activity screen, int count) throws Exception {
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.list);
        await(() -> list.getAdapter().getItemCount() == count);
        // An exact 480 x 4000 layout gives the list room to bind its rows, so that view holders
        // exist for the positions tapRow and the tests ask for.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    public static void tapRow(RecyclerView list, int position) {
        // Needs rows() to have laid the list out first; otherwise there is no holder for the
        // position and this throws.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Taps the view and lets the main looper run what the tap posted (ButterKnife enables taps again that way). */
    public static void tap(Activity screen, int viewId) {
        screen.findViewById(viewId).performClick();
        // Without this idle the posted re-enable would not have run and the next tap on the same
        // view could be ignored.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tapMenu(Activity screen, int itemId) {
        // Fails if the toolbar menu reports the item as not performed.
        assertTrue(((Toolbar) screen.findViewById(R.id.toolbar_standard)).getMenu().performIdentifierAction(itemId, 0));
    }

    /** Answers the latest dialog with its button (DialogInterface.BUTTON_...). */
    public static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Runs what the button posted on the main looper before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity screen, int fieldId, String text) {
        ((TextView) screen.findViewById(fieldId)).setText(text);
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Waits for the toolbar to show the given title, then returns the toolbar. */
    public static Toolbar titled(Activity screen, String title) throws Exception {
        Toolbar toolbar = (Toolbar) screen.findViewById(R.id.toolbar_standard);
        // String.valueOf turns a null title into the text "null", so a missing title simply keeps
        // the wait going.
        await(() -> title.equals(String.valueOf(toolbar.getTitle())));
        return toolbar;
    }

    /** Waits until the section's chart was handed its points, the latest at the given value. */
    public static void charted(Activity screen, float latest) throws Exception {
        // The chart's adapter is private, so it is read by reflection.
        Field field = GraphView.class.getDeclaredField("adapter");
        field.setAccessible(true);
        IGraphViewAdapter chart = (IGraphViewAdapter) field.get(screen.findViewById(R.id.chart));
        // Both must hold: at least one graph is present and the last point lies within 0.01 of the
        // expected value.
        await(() -> chart.numberOfGraphsInGraphView() > 0 && Math.abs(chart.getLastValueY() - latest) < 0.01f);
    }
}
