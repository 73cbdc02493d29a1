package de.dalvezo.adevital.fit;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;

import de.dalvezo.adevital.DateUtils;
import de.dalvezo.adevital.dao.ActivityHourlyInterval;
import de.dalvezo.adevital.dao.UserRecord;
import de.dalvezo.adevital.fit.google_fit.GoogleFitDatasource;
import de.dalvezo.adevital.fit.google_fit.GoogleFitSessionsFetcher;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

// A plain Application until AdeApp compiles.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GoogleFitJobsTest {
    private static final long HOUR = TimeUnit.HOURS.toMillis(1);

    private final FitRig rig = new FitRig();
    private final GoogleApiClient client = rig.googleFitClient();
    private final long now = System.currentTimeMillis();

    @Before
    public void startWithAnEmptyHistory() throws Exception {
        FitRig.onWorker(() -> {
            client.blockingConnect();
            return Fitness.ConfigApi.disableFit(client).await();
        });
    }

    @Test
    public void readsTheProfileIntoTheUserRecord() throws Exception {
        rig.db.auth().store(rig.db.auth().createNewAuthInfo());
        UserRecord user = rig.db.createUserRecord();
        user.setHeight(1.5f);
        user.setWeight(60);
        rig.db.storeUserRecord(user);
        FitRig.onWorker(() -> {
            record(DataType.TYPE_HEIGHT, now - 3 * HOUR, 1.8f);
            record(DataType.TYPE_WEIGHT, now - 2 * HOUR, 80);
            record(DataType.TYPE_WEIGHT, now - HOUR, 82);
            return null;
        });

        final boolean[] activated = {false};
        // As UserInfoSettingsPresenter.onGoogleFitConnected reads it.
        new GoogleFitDatasource(client).observeUserFitnessProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FitnessProfileSubscriber(rig.db, new FitnessProfileSubscriber.Callback() {
                    @Override public void onApiActivated() {
                        activated[0] = true;
                    }

                    @Override public void onApiActivationFailed() {
                        throw new AssertionError("activation failed");
                    }
                }));
        for (int i = 0; i < 1000 && !activated[0]; i++) {
            FitRig.idleMainLooper();
        }

        assertTrue(activated[0]);
        assertEquals(1.8f, rig.db.getCurrentUser().getHeight(), 0.001f);
        assertEquals(82f, rig.db.getCurrentUser().getWeight(), 0.001f);
    }

    @Test
    public void importsHourlyActivityOnlyWhileGoogleFitIsActive() throws Exception {
        final long hour = DateUtils.cutoffTimestampToHourOnly(now) - 5 * HOUR;
        FitRig.onWorker(() -> {
            walk(hour, 500, 400);
            walk(hour + HOUR, 1200, 950);
            return null;
        });
        final FitnessCacheUpdater updater = new FitnessCacheUpdater(rig.db, rig.db.fitnessCache(),
                new GoogleFitSessionsFetcher(client), rig.db.activity(), rig.fitnessPreferences);

        FitRig.onWorker(() -> {
            updater.updateCache(now);
            return null;
        });
        assertTrue(rig.db.fitnessCache().isEmpty());

        rig.fitnessPreferences.setCurrentFitnessApi(FitnessPreferences.CurrentFitnessApi.GOOGLE_FIT);
        FitRig.onWorker(() -> {
            updater.updateCache(now);
            return null;
        });
        List<ActivityHourlyInterval> cached = rig.db.activity().intervalsBetween(hour - HOUR, hour + 2 * HOUR);
        assertEquals(2, cached.size());
        assertEquals(hour, cached.get(0).getTimestamp());
        assertEquals(500, cached.get(0).getSteps());
        assertEquals(950, cached.get(1).getDistance());
        assertTrue(cached.get(1).getIsFitnessApiSessionCache());
        assertEquals(DateUtils.cutoffTimestampToHourOnly(now + HOUR), rig.db.fitnessCache().getLatestCachedEntryTimestamp());
    }

    /** A reading the user made in Google Fit itself. */
    private void record(DataType type, long time, float value) {
        DataSet set = DataSet.create(hostSource(type));
        DataPoint point = set.createDataPoint().setTimestamp(time, MILLISECONDS);
        point.getValue(type.getFields().get(0)).setFloat(value);
        set.add(point);
        assertTrue(Fitness.HistoryApi.insertData(client, set).await(1, TimeUnit.SECONDS).isSuccess());
    }

    /** An hour of walking that the phone recorded into Google Fit. */
    private void walk(long hour, int steps, float meters) {
        DataSet stepSet = DataSet.create(hostSource(DataType.TYPE_STEP_COUNT_DELTA));
        DataPoint point = stepSet.createDataPoint().setTimeInterval(hour, hour + HOUR, MILLISECONDS);
        point.getValue(DataType.TYPE_STEP_COUNT_DELTA.getFields().get(0)).setInt(steps);
        stepSet.add(point);
        DataSet distanceSet = DataSet.create(hostSource(DataType.TYPE_DISTANCE_DELTA));
        point = distanceSet.createDataPoint().setTimeInterval(hour, hour + HOUR, MILLISECONDS);
        point.getValue(DataType.TYPE_DISTANCE_DELTA.getFields().get(0)).setFloat(meters);
        distanceSet.add(point);
        assertTrue(Fitness.HistoryApi.insertData(client, stepSet).await(1, TimeUnit.SECONDS).isSuccess());
        assertTrue(Fitness.HistoryApi.insertData(client, distanceSet).await(1, TimeUnit.SECONDS).isSuccess());
    }

    private static DataSource hostSource(DataType type) {
        return new DataSource.Builder().setAppPackageName("fit.host").setDataType(type)
                .setStreamName("user").setType(DataSource.TYPE_RAW).build();
    }
}
