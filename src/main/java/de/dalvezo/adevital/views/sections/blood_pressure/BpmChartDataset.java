/*
 * Configures the blood pressure chart. It offers three zoom levels that map to day, month and year
 * views and stores the choice in preferences in both directions. The Y range and step switch with
 * the preferred unit, and the gridline values are built from that step.
 */
package de.dalvezo.adevital.views.sections.blood_pressure;

import android.content.Context;

import de.dalvezo.adevital.Utils;
import de.dalvezo.adevital.corelib.BpmUnit;
import de.dalvezo.adevital.dao.custom.ChartDisplayLevel;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.views.graphs.section_chart.ChartDataset;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BpmChartDataset extends ChartDataset {

    @Inject
    public BpmChartDataset(Context context, DbImpl db) {
        super(context, db);
    }

    @Override
    public int numberOfZoomLevelsInGraphView() {
        return 3;
    }

    @Override
    public String labelForValueY(float yAxisValue, int yAxisIndex) {
        // The cast drops any fractional part, so 125.7 is labelled 125.
        return String.valueOf((int) yAxisValue);
    }

    @Override
    public int getDefaultZoomLevel() {
        // Starting at 0 means any display level outside the three cases falls back to the day
        // view.
        int defaultZoomLevel = 0;
        ChartDisplayLevel chartDisplayLevel = getPreferences().getBpmChartDisplayLevel();
        switch (chartDisplayLevel) {
            case DAY:
                defaultZoomLevel = 0;
                break;
            case MONTH:
                defaultZoomLevel = 1;
                break;
            case YEAR:
                defaultZoomLevel = 2;
                break;
        }
        return defaultZoomLevel;
    }

    @Override
    public boolean useNormalityZones() {
        return getPreferences().getBpmChartNormalZoneNeeded();
    }

    @Override
    public float densityYForZoomLevel(int zoomLevel) {
        // This gives 10 Y units per 16 dp, taken in pixels and the same at every zoom level; if
        // dpToPx gives 32 px, the result is 0.3125.
        return 10f / Utils.dpToPx(context, 16);
    }

    @Override
    public float ySpan() {
        // The visible range is 60 in mmHg and 1 in any other unit.
        return getPreferences().getBloodPressureUnit() == BpmUnit.MMHG ? 60 : 1;
    }

    @Override
    public float yStepSize() {
        // With a span of 60 and a step of 10 in mmHg, about six gridline intervals fit on screen.
        return getPreferences().getBloodPressureUnit() == BpmUnit.MMHG ? 10 : 0.1f;
    }

    @Override
    public void onZoomLevelChanged(int newZoomLevel) {
        // This is the inverse of getDefaultZoomLevel; an index outside 0 to 2 leaves the saved
        // level unchanged.
        switch (newZoomLevel) {
            case 0:
                getPreferences().setBpmChartDisplayLevel(ChartDisplayLevel.DAY);
                break;
            case 1:
                getPreferences().setBpmChartDisplayLevel(ChartDisplayLevel.MONTH);
                break;
            case 2:
                getPreferences().setBpmChartDisplayLevel(ChartDisplayLevel.YEAR);
                break;
        }
    }

    @Override
    public List<Float> axisValuesFromY(float minY, float maxY, int zoomIndex) {
        List<Float> values = new ArrayList<>();
        // Truncates minY to a multiple of the step toward zero. For example, with a step of 10,
        // 73.4 becomes 70. For a negative minY this rounds up, e.g. -5 becomes 0.
        float step = yStepSize();
        int currentIndex = (int) (minY / step);
        // With minY 73.4, maxY 95 and step 10, the index starts at 7 and the loop adds 70, 80 and
        // 90, then stops at 100.
        while (currentIndex * step < maxY) {
            values.add(Float.valueOf(currentIndex * step));
            currentIndex++;
        }
        // This appends the first multiple at or above maxY, 100 in that example, so the top
        // gridline is never below the data.
        values.add(Float.valueOf(currentIndex * step));
        return values;
    }

}
