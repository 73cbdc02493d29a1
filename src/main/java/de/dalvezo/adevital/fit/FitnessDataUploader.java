package de.dalvezo.adevital.fit;

import de.dalvezo.adevital.dao.ActivityHourlyInterval;
import de.dalvezo.adevital.dao.BpmRecord;
import de.dalvezo.adevital.dao.HeartRateRecord;
import de.dalvezo.adevital.dao.ScaleRecord;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.db.measurements.ActivitySource;
import de.dalvezo.adevital.db.measurements.BpmSource;
import de.dalvezo.adevital.db.measurements.HeartRateSource;
import de.dalvezo.adevital.db.measurements.WeightSource;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

/** Class that searches for new health measurements and uploads the new ones to the fitness API
 * if it is available.
 */
public class FitnessDataUploader {
    /**
     * Only the preferences, the API and the four sources are kept; each upload() call asks the
     * sources for their current dirty records.
     */
    private final FitnessPreferences fitnessPreferences;
    private final FitnessUploaderApi fitnessApi;
    private final BpmSource bpmSource;
    private final WeightSource weightSource;
    private final ActivitySource activitySource;
    private final HeartRateSource heartRateSource;

    @Inject
    public FitnessDataUploader(FitnessPreferences fitnessPreferences, DbImpl db,
                               FitnessUploaderApi fitnessApi, BpmSource bpmSource,
                               WeightSource weightSource, ActivitySource activitySource,
                               HeartRateSource heartRateSource) {
        this.fitnessPreferences = fitnessPreferences;
        this.fitnessApi = fitnessApi;
        this.bpmSource = bpmSource;
        this.weightSource = weightSource;
        this.activitySource = activitySource;
        this.heartRateSource = heartRateSource;
    }

    /** Uploads all "dirty" (not yet uploaded) health measurements to the fitness API, if available.
     * @throws Exception Will be thrown if the fitness API gets disabled between the uploads or if
     * fetching or uploading the records fails.
     */
    public void upload() throws Exception {
        // Checked once up front so that a disabled API skips all four fetches. The later checks
        // catch the API being turned off while a run is in progress.
        if (fitnessPreferences.isFitnessApiAvailable()) {
            List<BpmRecord> bpmRecords = bpmSource.allDirtyFitnessData();
            // Uploads always run in this order: BPM, weight, activity, heart rate. A throw at any
            // step means the later kinds are not uploaded in this run.
            fitnessApi.uploadBpm(bpmRecords);
            // Stops before the next fetch if the user switched the API off during the previous
            // upload. There is no check after the last upload.
            maybeCheckApiAvailabilityAndThrow();
            List<ScaleRecord> scaleRecords = weightSource.allDirtyFitnessData();
            fitnessApi.uploadWeight(scaleRecords);
            maybeCheckApiAvailabilityAndThrow();
            List<ActivityHourlyInterval> activityIntervals = activitySource.allDirtyFitnessData();
            fitnessApi.uploadActivity(activityIntervals);
            maybeCheckApiAvailabilityAndThrow();
            List<HeartRateRecord> heartRateRecords = heartRateSource.allDirtyFitnessData();
            fitnessApi.uploadHeartRate(heartRateRecords);
        }
    }

    /**
     * Throws instead of returning a flag so that upload() aborts and the service logs the reason.
     * The preference is read again on every call.
     */
    private void maybeCheckApiAvailabilityAndThrow() throws IOException {
        if (!fitnessPreferences.isFitnessApiAvailable()) {
            throw new IOException("User disabled fitness API; no more processing, terminating uploader service");
        }
    }

    /** Releases the fitness uploader API.
     */
    public void destroy() {
        // The service calls this from its onDestroy, once all queued uploads have run.
        fitnessApi.release();
    }
}
