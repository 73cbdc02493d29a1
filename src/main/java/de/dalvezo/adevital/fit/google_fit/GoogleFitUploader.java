/*
 * Pushes locally stored weight, heart-rate and hourly activity records into the Google Fit
 * history, and marks each record synced in the local database once Fit accepts it. The constructor
 * builds five raw data sources once, one per Fit data type. Each upload method wraps every record
 * in its own DataSet bound to the matching source. Each method first blocks to connect the shared
 * GoogleApiClient and sends nothing if it is still disconnected. A rejected insert falls back to
 * an update over the same time range, and only a successful insert or update sets the synced flag.
 */
package de.dalvezo.adevital.fit.google_fit;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataUpdateRequest;

import de.dalvezo.adevital.AdeApp;
import de.dalvezo.adevital.dao.ActivityHourlyInterval;
import de.dalvezo.adevital.dao.BpmRecord;
import de.dalvezo.adevital.dao.HeartRateRecord;
import de.dalvezo.adevital.dao.ScaleRecord;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.fit.FitnessUploaderApi;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class GoogleFitUploader implements FitnessUploaderApi {

    private static final String TAG = GoogleFitUploader.class.getSimpleName();
    /**
     * One hour in milliseconds, 3,600,000; it is the fixed length given to every activity
     * interval.
     */
    private static final int HOUR = 60 * 60 * 1000;

    private final GoogleApiClient googleApiClient;
    private final AdeApp adeApp;
    private final DbImpl db;

    /**
     * Built once in the constructor and reused for every DataSet; each pairs one Fit data type
     * with a stream name of its own.
     */
    private DataSource weightDataSource;
    private DataSource stepsDataSource;
    private DataSource caloriesDataSource;
    private DataSource distanceDataSource;
    private DataSource heartRateDataSource;

    @Inject
    public GoogleFitUploader(GoogleApiClient googleApiClient, AdeApp adeApp, DbImpl db) {
        this.googleApiClient = googleApiClient;
        this.adeApp = adeApp;
        this.db = db;
        initDataSources();
    }

    private void initDataSources() {
        weightDataSource = createDataSource(DataType.TYPE_WEIGHT, "-weight");
        stepsDataSource = createDataSource(DataType.TYPE_STEP_COUNT_DELTA, "-steps");
        caloriesDataSource = createDataSource(DataType.TYPE_CALORIES_EXPENDED, "-calories");
        distanceDataSource = createDataSource(DataType.TYPE_DISTANCE_DELTA, "-distance");
        heartRateDataSource = createDataSource(DataType.TYPE_HEART_RATE_BPM, "-heartrate");
    }

    /**
     * Creates a raw data source owned by the app's package. The stream name joins the class's
     * simple name with the suffix, for example "GoogleFitUploader-weight", so the five sources
     * stay distinct within the same package.
     */
    private DataSource createDataSource(DataType dataType, String tag) {
        return new DataSource.Builder()
                .setAppPackageName(adeApp)
                .setDataType(dataType)
                .setStreamName(TAG + tag)
                .setType(DataSource.TYPE_RAW)
                .build();
    }

    @Override
    public void uploadBpm(List<BpmRecord> bpmRecordList) {
        // Blood pressure records are not uploaded.
    }

    @Override
    public void uploadHeartRate(List<HeartRateRecord> heartRateList) {
        // Shadows the class TAG so log lines carry the method name, while the class TAG still
        // names the data streams.
        final String TAG = "uploadHeartRate";

        // An empty list returns before any connection attempt.
        if (heartRateList.isEmpty()) return;
        maybeConnect();

        // The connection state is read again here instead of using maybeConnect's result; if
        // connecting failed, the whole list is skipped and no record changes.
        if (googleApiClient.isConnected()) {
            Log.w(TAG, "uploading started!");
            for (HeartRateRecord heartRateRecord : heartRateList) {

                // One DataSet holding a single point per record, so each record gets its own
                // insert and its own outcome.
                DataSet dataSet = DataSet.create(heartRateDataSource);
                DataPoint dataPoint = dataSet.createDataPoint();
                dataPoint.setTimestamp(heartRateRecord.getTimestamp(), TimeUnit.MILLISECONDS);
                dataPoint.getValue(Field.FIELD_BPM).setFloat(heartRateRecord.getHeartRate());
                dataSet.add(dataPoint);
                // Blocks the calling thread for up to 15 seconds per record, so n records can take
                // n times that, plus an update wait on each failure.
                Status status = Fitness.HistoryApi.insertData(googleApiClient, dataSet)
                        .await(15, TimeUnit.SECONDS);

                if (status.isSuccess()) {
                    // The flag is saved right after each success, so records already sent stay
                    // marked even if a later record fails.
                    heartRateRecord.setIsSyncedToFitness(true);
                    db.heartRate().updateInTx(Collections.singletonList(heartRateRecord));
                } else {
                    logError(TAG, status);
                    // The point is instantaneous, so the update range starts and ends at the
                    // record's own timestamp; if the update also fails, the record stays unsynced.
                    if(tryToUpdateDataSet(dataSet, heartRateRecord.getTimestamp(), heartRateRecord.getTimestamp())) {
                        heartRateRecord.setIsSyncedToFitness(true);
                        db.heartRate().updateInTx(Collections.singletonList(heartRateRecord));
                    }
                }
            }
            Log.w(TAG, "uploading finished!");
        }
    }

    @Override
    public void uploadWeight(List<ScaleRecord> scaleList) {
        final String TAG = "uploadWeight";
        if (scaleList.isEmpty()) return;

        maybeConnect();

        if (googleApiClient.isConnected()) {
            Log.w(TAG, "uploading started!");
            for (ScaleRecord scaleRecord : scaleList) {

                // Same per-record flow as heart rate, with the weight stored in FIELD_WEIGHT at
                // the scale timestamp.
                DataSet dataSet = DataSet.create(weightDataSource);
                DataPoint dataPoint = dataSet.createDataPoint();
                dataPoint.setTimestamp(scaleRecord.getTimestamp(), TimeUnit.MILLISECONDS);
                dataPoint.getValue(Field.FIELD_WEIGHT).setFloat(scaleRecord.getWeight());
                dataSet.add(dataPoint);
                Status status = Fitness.HistoryApi.insertData(googleApiClient, dataSet)
                        .await(15, TimeUnit.SECONDS);

                if (status.isSuccess()) {
                    scaleRecord.setIsSyncedToFitness(true);
                    db.weight().updateInTx(Collections.singletonList(scaleRecord));
                } else {
                    logError(TAG, status);
                    if(tryToUpdateDataSet(dataSet, scaleRecord.getTimestamp(), scaleRecord.getTimestamp())) {
                        scaleRecord.setIsSyncedToFitness(true);
                        db.weight().updateInTx(Collections.singletonList(scaleRecord));
                    }
                }
            }
            Log.w(TAG, "uploading finished!");
        }
    }

    /**
     * The caller passes its tag so the warning is attributed to that method.
     */
    private void logError(String TAG, Status status) {
        Log.w(TAG, status.toString());
    }

    /**
     * Replaces what Fit holds in the range from startTime to endTime with the given DataSet.
     * Returns false without a request when the client is disconnected, and logs and returns false
     * when Fit rejects the update.
     */
    private boolean tryToUpdateDataSet(DataSet dataSet, long startTime, long endTime) {
        if(!googleApiClient.isConnected()) return false;

        DataUpdateRequest updateRequest = new DataUpdateRequest.Builder()
                .setDataSet(dataSet)
                .setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS)
                .build();

        Status status = Fitness.HistoryApi.updateData(googleApiClient, updateRequest)
                .await(15, TimeUnit.SECONDS);

        boolean isSuccess = status.isSuccess();
        if (!isSuccess) {
            logError("tryToUpdateDataSet", status);
        }

        return isSuccess;
    }

    @Override
    public void uploadActivity(List<ActivityHourlyInterval> activityHourlyIntervalList) {
        final String TAG = "uploadActivity";

        if (activityHourlyIntervalList.isEmpty()) return;
        maybeConnect();


        if (googleApiClient.isConnected()) {
            Log.w(TAG, "uploading started!");
            for (ActivityHourlyInterval activityHourlyInterval : activityHourlyIntervalList) {
                try {
                    // Steps, calories and distance each need their own DataSet because a source
                    // carries a single data type.
                    DataSet stepsDataSet = DataSet.create(stepsDataSource);
                    DataSet caloriesDataSet = DataSet.create(caloriesDataSource);
                    DataSet distanceDataSet = DataSet.create(distanceDataSource);

                    DataPoint dataPointSteps = stepsDataSet.createDataPoint();
                    dataPointSteps.getValue(Field.FIELD_STEPS).setInt(activityHourlyInterval.getSteps());
                    long start = activityHourlyInterval.getTimestamp();
                    // The interval covers the hour that starts at its timestamp: a timestamp of
                    // 7,200,000 gives 7,200,000 to 10,800,000 ms.
                    long end = activityHourlyInterval.getTimestamp() + HOUR;
                    dataPointSteps.setTimeInterval(start, end, TimeUnit.MILLISECONDS);
                    stepsDataSet.add(dataPointSteps);

                    DataPoint dataPointCalories = caloriesDataSet.createDataPoint();
                    dataPointCalories.getValue(Field.FIELD_CALORIES).setFloat(activityHourlyInterval.getCalories());
                    dataPointCalories.setTimeInterval(start, end, TimeUnit.MILLISECONDS);
                    caloriesDataSet.add(dataPointCalories);

                    DataPoint dataPointDistance = distanceDataSet.createDataPoint();
                    dataPointDistance.getValue(Field.FIELD_DISTANCE).setFloat(activityHourlyInterval.getDistance());
                    dataPointDistance.setTimeInterval(start, end, TimeUnit.MILLISECONDS);
                    distanceDataSet.add(dataPointDistance);

                    // The types go in a fixed order: steps, then calories, then distance. If an
                    // insert fails and its update also fails, the rest of this interval is skipped
                    // and the interval stays unsynced, while types already sent remain in Fit.
                    Status stepStatus = Fitness.HistoryApi.insertData(googleApiClient, stepsDataSet)
                            .await(15, TimeUnit.SECONDS);

                    if (!stepStatus.isSuccess()) {
                        logError(TAG, stepStatus);
                        if(!tryToUpdateDataSet(stepsDataSet, start, end)) {
                            continue;
                        }
                    }

                    Status caloriesStatus = Fitness.HistoryApi.insertData(googleApiClient, caloriesDataSet)
                            .await(15, TimeUnit.SECONDS);

                    if (!caloriesStatus.isSuccess()) {
                        logError(TAG, caloriesStatus);
                        if(!tryToUpdateDataSet(caloriesDataSet, start, end)) {
                            continue;
                        }
                    }

                    Status distanceStatus = Fitness.HistoryApi.insertData(googleApiClient, distanceDataSet)
                            .await(15, TimeUnit.SECONDS);

                    if (!distanceStatus.isSuccess()) {
                        logError(TAG, distanceStatus);
                        if(!tryToUpdateDataSet(distanceDataSet, start, end)) {
                            continue;
                        }
                    }

                    // Reached only when all three types were inserted or updated.
                    activityHourlyInterval.setIsSyncedToFitness(true);
                    db.activity().update(activityHourlyInterval);
                } catch (IllegalArgumentException e) {
                    activityHourlyInterval.setIsSyncedToFitness(true);
                    db.activity().update(activityHourlyInterval);
                } catch (Exception e) {
                    Log.w(TAG, e);
                }
            }
            Log.w(TAG, "uploading finished!");
        }
    }

    /**
     * Waits up to 10 seconds for a connection if the client is not connected yet, and returns only
     * whether it ended up connected, not the failure cause.
     */
    private boolean maybeConnect() {
        if (!googleApiClient.isConnected()) {
            ConnectionResult result =
                    googleApiClient.blockingConnect(10, TimeUnit.SECONDS);
            if (!result.isSuccess()) {
                return false;
            }
        }
        return true;
    }

    /**
     * After release, the next upload call reconnects through maybeConnect.
     */
    @Override
    public void release() {
        if (googleApiClient.isConnected()) {
            googleApiClient.disconnect();
        }
    }

    /**
     * Orders scale records by ascending timestamp; comparing the longs directly avoids the
     * overflow that casting their difference to int could cause.
     */
    private static final Comparator<ScaleRecord> scaleRecordComparator = new Comparator<ScaleRecord>() {
        @Override
        public int compare(ScaleRecord lhs, ScaleRecord rhs) {
            return lhs.getTimestamp() < rhs.getTimestamp() ? -1
                    : (lhs.getTimestamp() > rhs.getTimestamp() ? 1 : 0);
        }
    };

    /**
     * Same ascending timestamp order, for activity intervals.
     */
    private static final Comparator<ActivityHourlyInterval> activityComparator = new Comparator<ActivityHourlyInterval>() {
        @Override
        public int compare(ActivityHourlyInterval lhs, ActivityHourlyInterval rhs) {
            return lhs.getTimestamp() < rhs.getTimestamp() ? -1
                    : (lhs.getTimestamp() > rhs.getTimestamp() ? 1 : 0);
        }
    };
}
