/*
 * Tests the app's Google Fit jobs against a separate GoogleApiClient acting as the Fit app, with
 * the History and Config APIs. Before each test, disableFit is called on that client so the Fit
 * history starts empty. Data go in either as the Fit app's own readings (record, walk) or as
 * records in the app's database. The app's services then run once through FitRig.run, and results
 * are read from the database or summed from Fit with stored. Every blocking Fit call goes through
 * FitRig.onWorker, so it runs off the main thread while the main looper keeps turning.
 */
package de.dalvezo.adevital.fit;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;

import de.dalvezo.adevital.DateUtils;
import de.dalvezo.adevital.DeviceRig;
import de.dalvezo.adevital.R;
import de.dalvezo.adevital.corelib.SportType;
import de.dalvezo.adevital.dao.ActivityHourlyInterval;
import de.dalvezo.adevital.dao.BpmRecord;
import de.dalvezo.adevital.dao.HeartRateRecord;
import de.dalvezo.adevital.dao.ScaleRecord;
import de.dalvezo.adevital.dao.UserRecord;
import de.dalvezo.adevital.views.settings.SettingsActivity;
import de.dalvezo.adevital.views.walkthrough.WalkthroughActivity;
import de.dalvezo.adevital.views.walkthrough.step_4.WalkthroughStepFourFragment_GoogleFitPermissions;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoogleFitJobsTest {
    private static final long HOUR = TimeUnit.HOURS.toMillis(1);

    private final FitRig rig = new FitRig();
    /**
     * Read once per test instance, so every timestamp in a test comes from the same instant.
     */
    private final long now = System.currentTimeMillis();
    /** The Google Fit app's own client: the user's readings and what Fit holds. */
    private final GoogleApiClient fit = new GoogleApiClient.Builder(rig.app)
            .addApi(Fitness.HISTORY_API).addApi(Fitness.CONFIG_API).build();

    @Before
    public void startWithAnEmptyHistory() throws Exception {
        FitRig.onWorker(new Callable<Object>() {
            @Override
            public Object call() {
                // Waits up to ten seconds to connect. The result of disableFit is awaited but not
                // checked.
                fit.blockingConnect(10, TimeUnit.SECONDS);
                return Fitness.ConfigApi.disableFit(fit).await();
            }
        });
    }

    @Test
    public void connectsFromTheWalkthroughAndReadsTheProfileIntoTheUser() throws Exception {
        // There are two weights, and the user must end up with the later one, 82 rather than 80.
        record(DataType.TYPE_HEIGHT, now - 3 * HOUR, 1.8f);
        record(DataType.TYPE_WEIGHT, now - 2 * HOUR, 80);
        record(DataType.TYPE_WEIGHT, now - HOUR, 82);
        final ActivityController<WalkthroughActivity> walkthrough = Robolectric.buildActivity(WalkthroughActivity.class).setup();
        rig.click(walkthrough.get(), R.id.start);
        rig.click(walkthrough.get(), R.id.startWithoutAccount);
        rig.click(walkthrough.get(), R.id.skip);
        // Started services are cleared before connecting, so the next started service read below
        // is the one that connecting started.
        shadowOf(rig.app).clearStartedServices();

        rig.click(walkthrough.get(), R.id.connect);
        // Connecting finishes when the walkthrough has replaced its Google Fit permission step
        // with another fragment.
        FitRig.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Fragment step = walkthrough.get().getSupportFragmentManager().findFragmentById(R.id.container);
                return !(step instanceof WalkthroughStepFourFragment_GoogleFitPermissions);
            }
        });

        UserRecord user = rig.db.getCurrentUser();
        assertEquals(1.8f, user.getHeight(), 0.001f);
        assertEquals(82f, user.getWeight(), 0.001f);
        assertTrue(rig.preferences.isGoogleFitActive());
        Intent started = shadowOf(rig.app).getNextStartedService();
        assertEquals(FitnessCacheUpdaterService.class.getName(), started.getComponent().getClassName());
        walkthrough.pause().stop().destroy();
    }

    @Test
    public void importsHourlyActivityIntoTheFitnessCache() throws Exception {
        // The start of the hour five hours back. The two walks fill it and the hour after it.
        long hour = DateUtils.cutoffTimestampToHourOnly(now) - 5 * HOUR;
        walk(hour, 500, 400);
        walk(hour + HOUR, 1200, 950);
        rig.preferences.setCurrentFitnessApi(FitnessPreferences.CurrentFitnessApi.GOOGLE_FIT);

        rig.run(FitnessCacheUpdaterService.class).destroy();

        // The range runs from an hour before the first walk to the end of the second. The list
        // must hold just those two hours, earliest first.
        List<ActivityHourlyInterval> cached = rig.db.activity().intervalsBetween(hour - HOUR, hour + 2 * HOUR);
        assertEquals(2, cached.size());
        assertEquals(hour, cached.get(0).getTimestamp());
        assertEquals(500, cached.get(0).getSteps());
        assertEquals(950, cached.get(1).getDistance());
        assertTrue(cached.get(1).getIsFitnessApiSessionCache());
        // The newest cached entry must reach at least the start of the hour after the current one.
        assertTrue(rig.db.fitnessCache().getLatestCachedEntryTimestamp() >= DateUtils.cutoffTimestampToHourOnly(now + HOUR));
    }

    @Test
    public void uploadsMeasurementsIntoTheFitHistory() throws Exception {
        long hour = DateUtils.cutoffTimestampToHourOnly(now) - 30 * HOUR;
        // All four records lie within a day of that hour. Weight comes one minute after it and
        // heart rate two minutes after, so each 24-hour sum from the hour sees exactly one value.
        rig.db.bpm().store(new BpmRecord(null, "bpm", 125, 85, hour, 70, false, false), true);
        rig.db.weight().store(new ScaleRecord(null, "scale", 80.5f, 1.8f, hour + 60_000, null, 20f, null, null, null,
                true, false, false), true);
        rig.db.heartRate().store(new HeartRateRecord(null, "hr", hour + 120_000, 64, false, false), true);
        rig.db.activity().store(new ActivityHourlyInterval(null, hour, 2400, 120f, 1800, false, true, false, "act",
                SportType.WALKING));
        rig.preferences.setCurrentFitnessApi(FitnessPreferences.CurrentFitnessApi.GOOGLE_FIT);

        rig.run(FitnessDataUploaderService.class).destroy();

        assertEquals(80.5f, stored(DataType.TYPE_WEIGHT, Field.FIELD_WEIGHT, hour), 0.001f);
        assertEquals(64f, stored(DataType.TYPE_HEART_RATE_BPM, Field.FIELD_BPM, hour), 0.001f);
        assertEquals(2400f, stored(DataType.TYPE_STEP_COUNT_DELTA, Field.FIELD_STEPS, hour), 0.001f);
        assertEquals(1800f, stored(DataType.TYPE_DISTANCE_DELTA, Field.FIELD_DISTANCE, hour), 0.001f);
        // Google Fit takes no blood pressure: that record stays waiting.
        assertEquals(1, rig.db.bpm().allDirtyFitnessData().size());
        // Apart from blood pressure, none of the records is left waiting for Fit, and none for the
        // backend either.
        assertTrue(rig.db.weight().allDirtyFitnessData().isEmpty());
        assertTrue(rig.db.heartRate().allDirtyFitnessData().isEmpty());
        assertTrue(rig.db.activity().allDirtyFitnessData().isEmpty());
        assertTrue(rig.db.weight().allDirtyBackendData().isEmpty());
        assertTrue(rig.db.heartRate().allDirtyBackendData().isEmpty());
        assertTrue(rig.db.activity().allDirtyBackendData().isEmpty());
    }

    @Test
    public void detachesFromTheSettings() throws Exception {
        rig.device.createUser();
        record(DataType.TYPE_WEIGHT, now - HOUR, 82);
        rig.preferences.setCurrentFitnessApi(FitnessPreferences.CurrentFitnessApi.GOOGLE_FIT);
        ActivityController<SettingsActivity> settings = rig.openUserInfoSettings();
        // The Fit switch shows as on because Google Fit is the current fitness API.
        assertTrue(FitRig.fitSync(settings).isChecked());

        FitRig.fitSync(settings).performClick();
        final ActivityController<SettingsActivity> shown = settings;
        FitRig.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for the switch to turn off, which happens only after the app's work has
                // finished.
                return !FitRig.fitSync(shown).isChecked();
            }
        });

        assertTrue(FitRig.fitSync(settings).isEnabled());
        assertFalse(rig.preferences.isFitnessApiAvailable());
        // The weight recorded an hour ago lies inside the 24 hours read from two hours ago. A sum
        // of 0 shows that detaching leaves no weight there.
        assertEquals(0f, stored(DataType.TYPE_WEIGHT, Field.FIELD_WEIGHT, now - 2 * HOUR), 0f);
        settings.pause().stop().destroy();
    }

    @Test
    public void theConsentScreensAnswerConnectsOrShowsTheError() throws Exception {
        rig.device.createUser();
        final ActivityController<SettingsActivity> settings = rig.openUserInfoSettings();

        // A cancelled answer from the consent screen shows the Fit error dialog and leaves Google
        // Fit inactive.
        shadowOf(settings.get()).callOnActivityResult(GoogleFitUtil.GOOGLE_FIT_CONNECT_REQUEST_CODE, Activity.RESULT_CANCELED, null);
        DeviceRig.idle();
        TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(rig.app.getString(R.string.fit_error_message), message.getText().toString());
        assertFalse(rig.preferences.isGoogleFitActive());

        // An OK answer connects, which shows as the switch turning on.
        shadowOf(settings.get()).callOnActivityResult(GoogleFitUtil.GOOGLE_FIT_CONNECT_REQUEST_CODE, Activity.RESULT_OK, null);
        FitRig.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return FitRig.fitSync(settings).isChecked();
            }
        });
        assertTrue(rig.preferences.isGoogleFitActive());
        settings.pause().stop().destroy();
    }

    @Test
    public void importsNothingWithoutAnActiveServiceOrTheLocationPermission() throws Exception {
        walk(DateUtils.cutoffTimestampToHourOnly(now) - 5 * HOUR, 500, 400);
        // With no fitness API chosen, the service caches nothing.
        rig.run(FitnessCacheUpdaterService.class).destroy();
        assertTrue(rig.db.fitnessCache().isEmpty());

        rig.preferences.setCurrentFitnessApi(FitnessPreferences.CurrentFitnessApi.GOOGLE_FIT);
        // Choosing Google Fit is not enough while both location permissions are denied: the cache
        // stays empty.
        shadowOf(rig.app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        rig.run(FitnessCacheUpdaterService.class).destroy();
        assertTrue(rig.db.fitnessCache().isEmpty());
    }

    @Test
    public void withATrackerImportsOnlyTheHoursBeforeItsFirstActivity() throws Exception {
        long tracked = DateUtils.cutoffTimestampToHourOnly(now) - 5 * HOUR;
        rig.device.pair("00:11:22:33:EE:FF", 0xADE4, "AM1400-P");
        rig.db.activity().store(new ActivityHourlyInterval(null, tracked, 800, 40f, 600, false, false, false, "tracker",
                SportType.WALKING));
        // Fit holds walks three hours before and one hour after the tracker's first hour. Only the
        // earlier walk is imported, so the list holds 500 steps and then the tracker's own 800,
        // with nothing for the hour after.
        walk(tracked - 3 * HOUR, 500, 400);
        walk(tracked + HOUR, 1200, 950);
        rig.preferences.setCurrentFitnessApi(FitnessPreferences.CurrentFitnessApi.GOOGLE_FIT);

        rig.run(FitnessCacheUpdaterService.class).destroy();

        List<ActivityHourlyInterval> hours = rig.db.activity().intervalsBetween(tracked - 4 * HOUR, tracked + 2 * HOUR);
        assertEquals(2, hours.size());
        assertEquals(500, hours.get(0).getSteps());
        assertEquals(800, hours.get(1).getSteps());
    }

    @Test
    public void aRepeatUpdateLeavesTheLastActivityHourToTheActivityData() throws Exception {
        long tracked = DateUtils.cutoffTimestampToHourOnly(now) - 5 * HOUR;
        rig.db.activity().store(new ActivityHourlyInterval(null, tracked, 800, 40f, 600, false, false, false, "tracker",
                SportType.WALKING));
        // No tracker is paired any more; Google Fit holds its last hour too, with fewer steps that the phone counted.
        walk(tracked, 650, 500);
        walk(tracked + HOUR, 1200, 950);
        rig.preferences.setCurrentFitnessApi(FitnessPreferences.CurrentFitnessApi.GOOGLE_FIT);

        // Running the update twice checks that the second run does not replace the activity hour
        // with Fit's 650 steps.
        rig.run(FitnessCacheUpdaterService.class).destroy();
        rig.run(FitnessCacheUpdaterService.class).destroy();

        // The range tracked to tracked + HOUR - 1 holds exactly one hour start. That hour must
        // keep the tracker's 800 steps and not be marked as fitness cache.
        List<ActivityHourlyInterval> hour = rig.db.activity().intervalsBetween(tracked, tracked + HOUR - 1);
        assertEquals(1, hour.size());
        assertEquals(800, hour.get(0).getSteps());
        assertFalse(hour.get(0).getIsFitnessApiSessionCache());
    }

    @Test
    public void anEditedMeasurementReplacesItsEarlierUpload() throws Exception {
        long time = now - 30 * HOUR;
        ScaleRecord scale = new ScaleRecord(null, "scale", 80.5f, 1.8f, time, null, null, null, null, null, true, false, false);
        rig.db.weight().store(scale, true);
        rig.preferences.setCurrentFitnessApi(FitnessPreferences.CurrentFitnessApi.GOOGLE_FIT);
        rig.run(FitnessDataUploaderService.class).destroy();

        scale.setWeight(79f);
        scale.setIsSyncedToFitness(false);
        // The edited scale record is marked as not synced to Fit again, so the next upload sends
        // it once more.
        rig.db.weight().updateInTx(Collections.singletonList(scale));
        rig.run(FitnessDataUploaderService.class).destroy();

        // The read sums every weight in the 24 hours from that time. 79 rather than 159.5 (80.5 +
        // 79) shows the new value replaced the earlier upload.
        assertEquals(79f, stored(DataType.TYPE_WEIGHT, Field.FIELD_WEIGHT, time), 0.001f);
        assertTrue(rig.db.weight().allDirtyFitnessData().isEmpty());
    }

    /** A reading the user made in Google Fit itself. */
    private void record(DataType type, long time, float value) throws Exception {
        // A single data point at that instant, with the type's first field set to the value.
        DataSet set = DataSet.create(hostSource(type));
        DataPoint point = set.createDataPoint().setTimestamp(time, MILLISECONDS);
        point.getValue(type.getFields().get(0)).setFloat(value);
        set.add(point);
        insert(set);
    }

    /** An hour of walking that the phone recorded into Google Fit. */
    private void walk(long hour, int steps, float meters) throws Exception {
        // Steps are written as an int and distance as a float, each over the hour from hour to
        // hour + HOUR.
        DataSet stepSet = DataSet.create(hostSource(DataType.TYPE_STEP_COUNT_DELTA));
        DataPoint point = stepSet.createDataPoint().setTimeInterval(hour, hour + HOUR, MILLISECONDS);
        point.getValue(Field.FIELD_STEPS).setInt(steps);
        stepSet.add(point);
        insert(stepSet);
        DataSet distanceSet = DataSet.create(hostSource(DataType.TYPE_DISTANCE_DELTA));
        point = distanceSet.createDataPoint().setTimeInterval(hour, hour + HOUR, MILLISECONDS);
        point.getValue(Field.FIELD_DISTANCE).setFloat(meters);
        distanceSet.add(point);
        insert(distanceSet);
    }

    private void insert(final DataSet set) throws Exception {
        assertTrue(FitRig.onWorker(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Fails the test if the insert does not succeed within a second.
                return Fitness.HistoryApi.insertData(fit, set).await(1, TimeUnit.SECONDS).isSuccess();
            }
        }));
    }

    /** The sum of a field over what Google Fit holds of a type in the 24 hours from the given time. */
    private float stored(DataType type, Field field, long from) throws Exception {
        final DataReadRequest request = new DataReadRequest.Builder().read(type)
                .setTimeRange(from, from + 24 * HOUR, MILLISECONDS).build();
        // Starts at 0, which is also the result when Fit holds nothing in the range.
        float sum = 0;
        for (DataSet set : FitRig.onWorker(new Callable<List<DataSet>>() {
            @Override
            public List<DataSet> call() {
                return Fitness.HistoryApi.readData(fit, request).await(1, TimeUnit.SECONDS).getDataSets();
            }
        })) {
            for (DataPoint point : set.getDataPoints()) {
                sum += point.getValue(field).asFloat();
            }
        }
        return sum;
    }

    private static DataSource hostSource(DataType type) {
        // Data are written as raw data under the Fit app's package, with the stream name "user".
        return new DataSource.Builder().setAppPackageName("com.google.android.apps.fitness").setDataType(type)
                .setStreamName("user").setType(DataSource.TYPE_RAW).build();
    }
}
