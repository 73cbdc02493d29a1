/*
 * Adapts a ChartModel to the graph view's adapter contract, answering point counts, line and zone
 * configs, data ranges, axis tick positions, tick and grid labels, and the initial viewport. X
 * values are hours since the Unix epoch, and tick placement corrects for the device's UTC offset
 * so ticks fall on local boundaries. The model starts empty and is replaced through setChartModel;
 * subclasses supply densityYForZoomLevel.
 */
package de.dalvezo.adevital.views.graphs.section_chart;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;

import de.dalvezo.adevital.Utils;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.db.UserPreferences;
import de.dalvezo.adevital.views.sections.models.PrimaryItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;

public abstract class ChartDataset implements IGraphViewAdapter {
    protected final Context context;
    protected final DbImpl db;
    protected PrimaryItem primaryItem;

    protected UserPreferences getPreferences() {
        return db.getPreferences();
    }

    /**
     * Replaced as a whole by setChartModel; every query below reads whichever model is current.
     */
    private ChartModel model = new ChartModel();

    public ChartDataset(Context context, DbImpl db) {
        this.context = context;
        this.db = db;
    }

    @Override
    public int countPointsInLine(int graphIdx, int zoomLevel) {
        return model.countPointsInLine(graphIdx, zoomLevel);
    }

    @Override
    public int numberOfGraphsInGraphView() {
        return model.countCharts();
    }

    @Override
    public abstract float densityYForZoomLevel(int zoomLevel);

    @Override
    public int numberOfLocalAreasInGraphView() {
        return model.countNormalityZones();
    }

    @Override
    public NormalityZoneConfig localAreaAtIndex(int graphIdx) {
        return model.getNormalityZoneConfigFor(graphIdx);
    }

    /**
     * Looks up the zone at the given index and returns its colour.
     */
    @Override
    public int colorForLocalAreaAtIndex(int areaIndex) {
        return localAreaAtIndex(areaIndex).zoneColor;
    }

    @Override
    public LineConfig getLineConfigFor(int graphIdx) {
        return model.getLineConfig(graphIdx);
    }

    /**
     * Scans only zoom level 0 of each line, which holds every raw point. With no points the result
     * stays at Integer.MAX_VALUE.
     */
    @Override
    public float getMinValueX() {
        float minValueX = Integer.MAX_VALUE;
        for (List<List<PointF>> points : model.points) {
            List<PointF> linePoints = points.get(0);
            for (PointF p : linePoints) {
                minValueX = Math.min(minValueX, p.x);
            }
        }
        return minValueX;
    }

    @Override
    public float getMinValueY() {
        float minValueY = Integer.MAX_VALUE;
        for (List<List<PointF>> points : model.points) {
            List<PointF> linePoints = points.get(0);
            for (PointF p : linePoints) {
                minValueY = Math.min(minValueY, p.y);
            }
        }
        return minValueY;
    }

    @Override
    public float getMaxValueX() {
        // Starts at 0, so data that is entirely negative reports 0 as its maximum.
        float maxValueX = 0;
        for (List<List<PointF>> points : model.points) {
            List<PointF> linePoints = points.get(0);
            for (PointF p : linePoints) {
                maxValueX = Math.max(maxValueX, p.x);
            }
        }
        return maxValueX;
    }

    @Override
    public float getMaxValueY() {
        float maxValueY = 0;
        for (List<List<PointF>> points : model.points) {
            List<PointF> linePoints = points.get(0);
            for (PointF p : linePoints) {
                maxValueY = Math.max(maxValueY, p.y);
            }
        }
        return maxValueY;
    }

    /**
     * Takes the last point of each line's zoom level 0 list, which ChartModel ordered with the x
     * comparator, and returns the y of the point with the latest x. If no last x is above 0, the
     * result stays 0.
     */
    @Override
    public float getLastValueY() {
        float lastY = 0, lastX = 0;
        for (List<List<PointF>> points : model.points) {
            List<PointF> pointFs = points.get(0);
            PointF pointF = pointFs.get(pointFs.size() - 1);
            if (pointF.x > lastX) {
                lastX = pointF.x;
                lastY = pointF.y;
            }
        }
        return lastY;
    }

    /**
     * Produces ticks one unit apart, from the truncated start up to the first value not below
     * endY. For example, startY 2.7 and endY 5 give 2, 3, 4, 5. zoomLevel is not used.
     */
    @Override
    public List<Float> axisValuesFromY(float startY, float endY, int zoomLevel) {
        List<Float> axisValues = new ArrayList<>();
        int step = 1;
        int value = (int) startY;
        while (value < endY) {
            axisValues.add((float) (value));
            value += step;
        }
        axisValues.add((float) (value));
        return axisValues;
    }

    /**
     * Tick values are shifted by the local UTC offset so they land on local boundaries, while the
     * loop compares the unshifted value with endX. With an offset of 2 and startX 13, level 0
     * aligns to 12 and emits 10, which is 12:00 local time. Level 1 does the same on 24-hour
     * multiples, giving local midnights, and level 2 steps one calendar month at a time. Any other
     * level returns an empty list.
     */
    @Override
    public List<Float> axisValuesFromX(float startX, float endX, int zoomLevel) {
        List<Float> axisValues = new ArrayList<>();
        int value;
        if (zoomLevel == 0) {
            // Integer division floors a non-negative hour count to a multiple of 6, e.g. 13
            // becomes 12.
            value = ((int) startX) / 6 * 6;
            while (value < endX) {
                axisValues.add((float) (value - timeoffsetFromGmtInHours));
                value += 6;
            }
            axisValues.add((float) (value - timeoffsetFromGmtInHours));
        } else if (zoomLevel == 1) {
            value = ((int) startX) / 24 * 24;
            while (value < endX) {
                axisValues.add((float) (value - timeoffsetFromGmtInHours));
                value += 24;
            }
            axisValues.add((float) (value - timeoffsetFromGmtInHours));
        } else if (zoomLevel == 2) {
            // Month starts come from calendar arithmetic because months differ in length.
            DateTime dateComponents = dateComponentsForHours((long) startX);
            // An hour past the offset on the 1st, so a tick stays on the 1st once the offset is
            // taken off.
            dateComponents = dateComponents.withDayOfMonth(1).withTimeAtStartOfDay()
                    .plusHours(Math.max(0, timeoffsetFromGmtInHours) + 1);
            value = hoursFromDateComponents(dateComponents);
            while (value < endX) {
                axisValues.add((float) (value - timeoffsetFromGmtInHours));
                dateComponents = dateComponents.plusMonths(1);
                value = hoursFromDateComponents(dateComponents);
            }
            axisValues.add((float) (value - timeoffsetFromGmtInHours));
        }
        return axisValues;
    }

    /**
     * Returns a tag only on boundaries: a local midnight at level 0 as day and short month, the
     * first of a month at level 1 as the full month name, and January at level 2 as the year.
     * Anything else returns null.
     */
    @Override
    public String gridTagForValueX(float valueX, int zoomLevel) {
        long hours = Math.round(valueX);
        DateTime date = DateTime.now().withMillis(hours * 3600 * 1000);
        if (zoomLevel == 0) {
            // Adding the offset turns the UTC hour count into local hours; e.g. offset 2 and hours
            // 22 give 24, a local midnight.
            if ((hours + timeoffsetFromGmtInHours) % 24 == 0) {
                return date.toString("d MMM");
            }
        } else if (zoomLevel == 1) {
            if (date.getDayOfMonth() == 1) {
                return date.toString("MMMM");
            }
        } else if (zoomLevel == 2) {
            if (date.getMonthOfYear() == 1) {
                return date.toString("y");
            }
        }
        return null;
    }

    /**
     * Truncates milliseconds to whole hours since the epoch.
     */
    protected final int hoursFromDateComponents(DateTime calendar) {
        return (int) (calendar.getMillis() / 3600 / 1000);
    }

    /**
     * Inverse of hoursFromDateComponents. The DateTime uses the default time zone, so its fields
     * read as local time.
     */
    protected final DateTime dateComponentsForHours(long hours) {
        long timestamp = hours * 3600 * 1000;
        return new DateTime(timestamp);
    }

    /**
     * Level 0 labels the hour of day, level 1 the day of month, and any other level the short
     * month name.
     */
    @Override
    public String labelForValueX(float valueX, int zoomLevel) {
        int value = Math.round(valueX);
        DateTime dateComponents = dateComponentsForHours(value);
        return zoomLevel == 0 ? String.valueOf(dateComponents.getHourOfDay()) : zoomLevel == 1 ? String.valueOf(dateComponents.getDayOfMonth()) : dateComponents
                .toString("MMM");
    }

    /**
     * Only level 1, the daily view, marks Saturdays and Sundays.
     */
    @Override
    public boolean isValueHighlightedX(float valueX, int zoomLevel) {
        if (zoomLevel == 1) {
            long hours = Math.round(valueX);
            DateTime dateComponents = dateComponentsForHours(hours);
            if (dateComponents.getDayOfWeek() == DateTimeConstants.SATURDAY
                    || dateComponents.getDayOfWeek() == DateTimeConstants.SUNDAY) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns hours per pixel: each level fits one tick interval into a fixed dp width, e.g. 6
     * hours per 80 dp at level 0. Unknown levels give 0.
     */
    @Override
    public float densityXForZoomLevel(int zoomLevel) {
        switch (zoomLevel) {
            case 0:
                //1 point for 6 hours
                return 6f / Utils.dpToPx(context, 80f);
            case 1:
                //1 point for 24 hours
                return 24f / Utils.dpToPx(context, 40f);
            case 2:
                //1 point for 30*24 hours
                return (30 * 24f) / Utils.dpToPx(context, 40f);
        }
        return 0;
    }

    /**
     * Returns the whole stored line for the level and ignores startX and endX; any level above 1
     * maps to level 2.
     */
    @Override
    public List<PointF> pointsForGraphAtIndex(int idx, float startX, float endX, int zoomLevel) {
        return zoomLevel == 0 ? (model.getLine(idx, 0)) : zoomLevel == 1 ? (model.getLine(idx, 1)) : (model.getLine(idx, 2));
    }

    @Override
    public boolean shouldCenterLabelForValueX(float valueX, int zoomLevel) {
        return zoomLevel != 0;
    }

    /**
     * Highlights the zero line, within 0.01.
     */
    @Override
    public boolean isValueHighlightedY(float valueY, int zoomLevel) {
        return Math.abs(valueY) < 0.01;
    }

    public void setChartModel(ChartModel model) {
        this.model = model;
    }

    @Override
    public boolean isEmpty() {
        return model.isEmpty();
    }

    /**
     * Read once when the object is created, from the offset in force at that moment. Integer
     * division drops partial hours, e.g. +5:30 becomes 5.
     */
    protected final int timeoffsetFromGmtInHours = Calendar.getInstance().getTimeZone().getOffset(System.currentTimeMillis()) / 3600 / 1000;

    public void setPrimaryItem(PrimaryItem primaryItem) {
        this.primaryItem = primaryItem;
    }

    /**
     * Chooses a label style from the tick step, and small offsets absorb float error. Below a step
     * of 1, whole values print as integers and others as a dot with the tenths digit (2.5 gives
     * .5). From 1 to under 10, multiples of 5 and values under 10 print in full, and others as a
     * colon with the last digit (13 gives :3). At 1000 or more, values print in thousands (2000
     * gives 2k), and any other step prints the integer.
     */
    @Override
    public String labelForValueY(float valueY, float step, int zoomLevel) {
        String s;
        if (Math.abs(valueY) < 0.0001f) {
            s = "0";
        } else {
            if (step >= 0 && step < 1 - 0.0001f) {
                s = (valueY + 0.00005f) % 1.0 < 0.0001f ? String.format(Locale.US, "%d", ((int) (valueY + 0.0001f)))
                        : String.format(Locale.US, ".%d", ((int) ((valueY + 0.0001f) * 10)) % 10);
            } else {
                if (step >= 1 - 0.0001f && step < 10 - 0.0001f) {
                    int roundValue = (int) (valueY + 0.0001f);
                    if (roundValue % 5 == 0) {
                        s = String.format(Locale.US, "%d", roundValue);
                    } else if (Math.abs(roundValue) < 10) {
                        s = String.format(Locale.US, "%d", roundValue);
                    } else {
                        s = String.format(Locale.US, ":%d", roundValue % 10);
                    }
                } else {
                    if ((step + 0.0001f) >= 1000) {
                        int roundValue = (int) (valueY + 0.0001f);
                        s = String.format(Locale.US, "%dk", roundValue / 1000);
                    } else {
                        s = String.format(Locale.US, "%d", ((int) (valueY + 0.0001f)));
                    }
                }
            }
        }
        return s;
    }

    @Override
    public GraphViewViewportConfig getViewportConfig(RectF gridDrawingRect) {
        // X bounds run, in hours, from the current moment moved to the year 2010 up to now plus 6
        // hours. Y bounds centre on the data: a range smaller than ySpan becomes a band of height
        // ySpan around the midpoint, e.g. 4 to 6 with ySpan 10 becomes 0 to 10. A wider range is
        // padded by half of ySpan on each side, and the lower edge is kept at 0 or above.
        GraphViewViewportConfig config = new GraphViewViewportConfig();
        float minY, maxY, lastValueY, ySpan;
        minY = getMinValueY();
        maxY = getMaxValueY();
        lastValueY = getLastValueY();
        ySpan = ySpan();
        long minX, maxX, xSpan;
        DateTime comps = DateTime.now().withYear(2010);
        minX = hoursFromDateComponents(comps);

        DateTime date = DateTime.now();
        maxX = date.getMillis() / 1000 / 60 / 60;
        xSpan = maxX - minX;

        float midY = (minY + maxY) / 2;
        if ((maxY - minY) < ySpan) {
            minY = midY - ySpan / 2;
            maxY = midY + ySpan / 2;
        } else {
            minY -= ySpan / 2;
            maxY += ySpan / 2;
        }

        minY = Math.max(minY, 0);
        config.bounds = RectUtils.createRect(minX, minY, xSpan + 6, maxY - minY);

        // The viewport spans as many hours as the grid's pixel width holds at the default zoom and
        // ends 6 hours after now. It is ySpan tall and starts at the last value minus half of
        // ySpan, but not below 0.
        float xSpan_vp = gridDrawingRect.width() * densityXForZoomLevel(getDefaultZoomLevel());
        float xMax_vp = maxX + 6;
        float yMax_vp = Math.max(0, lastValueY - ySpan / 2);
        config.viewport = RectUtils.createRect(xMax_vp - xSpan_vp, yMax_vp, xSpan_vp, ySpan);
        return config;
    }
}
