/*
 * Holds one aggregated heart-rate record (a timestamp plus the average, minimum and maximum rate),
 * used both as a chart data point and as a list row model.
 */
package de.dalvezo.adevital.views.sections.heart_rate;

import de.dalvezo.adevital.db.UserPreferences;
import de.dalvezo.adevital.views.sections.models.DataPoint;
import de.dalvezo.adevital.views.sections.models.PrimaryItem;

public class HeartRateSectionItemModel extends DataPoint {

    public final long timestamp;
    public final int averageHeartRate;
    public final int minHeartRate;
    public final int maxHeartRate;

    public HeartRateSectionItemModel(long timestamp, int averageHeartRate, int minHeartRate, int maxHeartRate) {
        this.timestamp = timestamp;
        this.averageHeartRate = averageHeartRate;
        this.minHeartRate = minHeartRate;
        this.maxHeartRate = maxHeartRate;
    }

    @Override
    public long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public float getValueForY(int yAxisIndex, PrimaryItem currentPrimaryItem, UserPreferences preferences) {
        // Every Y axis index and every primary item get the average; the min and max appear only
        // in the row's normality indicators.
        return averageHeartRate;
    }
}
