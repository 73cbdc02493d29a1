/*
 * Holds one blood pressure reading as immutable fields: pressures stored as whole mmHg values,
 * plus the timestamp and heart rate. The chart asks it for a Y value per axis, and it converts to
 * the preferred unit on each request, not when it is built.
 */
package de.dalvezo.adevital.views.sections.blood_pressure;

import android.support.annotation.NonNull;

import de.dalvezo.adevital.corelib.BpmUnit;
import de.dalvezo.adevital.dao.BpmRecord;
import de.dalvezo.adevital.db.UserPreferences;
import de.dalvezo.adevital.utils.MetricUtils;
import de.dalvezo.adevital.views.sections.models.DataPoint;
import de.dalvezo.adevital.views.sections.models.PrimaryItem;

public class BloodPressureSectionItemModel extends DataPoint {
    public final int diastolic;
    public final int systolic;
    public final long timestamp;
    public final int heartRate;

    public BloodPressureSectionItemModel(int diastolic, int systolic, long timestamp,
                                         int heartRate) {
        this.diastolic = diastolic;
        this.systolic = systolic;
        this.timestamp = timestamp;
        this.heartRate = heartRate;
    }

    /**
     * Copies the four record fields unchanged, so the pressures stay in the units stored on the
     * record.
     */
    public static BloodPressureSectionItemModel from(@NonNull BpmRecord record,
                                                     BpmUnit preferredUnit) {
        return new BloodPressureSectionItemModel(
                record.getDiastolic(), record.getSystolic(),
                record.getTimestamp(), record.getHeartRate());
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public float getValueForY(int yAxisIndex, PrimaryItem currentPrimaryItem, UserPreferences preferences) {
        // The unit is read on every call, so a preference change shows on the next redraw without
        // rebuilding the models.
        BpmUnit bloodPressureUnit = preferences.getBloodPressureUnit();
        // Axis 0 yields systolic and any other index yields diastolic; in mmHg the stored int is
        // returned as is, otherwise it goes through MetricUtils.mmhgToKpa.
        return yAxisIndex == 0 ? (bloodPressureUnit == BpmUnit.MMHG ? systolic : MetricUtils.mmhgToKpa(systolic))
                : bloodPressureUnit == BpmUnit.MMHG ? diastolic : MetricUtils.mmhgToKpa(diastolic);
    }
}
