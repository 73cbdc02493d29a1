package de.dalvezo.adevital.service;

import android.content.Intent;

import de.dalvezo.adevital.DeviceRig;
import de.dalvezo.adevital.R;
import de.dalvezo.adevital.dao.ScaleRecord;
import de.dalvezo.adevital.views.named_reminders.NamedRemindersActivity;
import de.dalvezo.adevital.views.unverified_scale_measurements.UnverifiedScaleMeasurementsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UnverifiedWeightJobTest {
    private final DeviceRig rig = new DeviceRig();

    @After
    public void close() {
        rig.close();
    }

    @Test
    public void asksForEachUnverifiedReadingThenKeepsOrDeletesIt() {
        rig.createUser();
        store(rig, 82.4f, 1_700_000_000_000L);
        store(rig, 61.0f, 1_700_000_600_000L);
        NamedRemindersActivity screen = rig.open(NamedRemindersActivity.class, new Intent());

        Robolectric.buildService(UnverifiedWeightChecker.class).create().get().onHandleIntent(new Intent());
        UnverifiedScaleMeasurementsActivity prompt = rig.follow(screen, UnverifiedScaleMeasurementsActivity.class);
        prompt.findViewById(R.id.yes).performClick();
        DeviceRig.idle();
        assertFalse(prompt.isFinishing());
        prompt.findViewById(R.id.no).performClick();
        DeviceRig.idle();

        assertTrue(prompt.isFinishing());
        List<ScaleRecord> left = rig.db.weight().allWeightRecords();
        assertEquals(1, left.size());
        assertTrue(left.get(0).getVerifiedByUser());
        assertFalse(rig.db.weight().hasUnverifiedMeasurements());
    }

    private static void store(DeviceRig rig, float kg, long time) {
        ScaleRecord record = (ScaleRecord) rig.db.createScaleRecord();
        record.setWeight(kg);
        record.setTimestamp(time);
        rig.db.storeScaleRecord(record);
    }
}
