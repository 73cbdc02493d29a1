/*
 * Robolectric tests for the Samsung Health link, driven through a FitRig: switching sync on in the
 * settings reads the health profile into the user, the cache updater imports hourly step rows, the
 * uploader writes stored measurements, and switching sync off and re-uploading an edited weight
 * are checked. Before each test Samsung Health is installed and every type in TYPES is emptied
 * through a HealthDataResolver, so each test starts with no health rows. The test puts rows in
 * with insert and steps, runs a service through rig.run and destroys it, then checks the database
 * and preferences. It also reads Samsung Health back with stored, which sums one property per
 * hour.
 */
package de.dalvezo.adevital.fit;

import android.content.Intent;
import android.database.Cursor;

import com.samsung.android.sdk.healthdata.HealthData;
import com.samsung.android.sdk.healthdata.HealthDataResolver;

import de.dalvezo.adevital.DateUtils;
import de.dalvezo.adevital.R;
import de.dalvezo.adevital.corelib.SportType;
import de.dalvezo.adevital.corelib.UserGender;
import de.dalvezo.adevital.dao.ActivityHourlyInterval;
import de.dalvezo.adevital.dao.BpmRecord;
import de.dalvezo.adevital.dao.HeartRateRecord;
import de.dalvezo.adevital.dao.ScaleRecord;
import de.dalvezo.adevital.dao.UserRecord;
import de.dalvezo.adevital.views.settings.SettingsActivity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SHealthJobsTest {
    /**
     * One hour in milliseconds, 3,600,000.
     */
    private static final long HOUR = TimeUnit.HOURS.toMillis(1);
    /**
     * Suffixes joined to "com.samsung.health." to name the data types; setup deletes all rows of
     * each listed type before every test.
     */
    private static final String[] TYPES = {"user_profile", "step_count", "blood_pressure", "weight", "heart_rate"};

    private final FitRig rig = new FitRig();
    /**
     * The current time passed through cutoffTimestampToHourOnly, minus 30 hours; for a cut-off
     * value of 12:00 today this is 06:00 yesterday. Every row the tests write is placed from this
     * value.
     */
    private final long hour = DateUtils.cutoffTimestampToHourOnly(System.currentTimeMillis()) - 30 * HOUR;

    @Before
    public void installSamsungHealthWithNoData() {
        rig.installSamsungHealth();
        for (String type : TYPES) {
            // The delete request sets only the data type, so it matches every row of that type.
            resolver().delete(new HealthDataResolver.DeleteRequest.Builder().setDataType("com.samsung.health." + type).build());
        }
    }

    @Test
    public void connectsFromTheSettingsAndReadsTheProfileIntoTheUser() throws Exception {
        HealthData profile = new HealthData();
        // Gender 2 is expected back as FEMALE, height 172 as 1.72, and "19850314" as 14 March 1985
        // at the start of the day.
        profile.putInt("gender", 2);
        profile.putString("birth_date", "19850314");
        profile.putFloat("height", 172);
        profile.putFloat("weight", 64.5f);
        insert("user_profile", profile);
        rig.device.createUser();
        final ActivityController<SettingsActivity> settings = rig.openUserInfoSettings();
        // Before the click the toggle shows the S Health sync text.
        assertEquals(rig.app.getString(R.string.s_health_sync), FitRig.fitSync(settings).getText().toString());
        // Clearing the recorded service starts makes getNextStartedService below return a service
        // started after the click.
        shadowOf(rig.app).clearStartedServices();

        FitRig.fitSync(settings).performClick();
        // Polls until the toggle is both checked and enabled again before the test reads the user.
        FitRig.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return FitRig.fitSync(settings).isChecked() && FitRig.fitSync(settings).isEnabled();
            }
        });

        // The profile values must have reached the current user by the time the toggle settles.
        UserRecord user = rig.db.getCurrentUser();
        assertEquals(64.5f, user.getWeight(), 0.001f);
        assertEquals(1.72f, user.getHeight(), 0.001f);
        assertEquals(UserGender.FEMALE, user.getGender());
        assertEquals(new LocalDate(1985, 3, 14).toDateTimeAtStartOfDay().getMillis(), user.getBirthday());
        assertTrue(rig.preferences.isSamsungHealthActive());
        Intent started = shadowOf(rig.app).getNextStartedService();
        assertEquals(FitnessCacheUpdaterService.class.getName(), started.getComponent().getClassName());
        settings.pause().stop().destroy();
    }

    @Test
    public void importsHourlyActivityIntoTheFitnessCache() throws Exception {
        // Two back-to-back hourly rows; the 210.4 m distance is expected back as the whole number
        // 210.
        steps(hour, 300, 210.4f);
        steps(hour + HOUR, 900, 700f);
        // Makes S Health the current fitness API, so the service run below works against it.
        rig.preferences.setCurrentFitnessApi(FitnessPreferences.CurrentFitnessApi.S_HEALTH);

        rig.run(FitnessCacheUpdaterService.class).destroy();

        // The window from one hour before to two hours after the first row covers both imported
        // intervals and nothing else written here.
        List<ActivityHourlyInterval> cached = rig.db.activity().intervalsBetween(hour - HOUR, hour + 2 * HOUR);
        assertEquals(2, cached.size());
        assertEquals(hour, cached.get(0).getTimestamp());
        assertEquals(300, cached.get(0).getSteps());
        assertEquals(210, cached.get(0).getDistance());
        assertEquals(900, cached.get(1).getSteps());
        // The imported interval is flagged as a fitness-API session cache entry.
        assertTrue(cached.get(1).getIsFitnessApiSessionCache());
    }

    @Test
    public void uploadsMeasurementsIntoSamsungHealth() throws Exception {
        rig.db.bpm().store(new BpmRecord(null, "bpm", 125, 85, hour, 70, false, false), true);
        // Offsets of 60 s and 120 s keep the weight and pulse inside the same hour as the
        // pressure, where stored looks. The 1.8 m height is expected in Samsung Health as 180.
        rig.db.weight().store(new ScaleRecord(null, "scale", 80.5f, 1.8f, hour + 60_000, null, 20f, null, null, null,
                true, false, false), true);
        rig.db.heartRate().store(new HeartRateRecord(null, "hr", hour + 120_000, 64, false, false), true);
        // Its 2400 steps are expected as the step_count count.
        rig.db.activity().store(new ActivityHourlyInterval(null, hour, 2400, 120f, 1800, false, true, false, "act",
                SportType.WALKING));
        rig.preferences.setCurrentFitnessApi(FitnessPreferences.CurrentFitnessApi.S_HEALTH);

        rig.run(FitnessDataUploaderService.class).destroy();

        assertEquals(125, stored("blood_pressure", "systolic"), 0.001);
        assertEquals(80.5, stored("weight", "weight"), 0.001);
        assertEquals(180, stored("weight", "height"), 0.001);
        assertEquals(64, stored("heart_rate", "heart_rate"), 0.001);
        assertEquals(2400, stored("step_count", "count"), 0.001);
        // After one upload run, all four stores report nothing left to send to either the fitness
        // API or the backend.
        assertTrue(rig.db.bpm().allDirtyFitnessData().isEmpty());
        assertTrue(rig.db.weight().allDirtyFitnessData().isEmpty());
        assertTrue(rig.db.heartRate().allDirtyFitnessData().isEmpty());
        assertTrue(rig.db.activity().allDirtyFitnessData().isEmpty());
        assertTrue(rig.db.bpm().allDirtyBackendData().isEmpty());
        assertTrue(rig.db.weight().allDirtyBackendData().isEmpty());
        assertTrue(rig.db.heartRate().allDirtyBackendData().isEmpty());
        assertTrue(rig.db.activity().allDirtyBackendData().isEmpty());
    }

    @Test
    public void detachesFromTheSettings() throws Exception {
        rig.device.createUser();
        // With S Health already current, the toggle opens checked.
        rig.preferences.setCurrentFitnessApi(FitnessPreferences.CurrentFitnessApi.S_HEALTH);
        final ActivityController<SettingsActivity> settings = rig.openUserInfoSettings();
        assertTrue(FitRig.fitSync(settings).isChecked());

        FitRig.fitSync(settings).performClick();
        FitRig.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !FitRig.fitSync(settings).isChecked();
            }
        });
        // Once unchecked, the toggle stays usable and the fitness API is no longer reported
        // available.
        assertTrue(FitRig.fitSync(settings).isEnabled());
        assertFalse(rig.preferences.isFitnessApiAvailable());
        settings.pause().stop().destroy();
    }

    @Test
    public void anEditedMeasurementReplacesItsEarlierUpload() throws Exception {
        // Stored once and uploaded by the first run below.
        ScaleRecord scale = new ScaleRecord(null, "scale", 80.5f, 1.8f, hour, null, null, null, null, null, true, false, false);
        rig.db.weight().store(scale, true);
        rig.preferences.setCurrentFitnessApi(FitnessPreferences.CurrentFitnessApi.S_HEALTH);
        rig.run(FitnessDataUploaderService.class).destroy();

        // Marking the edited record unsynced makes the second run send it again. stored sums the
        // hour, so if the first upload remained the result would be 80.5 + 79 = 159.5, not 79.
        scale.setWeight(79f);
        scale.setIsSyncedToFitness(false);
        rig.db.weight().updateInTx(Collections.singletonList(scale));
        rig.run(FitnessDataUploaderService.class).destroy();

        assertEquals(79, stored("weight", "weight"), 0.001);
        assertTrue(rig.db.weight().allDirtyFitnessData().isEmpty());
    }

    /**
     * Each call builds a new resolver with both constructor arguments null.
     */
    private static HealthDataResolver resolver() {
        return new HealthDataResolver(null, null);
    }

    /** A row that Samsung Health recorded itself. */
    private static void insert(String type, HealthData data) {
        HealthDataResolver.InsertRequest request = new HealthDataResolver.InsertRequest.Builder()
                .setDataType("com.samsung.health." + type).build();
        // The insert is awaited so the row exists before the test goes on.
        request.addHealthData(data);
        resolver().insert(request).await();
    }

    private static void steps(long hour, int count, float meters) {
        HealthData data = new HealthData();
        data.putLong("start_time", hour);
        data.putLong("end_time", hour + HOUR);
        data.putInt("count", count);
        data.putFloat("distance", meters);
        // Calories follow the count, e.g. 300 steps give 15.
        data.putFloat("calorie", count / 20f);
        insert("step_count", data);
    }

    /** What Samsung Health holds of a property in the test's hour. */
    private double stored(String type, String property) {
        // Sums the property as column "value", grouped into one-hour buckets by start_time.
        HealthDataResolver.AggregateRequest request = new HealthDataResolver.AggregateRequest.Builder()
                .setDataType("com.samsung.health." + type)
                .addFunction(HealthDataResolver.AggregateRequest.AggregateFunction.SUM, property, "value")
                .setTimeGroup(HealthDataResolver.AggregateRequest.TimeGroupUnit.HOURLY, 1, "start_time", "hour")
                .build();
        try (Cursor cursor = resolver().aggregate(request).await().getResultCursor()) {
            // Fails the test when Samsung Health holds no row of the type at all.
            assertTrue(cursor.moveToFirst());
            // Reads the first group's sum; since each test writes a type only in one hour, this is
            // the total for that hour.
            return cursor.getDouble(cursor.getColumnIndex("value"));
        }
    }
}
