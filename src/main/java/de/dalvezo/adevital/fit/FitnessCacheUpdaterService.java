/*
 * Background worker that refreshes the fitness cache off the main thread, one intent at a time.
 * Static volatile flags expose whether an update is running and whether the run started from an
 * empty cache; maybeScheduleExecution reads the first flag so it does not start the service again.
 * onCreate injects dependencies before any intent is handled. onDestroy clears the running flag,
 * releases the updater and, three seconds later on the main thread, posts an activity-section
 * change.
 */
package de.dalvezo.adevital.fit;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import de.dalvezo.adevital.AdeApp;
import de.dalvezo.adevital.BleUtility;
import de.dalvezo.adevital.events.Events;
import de.dalvezo.adevital.log.AdeLogger;
import de.dalvezo.adevital.service.WearDataTransferService;
import de.dalvezo.adevital.views.main_screen.viewholders.AssociatedScreen;

import javax.inject.Inject;

public class FitnessCacheUpdaterService extends IntentService {
    private static volatile boolean isUpdating = false;
    private static volatile boolean isFirstTimeCaching = false;

    /**
     * Main-looper handler, so the delayed post in onDestroy runs on the main thread even after the
     * service is gone.
     */
    private static Handler STATIC_HANDLER = new Handler(Looper.getMainLooper());


    @Inject
    AdeLogger logger;
    @Inject
    BleUtility utility;
    @Inject
    FitnessPreferences fitnessPreferences;
    @Inject
    FitnessCacheUpdater fitnessCacheUpdater;

    public FitnessCacheUpdaterService() {
        super(FitnessCacheUpdaterService.class.getSimpleName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before onHandleIntent, which uses every injected field.
        AdeApp.getAppComponent(this).inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reset here rather than at the end of onHandleIntent, so the flag stays true across
        // queued intents until the service stops.
        isUpdating = false;
        fitnessCacheUpdater.destroy();
        STATIC_HANDLER.postDelayed(new Runnable() {
            @Override
            public void run() {
                Events.sendSectionChangeEvent(AssociatedScreen.ACTIVITY_SECTION);
            }
        }, 3000);
    }

    public static boolean isUpdating() {
        return isUpdating;
    }

    public static boolean isFirstTimeCaching() {
        return isFirstTimeCaching;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Without location permission on API 23 and above, the run is skipped and isUpdating is
        // not set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !utility.isGeolocationPermissionGranted(this)) {
            // skip if the location permission is not granted
            return;
        }

        if (fitnessPreferences.isFitnessApiAvailable()) {
            try {
                isUpdating = true;
                // Captured before updateCache fills the cache, so it reflects the state at the
                // start of the run.
                isFirstTimeCaching = fitnessCacheUpdater.isCacheEmpty();
                fitnessCacheUpdater.updateCache(System.currentTimeMillis());
                WearDataTransferService.schedule(this);
            } catch (Exception e) {
                e.printStackTrace();
                logger.logException("FitnessCacheUpdaterService", e.getMessage());
            }
        }
    }


    /**
     * Skips the start while an update is flagged; otherwise startService queues an intent that is
     * handled after any already queued.
     */
    public static void maybeScheduleExecution(Context context) {
        if (!isUpdating)
            context.startService(new Intent(context, FitnessCacheUpdaterService.class));
    }
}
