/*
 * Connects the app to Google Fit through a GoogleApiClient and records the result in
 * FitnessPreferences. connect stores the caller's callbacks and registers this object for
 * connection events. onConnected then reports success and marks Google Fit as the current service,
 * suspensions report an error, and connection failures report an error or start the result's
 * resolution on the activity. detach connects if needed, disables Fit, clears the current service
 * and disconnects, doing this work off the main thread. onDestroy unregisters both listeners and
 * disconnects.
 */
package de.dalvezo.adevital.fit;

import android.content.IntentSender;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.Fitness;

import de.dalvezo.adevital.base.BaseActivity;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Single;
import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoogleFitUtil implements GoogleApiClient.OnConnectionFailedListener,
        GoogleApiClient.ConnectionCallbacks, FitnessUtil {

    /**
     * Passed when the resolution is started, so the activity's result for that resolution comes
     * back with this request code.
     */
    public static final int GOOGLE_FIT_CONNECT_REQUEST_CODE = 1337;
    /**
     * Serves as the timeout both for the blocking connect and for waiting on the disable request
     * in detach. detach can therefore block for up to twice this, 20 seconds.
     */
    private static final long CONNECTION_TIMEOUT_SEC = 10;

    private final GoogleApiClient client;
    private final BaseActivity activity;
    private final GoogleApiAvailability availability;
    private final FitnessPreferences preferences;

    @Nullable
    private FitnessUtilCallbacks callback;

    @Inject
    public GoogleFitUtil(
            GoogleApiClient client,
            BaseActivity activity,
            GoogleApiAvailability availability,
            FitnessPreferences preferences) {
        this.client = client;
        this.activity = activity;
        this.availability = availability;
        this.preferences = preferences;
    }

    @Override
    public void connect(@NonNull FitnessUtilCallbacks callbacks) {
        // A later call to connect replaces the earlier callbacks.
        this.callback = callbacks;

        // This object serves as both the connection callback and the failure listener, and
        // onDestroy removes both registrations.
        client.registerConnectionCallbacks(this);
        client.connect();
        client.registerConnectionFailedListener(this);
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // The error callback fires only when the result offers no resolution. The resolution call
        // below is reached in both cases.
        if (!connectionResult.hasResolution()) {
            if (callback != null) callback.onError();
        }
        try {
            // Any SendIntentException from starting the resolution is reported through the error
            // callback.
            connectionResult.startResolutionForResult(activity, GOOGLE_FIT_CONNECT_REQUEST_CODE);
        } catch (IntentSender.SendIntentException e) {
            if (callback != null) callback.onError();
        }
    }

    @Override
    public void onDestroy() {
        // client is set once in the constructor, so this check only matters if a null client was
        // injected.
        if (client != null) {
            client.unregisterConnectionCallbacks(this);
            client.unregisterConnectionFailedListener(this);
            client.disconnect();
        }
    }

    @Override
    public boolean isAvailable() {
        // Only SUCCESS counts as available. Any other status from Play services, such as one that
        // asks for an update, makes this return false.
        return availability.isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS;
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // The preference is written only when callbacks were given, and only after onSuccess has
        // run. A connection made without callbacks leaves the current service unchanged.
        if (callback != null) {
            callback.onSuccess();
            preferences.setCurrentFitnessApi(FitnessPreferences.CurrentFitnessApi.GOOGLE_FIT);
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // A suspended connection is reported the same way as a failure.
        if (callback != null) {
            callback.onError();
        }
    }

    @Override
    public Single<Void> detach() {
        // Nothing happens until the Single is subscribed. The blocking connect and await then run
        // on the io scheduler, and the result is delivered on the main thread.
        return Single
                .create(new Single.OnSubscribe<Void>() {
                    @Override
                    public void call(SingleSubscriber<? super Void> singleSubscriber) {
                        // An unconnected client is connected synchronously within the timeout. If
                        // that fails, the Single ends with an error and no disable request is
                        // sent.
                        if (!client.isConnected()) {
                            ConnectionResult connectionResult = client.blockingConnect(CONNECTION_TIMEOUT_SEC, TimeUnit.SECONDS);
                            if (!connectionResult.isSuccess()) {
                                singleSubscriber.onError(new Throwable("Couldn't connect Google Fit client"));
                                return;
                            }
                        }

                        try {
                            // Asks Google Fit to disable the app for this client's account, then
                            // blocks for the status for up to the timeout.
                            PendingResult<Status> statusPendingResult = Fitness.ConfigApi.disableFit(client);
                            Status status = statusPendingResult.await(CONNECTION_TIMEOUT_SEC, TimeUnit.SECONDS);
                            if (!status.isSuccess()) {
                                singleSubscriber.onError(new Throwable(status.getStatusMessage()));
                            } else {
                                // The current service is cleared before success is signalled, so
                                // subscribers already see no active service. The client is
                                // disconnected only after that.
                                preferences.setCurrentFitnessApi(FitnessPreferences.CurrentFitnessApi.NONE);

                                singleSubscriber.onSuccess(null);

                                client.disconnect();
                            }
                        } catch (Exception e) {
                            // Exceptions thrown while sending the disable request or waiting for
                            // it reach the subscriber as errors, instead of escaping the
                            // subscription.
                            singleSubscriber.onError(e);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
