/*
 * Decides whether to ask the user for Samsung Health permissions, and runs the permission request.
 * The owner calls onCreate to build a HealthDataStore with this object as its listener and start
 * connecting; the SDK's connection callbacks then set or clear isConnected. A prompt check needs
 * both a live connection and a callback passed to checkShowDialog, so whichever of onConnected and
 * checkShowDialog comes second triggers it, in either order. After onDestroy drops the store, both
 * the check and showPermissionsDialog do nothing.
 */
package de.dalvezo.adevital.fit;

import android.support.annotation.Nullable;

import com.samsung.android.sdk.healthdata.HealthConnectionErrorResult;
import com.samsung.android.sdk.healthdata.HealthDataService;
import com.samsung.android.sdk.healthdata.HealthDataStore;
import com.samsung.android.sdk.healthdata.HealthPermissionManager;
import com.samsung.android.sdk.healthdata.HealthResultHolder;

import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.views.main_screen.viewholders.AssociatedScreen;

import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import rx.functions.Action0;
import rx.functions.Action1;

public class SHealthPermissionsInteractor implements HealthDataStore.ConnectionListener {
    private boolean isConnected;
    @Nullable private HealthDataStore healthDataStore;
    /**
     * Kept after it fires and never cleared, so each later onConnected, for example after a
     * reconnect, runs the check again and can call it again.
     */
    @Nullable private Action0 showDialogCallback;

    private final BaseActivity context;
    private final DbImpl db;
    private final FitnessPreferences preferences;
    private final Set<HealthPermissionManager.PermissionKey> keys;
    /**
     * Comes from the same constructor argument type as preferences; disableSHealth writes through
     * this field while the prompt check reads preferences.
     */
    private final FitnessPreferences fitnessPreferences;

    @Inject
    public SHealthPermissionsInteractor(BaseActivity context,
                                        DbImpl db,
                                        FitnessPreferences preferences,
                                        Set<HealthPermissionManager.PermissionKey> keys,
                                        FitnessPreferences fitnessPreferences) {
        this.context = context;
        this.db = db;
        this.preferences = preferences;
        this.keys = keys;
        this.fitnessPreferences = fitnessPreferences;
        // The SDK service is initialized at construction, before onCreate creates and connects a
        // store.
        HealthDataService healthDataService = new HealthDataService();
        healthDataService.initialize(context);
    }

    public void checkShowDialog(Action0 showDialogCallback) {
        this.showDialogCallback = showDialogCallback;
        maybeFireCallbacks();
    }

    private void maybeFireCallbacks() {
        // All three must hold; after a failed or lost connection isConnected is false, so checks
        // wait for the next onConnected.
        if (isConnected && showDialogCallback != null && healthDataStore != null) {
            HealthPermissionManager healthPermissionManager = new HealthPermissionManager(healthDataStore);
            Map<HealthPermissionManager.PermissionKey, Boolean> resultMap = healthPermissionManager.isPermissionAcquired(keys);
            // A prompt needs three things: at least one key not granted, Samsung Health marked
            // active in preferences, and the heart rate section active in the db. With every key
            // granted there is no prompt even when both flags are true, and an empty result map
            // holds no false, so it never prompts.
            boolean fitEnabled = preferences.isSamsungHealthActive()
                    && db.isSectionActive(AssociatedScreen.HEART_RATE_SECTION);
            if (resultMap.containsValue(false) && fitEnabled) {
                // Some permissions are missing: ask the user to grant them
                showDialogCallback.call();
            }
        }
    }

    @Override public void onConnected() {
        isConnected = true;
        maybeFireCallbacks();
    }

    @Override public void onConnectionFailed(HealthConnectionErrorResult healthConnectionErrorResult) {
        isConnected = false;
    }

    @Override public void onDisconnected() {
        isConnected = false;
    }

    public void onCreate() {
        healthDataStore = new HealthDataStore(context, this);
        healthDataStore.connectService();
    }

    public void onDestroy() {
        // Disconnects the store whether connected or still connecting, so calling this twice
        // does nothing.
        if (healthDataStore != null) {
            healthDataStore.disconnectService();
            healthDataStore = null;
            isConnected = false;
        }
    }

    /**
     * Does nothing when no store exists, that is before onCreate or after onDestroy, and callbacks
     * are then never called.
     */
    public void showPermissionsDialog(final Action1<Boolean> callbacks) {
        if (healthDataStore != null) {
            //Request permission
            HealthPermissionManager healthPermissionManager = new HealthPermissionManager(healthDataStore);

            healthPermissionManager.requestPermissions(keys, context)
                    .setResultListener(new HealthResultHolder.ResultListener<HealthPermissionManager.PermissionResult>() {
                @Override
                public void onResult(HealthPermissionManager.PermissionResult permissionResult) {
                    // Passes true only when no key came back denied; an empty result map also
                    // yields true.
                    callbacks.call(!permissionResult.getResultMap().containsValue(Boolean.FALSE));
                }
            });
        }
    }

    public void disableSHealth() {
        // Only resets the stored fitness API to NONE; the store stays connected.
        fitnessPreferences.setCurrentFitnessApi(FitnessPreferences.CurrentFitnessApi.NONE);
    }
}
