/*
 * Describes how the heart-rate chart lays out its axes: X values are hours, turned into dates
 * through the base class's hour helpers, and Y values are beats in steps of 20. There are two zoom
 * levels: 0 is a month view labelled by day, and 1 is a year view labelled by month. The chosen
 * level is read from and written back to the user preferences, so getDefaultZoomLevel restores
 * what onZoomLevelChanged last saved. The tick lists from axisValuesFromX and axisValuesFromY end
 * with one tick at or past the viewport maximum, and X ticks are shifted by the base class's GMT
 * offset.
 */
package de.dalvezo.adevital.views.sections.heart_rate;

import android.content.Context;

import de.dalvezo.adevital.Utils;
import de.dalvezo.adevital.dao.custom.ChartDisplayLevel;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.views.graphs.section_chart.ChartDataset;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;

public class HeartRateChartDataset extends ChartDataset{

    /**
     * This is the Y grid spacing in beats, and it also sets the Y density so that 20 beats span 20
     * dp.
     */
    private static final float Y_AXIS_GRID_STEP = 20;

    @Inject
    public HeartRateChartDataset(Context context, DbImpl db) {
        super(context, db);
    }

    @Override
    public int numberOfZoomLevelsInGraphView() {
        return 2;
    }

    @Override
    public int getDefaultZoomLevel() {
        // Any stored level other than MONTH or YEAR falls back to the month view, index 0.
        ChartDisplayLevel zoomLevel = getPreferences().getHeartRateChartDisplayLevel();
        switch (zoomLevel) {
            case MONTH:
                return 0;
            case YEAR:
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public boolean useNormalityZones() {
        return getPreferences().getHeartRateChartNormalZoneNeeded();
    }

    @Override
    public void onZoomLevelChanged(int newZoomLevel) {
        // This is the inverse of getDefaultZoomLevel; an unknown index leaves the stored
        // preference unchanged.
        switch (newZoomLevel) {
            case 0:
                getPreferences().setHeartRateChartDisplayLevel(ChartDisplayLevel.MONTH);
                break;
            case 1:
                getPreferences().setHeartRateChartDisplayLevel(ChartDisplayLevel.YEAR);
                break;
            default:
                break;
        }
    }

    @Override
    public float densityXForZoomLevel(int zoomLevel) {
        // X is in hours, so 24 hours per 40 dp puts one day in every 40 dp; level 1 squeezes 30
        // days into the same width.
        switch (zoomLevel) {
            case 0:
                return 24f / Utils.dpToPx(context, 40);
            case 1:
                return 30 * 24f / Utils.dpToPx(context, 40);
        }
        // Any other zoom level yields a density of zero.
        return 0;
    }

    @Override
    public float ySpan() {
        return 5;
    }

    @Override
    public float yStepSize() {
        return 1;
    }

    @Override
    public float densityYForZoomLevel(int zoomLevel) {
        // The value is the same for both levels: 20 units over 20 dp converted to pixels, which is
        // one beat per dp.
        return Y_AXIS_GRID_STEP / Utils.dpToPx(context, Y_AXIS_GRID_STEP);
    }

    @Override
    public String labelForValueX(float xValue, int zoomLevel) {
        int timeValue = Math.round(xValue);
        DateTime date = dateComponentsForHours(timeValue);
        // Level 0 labels by day of month, and any other level by short month name.
        if (zoomLevel == 0) {
            return String.valueOf(date.getDayOfMonth());
        } else {
            return date.toString("MMM");
        }
    }

    @Override
    public String labelForValueY(float yValue, int zoomLevel) {
        return String.valueOf((int) yValue);
    }

    @Override
    public String gridTagForValueX(float xValue, int zoomLevel) {
        long hours = Math.round(xValue);
        // Hours are read as hours since the epoch. The method returns the month name on the 1st of
        // a month at level 0, or the year in January at other levels, and otherwise returns null
        // for no tag.
        DateTime date = DateTime.now().withMillis(hours * DateTimeConstants.MILLIS_PER_HOUR);
        if (zoomLevel == 0) {
            return (date.getDayOfMonth() == 1) ? date.toString("MMMM") : null;
        } else {
            return (date.getMonthOfYear() == 1) ? date.toString("y") : null;
        }
    }

    @Override
    public List<Float> axisValuesFromX(float viewportMinX, float viewportMaxX, int zoomLevel) {
        List<Float> xAxisTicks = new ArrayList<>();
        if (zoomLevel == 0) {
            // This rounds down to a whole day: with a minimum of 50 and a maximum of 100, the
            // ticks are 48, 72, 96 and then 120, each minus the GMT offset.
            int i = 24 * ((int) viewportMinX / 24);
            while (i < viewportMaxX) {
                xAxisTicks.add((float) i - timeoffsetFromGmtInHours);
                i = i + 24;
            }
            xAxisTicks.add((float) i - timeoffsetFromGmtInHours);
        } else if (zoomLevel == 1) {
            // Ticks start at the month containing the viewport's left edge and step forward one
            // month at a time.
            DateTime currentDate = dateComponentsForHours((long) viewportMinX);
            // An hour past the offset, so a tick stays on the 1st once the offset is taken off.
            currentDate = currentDate.withDayOfMonth(1).withTimeAtStartOfDay()
                    .plusHours(Math.max(0, timeoffsetFromGmtInHours) + 1);
            int i = hoursFromDateComponents(currentDate);
            while (i < viewportMaxX) {
                xAxisTicks.add((float) i - timeoffsetFromGmtInHours);
                currentDate = currentDate.plusMonths(1);
                i = hoursFromDateComponents(currentDate);
            }
            xAxisTicks.add((float) i - timeoffsetFromGmtInHours);
        }
        return xAxisTicks;
    }

    @Override
    public List<Float> axisValuesFromY(float viewportMinY, float viewportMaxY, int zoomLevel) {
        List<Float> yAxisTicks = new ArrayList<>();
        int stepSize = (int) Y_AXIS_GRID_STEP;
        // This rounds down to a multiple of 20: with a minimum of 55 and a maximum of 100, the
        // ticks are 40, 60, 80 and the closing 100.
        int i = stepSize * ((int) viewportMinY/stepSize);
        while (i < viewportMaxY) {
            yAxisTicks.add((float) i);
            i += stepSize;
        }
        yAxisTicks.add((float) i);
        return yAxisTicks;
    }
}
