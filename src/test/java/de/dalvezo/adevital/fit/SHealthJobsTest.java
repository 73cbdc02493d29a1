package de.dalvezo.adevital.fit;

import android.database.Cursor;

import com.samsung.android.sdk.healthdata.HealthData;
import com.samsung.android.sdk.healthdata.HealthDataResolver;

import de.dalvezo.adevital.DateUtils;
import de.dalvezo.adevital.corelib.SportType;
import de.dalvezo.adevital.dao.ActivityHourlyInterval;
import de.dalvezo.adevital.dao.BpmRecord;
import de.dalvezo.adevital.dao.HeartRateRecord;
import de.dalvezo.adevital.dao.ScaleRecord;
import de.dalvezo.adevital.fit.s_health.SHealthSessionsFetcher;
import de.dalvezo.adevital.fit.s_health.SHealthUploader;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

// A plain Application until AdeApp compiles.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SHealthJobsTest {
    private static final long HOUR = TimeUnit.HOURS.toMillis(1);

    private final FitRig rig = new FitRig();
    private final long today = DateUtils.cutoffTimestampToHourOnly(System.currentTimeMillis());
    // Samsung Health keeps its data for the process: each test takes an hour of its own.
    private long hour;

    @Before
    public void activateSamsungHealth() {
        rig.fitnessPreferences.setCurrentFitnessApi(FitnessPreferences.CurrentFitnessApi.S_HEALTH);
    }

    @Test
    public void uploadsMeasurementsAndMarksThemUploaded() throws Exception {
        hour = today - 30 * HOUR;
        rig.db.bpm().store(new BpmRecord(null, "bpm", 125, 85, hour, 70, false, false));
        rig.db.weight().store(new ScaleRecord(null, "scale", 80.5f, 1.8f, hour + 60_000, null, 20f, null, null, null,
                true, false, false), true);
        rig.db.heartRate().store(new HeartRateRecord(null, "hr", hour + 120_000, 64, false, false), true);
        rig.db.activity().store(new ActivityHourlyInterval(null, hour, 2400, 120f, 1800, false, false, false, "act",
                SportType.WALKING));
        // AppModule.provideFitnessDataUploader with Samsung Health active.
        final FitnessDataUploader uploader = new FitnessDataUploader(rig.fitnessPreferences, rig.db,
                new SHealthUploader(rig.context, rig.db), rig.db.bpm(), rig.db.weight(), rig.db.activity(), rig.db.heartRate());

        FitRig.onWorker(() -> {
            uploader.upload();
            return null;
        });

        assertEquals(125, stored("com.samsung.health.blood_pressure", "systolic"), 0.001);
        assertEquals(80.5, stored("com.samsung.health.weight", "weight"), 0.001);
        assertEquals(180, stored("com.samsung.health.weight", "height"), 0.001);
        assertEquals(64, stored("com.samsung.health.heart_rate", "heart_rate"), 0.001);
        assertEquals(2400, stored("com.samsung.health.step_count", "count"), 0.001);
        assertTrue(rig.db.bpm().allDirtyFitnessData().isEmpty());
        assertTrue(rig.db.weight().allDirtyFitnessData().isEmpty());
        assertTrue(rig.db.heartRate().allDirtyFitnessData().isEmpty());
        assertTrue(rig.db.activity().allDirtyFitnessData().isEmpty());
        assertTrue(rig.db.heartRate().allDirtyBackendData().isEmpty());
    }

    @Test
    public void importsHourlyActivity() throws Exception {
        hour = today - 50 * HOUR;
        steps(hour, 300, 210.4f);
        steps(hour + HOUR, 900, 700f);
        // AppModule.provideFitnessSessionsFetcher with Samsung Health active.
        final FitnessCacheUpdater updater = new FitnessCacheUpdater(rig.db, rig.db.fitnessCache(),
                new SHealthSessionsFetcher(rig.context), rig.db.activity(), rig.fitnessPreferences);

        FitRig.onWorker(() -> {
            updater.updateCache(System.currentTimeMillis());
            return null;
        });

        List<ActivityHourlyInterval> cached = rig.db.activity().intervalsBetween(hour - HOUR, hour + 2 * HOUR);
        assertEquals(2, cached.size());
        assertEquals(hour, cached.get(0).getTimestamp());
        assertEquals(300, cached.get(0).getSteps());
        assertEquals(210, cached.get(0).getDistance());
        assertEquals(900, cached.get(1).getSteps());
        assertFalse(rig.db.fitnessCache().isEmpty());
    }

    /** An hour of steps that Samsung Health recorded itself. */
    private static void steps(long hour, int count, float meters) {
        HealthData data = new HealthData();
        data.putLong("start_time", hour);
        data.putLong("end_time", hour + HOUR);
        data.putInt("count", count);
        data.putFloat("distance", meters);
        data.putFloat("calorie", count / 20f);
        HealthDataResolver.InsertRequest request = new HealthDataResolver.InsertRequest.Builder()
                .setDataType("com.samsung.health.step_count").build();
        request.addHealthData(data);
        new HealthDataResolver(null, null).insert(request).await();
    }

    /** What Samsung Health holds of a property in this test's hour. */
    private double stored(String dataType, String property) {
        HealthDataResolver.AggregateRequest request = new HealthDataResolver.AggregateRequest.Builder()
                .setDataType(dataType)
                .addFunction(HealthDataResolver.AggregateRequest.AggregateFunction.SUM, property, "value")
                .setTimeGroup(HealthDataResolver.AggregateRequest.TimeGroupUnit.HOURLY, 1, "start_time", "hour")
                .setFilter(HealthDataResolver.Filter.and(HealthDataResolver.Filter.greaterThanEquals("start_time", hour),
                        HealthDataResolver.Filter.lessThanEquals("start_time", hour + HOUR - 1)))
                .build();
        Cursor cursor = new HealthDataResolver(null, null).aggregate(request).await().getResultCursor();
        assertTrue(cursor.moveToFirst());
        return cursor.getDouble(cursor.getColumnIndex("value"));
    }
}
