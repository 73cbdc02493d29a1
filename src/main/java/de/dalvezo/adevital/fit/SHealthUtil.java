/*
 * Connects to Samsung Health, makes sure the app's permission keys are granted, and records
 * Samsung Health as the current fitness API on success. connect stores the caller's callbacks and
 * starts a fresh store with this object as its listener. The outcome arrives through onConnected
 * or onConnectionFailed, which report to those callbacks when present. detach clears the recorded
 * API and disconnects on a background thread, while onDestroy only disconnects and leaves
 * preferences as they are.
 */
package de.dalvezo.adevital.fit;

import android.support.annotation.Nullable;

import com.samsung.android.sdk.healthdata.HealthConnectionErrorResult;
import com.samsung.android.sdk.healthdata.HealthDataService;
import com.samsung.android.sdk.healthdata.HealthDataStore;
import com.samsung.android.sdk.healthdata.HealthPermissionManager;
import com.samsung.android.sdk.healthdata.HealthResultHolder;

import de.dalvezo.adevital.base.BaseActivity;

import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import rx.Single;
import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SHealthUtil implements FitnessUtil, HealthDataStore.ConnectionListener {
    private final BaseActivity activity;
    private final FitnessPreferences preferences;
    private final Set<HealthPermissionManager.PermissionKey> keys;

    @Nullable private HealthDataStore healthDataStore;
    /**
     * May be null; every use checks it, so a connect without callbacks still updates preferences
     * on success.
     */
    @Nullable private FitnessUtilCallbacks callbacks;

    @Inject
    public SHealthUtil(BaseActivity activity,
                       FitnessPreferences preferences,
                       Set<HealthPermissionManager.PermissionKey> keys) {
        this.activity = activity;
        this.preferences = preferences;
        this.keys = keys;
    }

    @Override
    public void connect(@Nullable FitnessUtilCallbacks callbacks) {
        this.callbacks = callbacks;
        // Each connect re-initializes the service and replaces the previous store after
        // disconnecting it.
        if (healthDataStore != null) {
            healthDataStore.disconnectService();
        }
        HealthDataService healthDataService = new HealthDataService();
        healthDataService.initialize(activity);
        healthDataStore = new HealthDataStore(activity, this);
        healthDataStore.connectService();
    }

    @Override
    public Single<Void> detach() {
        // Nothing runs until subscription. Then the preference is reset, success is emitted, and
        // only after that is the store disconnected. The store reference is kept, so a later
        // onDestroy calls disconnectService on it again.
        return Single.create(new Single.OnSubscribe<Void>() {
            @Override
            public void call(SingleSubscriber<? super Void> singleSubscriber) {
                preferences.setCurrentFitnessApi(FitnessPreferences.CurrentFitnessApi.NONE);
                singleSubscriber.onSuccess(null);
                if (healthDataStore != null) {
                    healthDataStore.disconnectService();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void onDestroy() {
        if (healthDataStore != null) {
            healthDataStore.disconnectService();
        }
    }

    @Override
    public boolean isAvailable() {
        // Returns true unconditionally; Samsung Health is not probed here.
        return true;
    }

    @Override public void onConnected() {
        HealthPermissionManager healthPermissionManager = new HealthPermissionManager(healthDataStore);
        // Only exceptions thrown while checking permissions or starting the request reach this
        // catch and become onError.
        try {
            // Check whether the permissions that this application needs are acquired
            Map<HealthPermissionManager.PermissionKey, Boolean> resultMap = healthPermissionManager.isPermissionAcquired(keys);

            if (resultMap.containsValue(Boolean.FALSE)) {
                // Request the missing permissions
                healthPermissionManager.requestPermissions(keys, activity)
                        .setResultListener(new HealthResultHolder.ResultListener<HealthPermissionManager.PermissionResult>() {
                            @Override
                            public void onResult(HealthPermissionManager.PermissionResult permissionResult) {
                                // Uses the same rule as the already-granted branch: success only
                                // when no key is denied. Callbacks hear of success before the
                                // preference is saved, and when any key stays denied the
                                // preference is left unchanged.
                                if (!permissionResult.getResultMap().containsValue(Boolean.FALSE)) {
                                    if (callbacks != null) {
                                        callbacks.onSuccess();
                                    }
                                    preferences.setCurrentFitnessApi(FitnessPreferences.CurrentFitnessApi.S_HEALTH);
                                } else {
                                    if (callbacks != null) {
                                        callbacks.requiredPermissionsWereMissed();
                                    }
                                }
                            }
                        });
            } else {
                if (callbacks != null) {
                    callbacks.onSuccess();
                }
                preferences.setCurrentFitnessApi(FitnessPreferences.CurrentFitnessApi.S_HEALTH);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callbacks != null) {
                callbacks.onError();
            }
        }
    }


    @Override public void onConnectionFailed(HealthConnectionErrorResult healthConnectionErrorResult) {
        // A resolvable failure hands off to the SDK's resolution flow on the activity and tells
        // callbacks nothing; only an unresolvable one calls onError.
        if (healthConnectionErrorResult.hasResolution()) {
            healthConnectionErrorResult.resolve(activity);
        } else {
            if (callbacks != null) {
                callbacks.onError();
            }
        }
    }

    /**
     * Disconnects are ignored because this class keeps no connection state.
     */
    @Override public void onDisconnected() { }
}
