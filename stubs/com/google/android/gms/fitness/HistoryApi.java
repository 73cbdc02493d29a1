// Stand-in for Google Fit's History API (com.google.android.gms.fitness, not served by Maven
// Central). The history is kept in memory for the process. An insert is refused when a point
// overlaps a point of the same stream (an update replaces those); reads answer from the
// history, aggregates sum it into time buckets (see DataType).
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.request.DataUpdateRequest;
import com.google.android.gms.fitness.result.DataReadResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import static java.util.concurrent.TimeUnit.MILLISECONDS;

public class HistoryApi {
    private static final Status NOT_CONNECTED = new Status(CommonStatusCodes.API_NOT_CONNECTED, "GoogleApiClient is not connected");
    /**
     * All clients in the process share this one list, and it is lost when the process ends,
     * whereas Google Fit keeps history in its own store across app runs.
     */
    private static final List<DataPoint> HISTORY = new ArrayList<>();

    HistoryApi() {
    }

    public PendingResult<Status> insertData(GoogleApiClient client, DataSet dataSet) {
        if (!Fitness.isConnected(client, Fitness.HISTORY_KEY)) {
            return PendingResults.immediatePendingResult(NOT_CONNECTED);
        }
        synchronized (HISTORY) {
            for (DataPoint point : dataSet.getDataPoints()) {
                if (!select(dataSet.getDataSource(), point.getStartTime(MILLISECONDS), point.getEndTime(MILLISECONDS), true).isEmpty()) {
                    return PendingResults.immediatePendingResult(new Status(CommonStatusCodes.ERROR,
                            "Data overlaps existing data of stream " + dataSet.getDataType().getName() + "; update it instead"));
                }
            }
            HISTORY.addAll(dataSet.getDataPoints());
        }
        // Every call here returns a result that is already complete, so await and callbacks see
        // the status at once, while the Google Fit client answers later through Google Play
        // services.
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }

    public PendingResult<Status> updateData(GoogleApiClient client, DataUpdateRequest request) {
        if (!Fitness.isConnected(client, Fitness.HISTORY_KEY)) {
            return PendingResults.immediatePendingResult(NOT_CONNECTED);
        }
        DataSet dataSet = request.getDataSet();
        synchronized (HISTORY) {
            HISTORY.removeAll(select(dataSet.getDataSource(), request.getStartTime(MILLISECONDS), request.getEndTime(MILLISECONDS), true));
            HISTORY.addAll(dataSet.getDataPoints());
        }
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }

    public PendingResult<DataReadResult> readData(GoogleApiClient client, DataReadRequest request) {
        List<DataSet> dataSets = new ArrayList<>();
        List<Bucket> buckets = new ArrayList<>();
        if (!Fitness.isConnected(client, Fitness.HISTORY_KEY)) {
            return PendingResults.immediatePendingResult(new DataReadResult(NOT_CONNECTED, dataSets, buckets));
        }
        long from = request.getStartTime(MILLISECONDS);
        long to = request.getEndTime(MILLISECONDS);
        synchronized (HISTORY) {
            for (DataSource source : request.getDataSources()) {
                List<DataPoint> points = select(source, from, to, false);
                Collections.sort(points, BY_END);
                int limit = request.getLimit();
                DataSet dataSet = DataSet.create(source);
                for (DataPoint point : limit > 0 && points.size() > limit ? points.subList(points.size() - limit, points.size()) : points) {
                    dataSet.add(point);
                }
                dataSets.add(dataSet);
            }
            List<DataSource> inputs = request.getAggregatedDataSources();
            long step = request.getBucketDuration(MILLISECONDS);
            for (long start = from; !inputs.isEmpty() && start < to; start += step) {
                long end = Math.min(start + step, to);
                List<DataSet> bucket = new ArrayList<>();
                for (int i = 0; i < inputs.size(); i++) {
                    bucket.add(aggregate(select(inputs.get(i), start, end, false), request.getAggregatedDataTypes().get(i), start, end));
                }
                buckets.add(new Bucket(start, bucket));
            }
        }
        return PendingResults.immediatePendingResult(new DataReadResult(Status.RESULT_SUCCESS, dataSets, buckets));
    }

    void clear() {
        synchronized (HISTORY) {
            HISTORY.clear();
        }
    }

    /**
     * The points of the source's stream that start in [from, to), or, when overlapping, that
     * share time with [from, to] (an instant overlaps a point that starts at it).
     */
    private static List<DataPoint> select(DataSource source, long from, long to, boolean overlapping) {
        List<DataPoint> points = new ArrayList<>();
        for (DataPoint point : HISTORY) {
            long start = point.getStartTime(MILLISECONDS);
            long end = point.getEndTime(MILLISECONDS);
            boolean inRange = overlapping ? start == from || (start < to && from < end) : start >= from && start < to;
            if (inRange && source.covers(point.getDataSource())) {
                points.add(point);
            }
        }
        return points;
    }

    private static DataSet aggregate(List<DataPoint> points, DataType output, long start, long end) {
        DataSet dataSet = DataSet.create(new DataSource.Builder().setDataType(output).setType(DataSource.TYPE_DERIVED).build());
        if (points.isEmpty()) {
            return dataSet;
        }
        DataPoint total = dataSet.createDataPoint().setTimeInterval(start, end, MILLISECONDS);
        for (Field field : output.getFields()) {
            double sum = 0;
            for (DataPoint point : points) {
                switch (field.getName()) {
                    case "num_segments":
                        sum += 1;
                        break;
                    case "duration":
                        sum += point.getEndTime(MILLISECONDS) - point.getStartTime(MILLISECONDS);
                        break;
                    default:
                        sum += point.getValue(field).asFloat();
                }
            }
            total.getValue(field).setFloat((float) sum);
        }
        dataSet.add(total);
        return dataSet;
    }

    private static final Comparator<DataPoint> BY_END = new Comparator<DataPoint>() {
        @Override
        public int compare(DataPoint a, DataPoint b) {
            return Long.compare(a.getEndTime(MILLISECONDS), b.getEndTime(MILLISECONDS));
        }
    };
}
