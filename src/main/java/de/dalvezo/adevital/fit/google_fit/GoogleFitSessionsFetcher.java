/*
 * Loads hourly step, distance and calorie totals from the Google Fit History API and turns them
 * into ActivityHourlyInterval records. loadFitnessSessions splits the requested span into chunks
 * small enough for one aggregated request and reads each with a blocking call on the injected
 * GoogleApiClient. It then converts each returned hour bucket and drops hours with neither steps
 * nor distance. Any connection or read failure surfaces as an IllegalStateException, and every
 * connect and read blocks the calling thread for up to ten seconds.
 */
package de.dalvezo.adevital.fit.google_fit;

import android.support.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResult;

import de.dalvezo.adevital.corelib.SportType;
import de.dalvezo.adevital.dao.ActivityHourlyInterval;
import de.dalvezo.adevital.fit.FitnessSessionFetcher;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.Hours;

public class GoogleFitSessionsFetcher implements FitnessSessionFetcher {
    /**
     * Timeout for each blocking connect and each read await.
     */
    private static final long CONNECTION_TIMEOUT_SECONDS = 10;
    private final GoogleApiClient client;

    // A single request must stay below 1000 hourly points (see readBuckets).
    private static final long MAX_POINTS_IN_REQUEST = 720;

    @Inject
    public GoogleFitSessionsFetcher(GoogleApiClient client) {
        this.client = client;
    }

    @Override
    public void destroy() {
        // Closes only an established connection; a connect still in progress is left alone.
        if (client.isConnected()) {
            client.disconnect();
        }
    }

    @android.support.annotation.NonNull
    @Override
    public List<ActivityHourlyInterval> loadFitnessSessions(long since, long until) {
        // A connection or read failure in any chunk propagates from here, so there is no partial
        // result.
        List<Bucket> buckets = getAllBucketsBetween(since, until);
        List<ActivityHourlyInterval> intervals = new ArrayList<>();
        // Walks the collected buckets backwards, so the returned list is the reverse of the order
        // in which chunks were requested and buckets returned.
        for (int i = buckets.size() - 1; i >= 0; i--) {
            final Bucket bucket = buckets.get(i);
            ActivityHourlyInterval activitySessionModel = processDailyActivityBucket(bucket);
            if (isConsistentModel(activitySessionModel)) {
                intervals.add(activitySessionModel);
            }
        }
        return intervals;
    }

    @NonNull
    private List<Bucket> getAllBucketsBetween(long startTime, long endTime) {
        maybeConnectOrThrow();

        List<Bucket> buckets = new ArrayList<>();
        // Counts whole hours, truncating the remainder: a span of 1500 hours and 40 minutes gives
        // 1500.
        int hours = Hours.hoursBetween(new DateTime(startTime), new DateTime(endTime)).getHours();

        // Example: 1500 hours gives 2 full chunks of 720 hours and a remainder of 60 hours.
        long requestedIntervalsCount = hours / MAX_POINTS_IN_REQUEST;
        long remainderHours = hours % MAX_POINTS_IN_REQUEST;
        long millisInHour = 60 * 60 * 1000L;
        long millisInBucket = millisInHour * MAX_POINTS_IN_REQUEST;

        // Full chunks are laid end to end from startTime; with 1500 hours the first covers start
        // to start+720h and the second start+720h to start+1440h.
        for (int i = 0; i < requestedIntervalsCount; i++) {
            DataReadResult result = readBuckets(
                    startTime + i * millisInBucket,
                    startTime + (i + 1) * millisInBucket
            );

            // Stops at the first failing chunk, and buckets gathered from earlier chunks are lost
            // with the exception.
            checkAndMaybeThrow(result);

            buckets.addAll(result.getBuckets());
        }

        if (remainderHours > 0) {
            // The remainder chunk is anchored at endTime and covers its last remainderHours hours;
            // with 1500 hours that is end-60h to end.
            DataReadResult result = readBuckets(
                    endTime - remainderHours * millisInHour,
                    endTime
            );

            checkAndMaybeThrow(result);

            buckets.addAll(result.getBuckets());
        }

        return buckets;
    }

    /**
     * Turns a non-success status, a timed-out await included, into an exception that carries the
     * status message, code and resolution.
     */
    private void checkAndMaybeThrow(DataReadResult result) {
        final Status status = result.getStatus();
        if (!status.isSuccess()) {
            throw new IllegalStateException("Google Fit: Status is not success: " +
                    status.getStatusMessage() + "\nstatusCode:" + status.getStatusCode() + "\n" +
                    "resolution: " + status.getResolution());
        }
    }

    private DataReadResult readBuckets(long startTime, long endTime) {
        // Reconnects if the client has dropped since the previous chunk.
        maybeConnectOrThrow();

        int hours = Hours.hoursBetween(new DateTime(startTime), new DateTime(endTime)).getHours();
        // Rejects any span of 1000 hours or more; chunks from getAllBucketsBetween are at most 720
        // hours.
        if (hours >= 1000) {
            throw new IllegalArgumentException("More than 1000 points request: hours " + hours);
        }
        // Step counts come from the derived estimated_steps stream of Google Play services, not
        // from the generic step type.
        final DataSource ESTIMATED_STEP_DELTAS = new DataSource.Builder()
                .setDataType(DataType.TYPE_STEP_COUNT_DELTA)
                .setType(DataSource.TYPE_DERIVED)
                .setStreamName("estimated_steps")
                .setAppPackageName("com.google.android.gms")
                .build();
        // Create an aggregated reading request over the time range, bucketed by hour.
        DataReadRequest readRequest = new DataReadRequest.Builder()
                .aggregate(ESTIMATED_STEP_DELTAS, DataType.AGGREGATE_STEP_COUNT_DELTA)
                .aggregate(DataType.TYPE_DISTANCE_DELTA, DataType.AGGREGATE_DISTANCE_DELTA)
                .aggregate(DataType.TYPE_CALORIES_EXPENDED, DataType.AGGREGATE_CALORIES_EXPENDED)
                .aggregate(DataType.TYPE_ACTIVITY_SEGMENT, DataType.AGGREGATE_ACTIVITY_SUMMARY)
                .enableServerQueries()
                .bucketByTime(1, TimeUnit.HOURS)
                .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                .build();

        // Invoke the History API to fetch the data with the read request.
        PendingResult<DataReadResult> pendingResult = Fitness.HistoryApi.readData(client, readRequest);
        // A timed-out await returns a failed status, not an exception; the caller's
        // checkAndMaybeThrow turns that status into one.
        return pendingResult.await(CONNECTION_TIMEOUT_SECONDS, TimeUnit.SECONDS);
    }

    @NonNull
    private static ActivityHourlyInterval processDailyActivityBucket(Bucket b) {
        // The bucket's start time becomes the interval's timestamp, so each record marks the start
        // of its hour.
        long timestamp = b.getStartTime(TimeUnit.MILLISECONDS);

        int steps = 0;
        int distance = 0;
        float kcal = 0;

        List<DataSet> dataSets = b.getDataSets();
        for (DataSet s : dataSets) {
            List<DataPoint> dataPoints = s.getDataPoints();
            // Reads only the first point of each data set; a set with no points, or with a type
            // name not listed, leaves its value at 0.
            if (!dataPoints.isEmpty()) {
                if (s.getDataType().getName().equals("com.google.step_count.delta")) {
                    DataPoint dataPoint = dataPoints.get(0);
                    steps = dataPoint.getValue(Field.FIELD_STEPS).asInt();
                } else if (s.getDataType().getName().equals("com.google.distance.delta")) {
                    DataPoint dataPoint = dataPoints.get(0);
                    // Truncated to a whole number, so 12.9 becomes 12.
                    distance = (int) dataPoint.getValue(Field.FIELD_DISTANCE).asFloat();
                } else if (s.getDataType().getName().equals("com.google.calories.expended")) {
                    DataPoint dataPoint = dataPoints.get(0);
                    kcal = dataPoint.getValue(Field.FIELD_CALORIES).asFloat();
                }
            }
        }

        // Each interval gets a new random UUID string and sport type WALKING, and all three
        // boolean arguments are true.
        return new ActivityHourlyInterval(
                null,
                timestamp,
                steps,
                kcal,
                distance,
                true,
                true,
                true,
                UUID.randomUUID().toString(),
                SportType.WALKING);
    }

    private void maybeConnectOrThrow() {
        if (!client.isConnected()) {
            ConnectionResult connectionResult = client.blockingConnect(CONNECTION_TIMEOUT_SECONDS, TimeUnit.SECONDS);
            if (!connectionResult.isSuccess()) {
                throw new IllegalStateException("GoogleFitSessionsFetcher:Could not connect");
            }
        }
    }

    private boolean isConsistentModel(@NonNull ActivityHourlyInterval m) {
        // Zero distance with zero steps is not allowed.
        boolean inconsistent = m.getSteps() == 0 && m.getDistance() == 0;
        // Keeps an hour with any steps or any distance; calories alone are not enough, so steps 0,
        // distance 0 and kcal 40 is dropped.
        return !inconsistent;
    }
}
