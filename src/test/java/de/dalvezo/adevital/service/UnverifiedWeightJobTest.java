/*
 * Tests for the review of scale readings the user has not verified: yes on
 * UnverifiedScaleMeasurementsActivity keeps the shown reading, no deletes it. The first test
 * stores records directly and runs UnverifiedWeightChecker. The second syncs readings from a
 * paired scale and follows the activity starts through Host. Both need a created user, and close
 * releases the rig.
 */
package de.dalvezo.adevital.service;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import de.dalvezo.adevital.DeviceRig;
import de.dalvezo.adevital.R;
import de.dalvezo.adevital.dao.ScaleRecord;
import de.dalvezo.adevital.start.Host;
import de.dalvezo.adevital.views.named_reminders.NamedRemindersActivity;
import de.dalvezo.adevital.views.unverified_scale_measurements.UnverifiedScaleMeasurementsActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UnverifiedWeightJobTest {
    /**
     * The second test's rig.readings writes the scale's readings into this folder, which JUnit
     * creates anew for each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final DeviceRig rig = new DeviceRig();

    @After
    public void close() {
        rig.close();
    }

    @Test
    public void asksForEachUnverifiedReadingThenKeepsOrDeletesIt() {
        rig.createUser();
        // Two records ten minutes apart (600000 ms), stored without being marked verified.
        store(rig, 82.4f, 1_700_000_000_000L);
        store(rig, 61.0f, 1_700_000_600_000L);
        NamedRemindersActivity screen = rig.open(NamedRemindersActivity.class, new Intent());

        // The checker runs synchronously and asks for the review activity, which rig.follow opens
        // from the screen it was started over.
        Robolectric.buildService(UnverifiedWeightChecker.class).create().get().onHandleIntent(new Intent());
        UnverifiedScaleMeasurementsActivity prompt = rig.follow(screen, UnverifiedScaleMeasurementsActivity.class);
        prompt.findViewById(R.id.yes).performClick();
        DeviceRig.idle();
        // After yes the screen stays open because a second reading is still waiting.
        assertFalse(prompt.isFinishing());
        prompt.findViewById(R.id.no).performClick();
        DeviceRig.idle();

        // no on the second reading deletes it, so one record is left, the kept one, now verified,
        // and none stays unverified.
        assertTrue(prompt.isFinishing());
        List<ScaleRecord> left = rig.db.weight().allWeightRecords();
        assertEquals(1, left.size());
        assertTrue(left.get(0).getVerifiedByUser());
        assertFalse(rig.db.weight().hasUnverifiedMeasurements());
    }

    /** A scale without user slots syncs two readings; one review screen takes both, then nothing is left. */
    @Test
    public void oneScreenReviewsTheUnverifiedReadingsOfASyncThenCloses() throws Exception {
        // Two readings a day apart, 84.3 and 83.6 kg, which the scale hands over once it
        // advertises.
        rig.readings(folder, "weight.1=2024-05-01T07:30,84.3", "weight.2=2024-05-02T07:30,83.6");
        rig.createUser();
        // The scale is paired under an address, and later advertised under the same address so the
        // collection started below connects and syncs.
        rig.pair("00:11:22:33:EE:FF", 0xADE2, "BE1511-P");
        rig.startCollection();
        ActivityController<NamedRemindersActivity> screen = Robolectric.buildActivity(NamedRemindersActivity.class).setup();
        rig.advertise("00:11:22:33:EE:FF", 0xADE2, "BE1511-EEFF");

        // The first activity started after the sync is the review screen.
        ActivityController<? extends Activity> review = Host.startNextActivity(screen);
        assertTrue(review.get() instanceof UnverifiedScaleMeasurementsActivity);
        // Every further start request targets the singleTop review already on top, so Host hands
        // it the intent and returns the same controller; one screen serves all readings.
        for (ActivityController<? extends Activity> next; (next = Host.startNextActivity(review)) != null; ) {
            assertSame(review, next);
        }
        TextView weight = review.get().findViewById(R.id.weight);
        // The earlier reading is shown first, and after yes the later one replaces it.
        assertEquals("84.3 kg", weight.getText().toString());
        review.get().findViewById(R.id.yes).performClick();
        DeviceRig.idle();
        assertEquals("83.6 kg", weight.getText().toString());
        review.get().findViewById(R.id.no).performClick();
        DeviceRig.idle();

        assertTrue(review.get().isFinishing());
        // Closing the review starts no further activity.
        assertNull(Host.startNextActivity(review));
        review.pause().stop().destroy();
        screen.pause().stop().destroy();
    }

    private static void store(DeviceRig rig, float kg, long time) {
        // The rig's database creates the record, which is cast to ScaleRecord, filled in, then
        // stored.
        ScaleRecord record = (ScaleRecord) rig.db.createScaleRecord();
        record.setWeight(kg);
        record.setTimestamp(time);
        rig.db.storeScaleRecord(record);
    }
}
