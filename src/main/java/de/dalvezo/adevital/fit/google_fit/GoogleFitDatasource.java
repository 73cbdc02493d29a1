/*
 * Reads the user's latest height and weight from the Google Fit History API and delivers them as a
 * UserFitnessProfile through an RxJava Single. Nothing happens until subscription. The subscribing
 * thread then connects the injected GoogleApiClient if needed and blocks on the read, each step
 * waiting up to ten seconds. Connection and read failures reach the subscriber as errors, and
 * release disconnects the client.
 */
package de.dalvezo.adevital.fit.google_fit;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResult;

import de.dalvezo.adevital.fit.FitnessDatasource;
import de.dalvezo.adevital.views.walkthrough.step_4.UserFitnessProfile;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Single;
import rx.Subscriber;
import rx.internal.operators.OnSubscribeSingle;

public class GoogleFitDatasource implements FitnessDatasource {
    /**
     * Applies to both the blocking connect and the read await, so one subscription can block for
     * about twenty seconds.
     */
    private static final long CONNECTION_TIMEOUT_SECONDS = 10L;
    private final GoogleApiClient client;

    @Inject
    public GoogleFitDatasource(GoogleApiClient client) {
        this.client = client;
    }

    @Override
    public Single<UserFitnessProfile> observeUserFitnessProfile() {
        Observable<UserFitnessProfile> observable = Observable.create(new Observable.OnSubscribe<UserFitnessProfile>() {
            @Override public void call(Subscriber<? super UserFitnessProfile> subscriber) {
                subscriber.onStart();
                // When maybeConnect returns false it has already sent onError, so returning here
                // ensures the subscriber gets no further signal.
                if (!maybeConnect(subscriber)) return;

                // Create a reading request, specifying the type of data, the time range to read
                // in and a limit on the number of points returned.
                DataReadRequest readRequest = new DataReadRequest.Builder()
                        .read(DataType.TYPE_HEIGHT).read(DataType.TYPE_WEIGHT)
                        .setTimeRange(1, System.currentTimeMillis(), TimeUnit.MILLISECONDS)
                        .setLimit(1)
                        .enableServerQueries()
                        .build();

                // Invoke the History API to fetch the data with the read request.
                PendingResult<DataReadResult> heightPending = Fitness.HistoryApi.readData(client, readRequest);
                // A timed-out await yields a result with a non-success status rather than an
                // exception, so it takes the error branch below.
                DataReadResult dataReadResult = heightPending.await(CONNECTION_TIMEOUT_SECONDS, TimeUnit.SECONDS);

                final Status status = dataReadResult.getStatus();
                if (!status.isSuccess()) {
                    // Any non-success status that is not a cancel, a timeout included, is reported
                    // as interrupted.
                    String message = "Failed to retrieve user data, status is: " + (status.isCanceled() ? " canceled" :
                            "interrupted");
                    subscriber.onError(new Exception(message));
                } else {
                    List<DataSet> dataSets = dataReadResult.getDataSets();
                    // Both stay 0 when Google Fit returns no point for them, so the profile then
                    // holds zeros instead of the read failing.
                    float height = 0;
                    float weight = 0;
                    for (DataSet s : dataSets) {
                        if (DataType.TYPE_HEIGHT.equals(s.getDataType())) {
                            List<DataPoint> dataPoints = s.getDataPoints();
                            if (!dataPoints.isEmpty()) {
                                DataPoint dataPoint = dataPoints.get(0);
                                // Takes the first field listed for the height type; the weight
                                // branch does the same for weight.
                                Field heightField = DataType.TYPE_HEIGHT.getFields().get(0);
                                height = dataPoint.getValue(heightField).asFloat();
                            }
                        } else if (DataType.TYPE_WEIGHT.equals(s.getDataType())) {
                            List<DataPoint> dataPoints = s.getDataPoints();
                            if (!dataPoints.isEmpty()) {
                                DataPoint dataPoint = dataPoints.get(0);
                                Field weightField = DataType.TYPE_WEIGHT.getFields().get(0);
                                weight = dataPoint.getValue(weightField).asFloat();
                            }
                        }
                    }
                    // Weight is passed before height, and the last two arguments are always null
                    // and 0L.
                    subscriber.onNext(new UserFitnessProfile(weight, height, null, 0L));
                    subscriber.onCompleted();
                }
            }
        });
        // The source emits exactly one profile followed by completion, or one error, which fits
        // the Single wrapper.
        return Single.create(new OnSubscribeSingle<>(observable));
    }

    private boolean maybeConnect(Subscriber<?> subscriber) {
        if (!client.isConnected()) {
            // Blocks the calling thread and is reached only when the client is not already
            // connected.
            ConnectionResult connectionResult = client.blockingConnect(CONNECTION_TIMEOUT_SECONDS, TimeUnit.SECONDS);
            if (!connectionResult.isSuccess()) {
                subscriber.onError(new Exception("Couldn't conenct, reason:" + connectionResult.getErrorMessage()));
                return false;
            }
        }
        return true;
    }

    @Override
    public void release() {
        // Closes a connect still in progress as well as an established one. The client is
        // injected, so if it is shared this disconnects it for every holder.
        if (client.isConnected() || client.isConnecting()) {
            client.disconnect();
        }
    }
}
