/*
 * Declares one upload method for each kind of measurement list, plus release. FitnessDataUploader
 * calls the uploads in the order bpm, weight, activity, heart rate, and calls release from its
 * destroy method.
 */
package de.dalvezo.adevital.fit;

import de.dalvezo.adevital.dao.ActivityHourlyInterval;
import de.dalvezo.adevital.dao.BpmRecord;
import de.dalvezo.adevital.dao.HeartRateRecord;
import de.dalvezo.adevital.dao.ScaleRecord;

import java.util.List;

/** Uploads health measurements to a fitness API.
 */
public interface FitnessUploaderApi {
    void release();
    void uploadBpm(List<BpmRecord> bpmRecords);
    void uploadWeight(List<ScaleRecord> scaleRecords);
    void uploadHeartRate(List<HeartRateRecord> heartRateRecords);
    void uploadActivity(List<ActivityHourlyInterval> activityIntervals);
}
