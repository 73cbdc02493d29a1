package de.dalvezo.adevital.fit;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import de.dalvezo.adevital.AdeApp;
import de.dalvezo.adevital.log.AdeLogger;

import javax.inject.Inject;

/** Service that uploads "dirty" (not yet uploaded) health measurements to the fitness API, if
 * available.
 */
public class FitnessDataUploaderService extends IntentService {
    @Inject FitnessDataUploader uploader;
    @Inject AdeLogger logger;
    @Inject FitnessPreferences fitnessPreferences;

    public FitnessDataUploaderService() {
        super("FitnessDataUploaderService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Fields are injected here, not in the constructor, because the app component is looked up
        // from a Context. onHandleIntent relies on them being set.
        AdeApp.getAppComponent(this).inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // IntentService stops itself once its queue is empty, so the API is released only after
        // the queued runs finish.
        uploader.destroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Checked here because the preference can change between queuing and handling. upload()
        // checks it as well.
        if (fitnessPreferences.isFitnessApiAvailable()) {
            try {
                uploader.upload();
            } catch (Exception e) {
                // Failures are only logged; nothing is retried here.
                e.printStackTrace();
                logger.logException("FitnessCacheUpdaterService", e.getMessage());
            }
        }
    }

    /** Static method to start this IntentService. Starts the service and thereby queues the
     * execution.
     * @param context Context needed to start the IntentService
     */
    public static void maybeScheduleExecution(Context context) {
        // Every call queues one more run. IntentService handles the runs one at a time on its
        // worker thread.
        context.startService(new Intent(context, FitnessDataUploaderService.class));
    }
}
