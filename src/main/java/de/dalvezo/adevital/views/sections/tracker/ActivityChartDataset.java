/*
 * Supplies the section chart with the axis rules for activity data: two zoom levels (days within a
 * month, months within a year), tick positions, labels and pixel densities on both axes. X values
 * are hours since the epoch, as the millisecond conversion in gridTagForValueX shows, and Y
 * handling depends on the inherited primaryItem. The zoom level the user picks is saved to
 * preferences by onZoomLevelChanged and read back by getDefaultZoomLevel, so both methods must map
 * index 0 to MONTH and index 1 to YEAR the same way.
 */
package de.dalvezo.adevital.views.sections.tracker;

import android.content.Context;

import de.dalvezo.adevital.Utils;
import de.dalvezo.adevital.dao.custom.ChartDisplayLevel;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.views.graphs.section_chart.ChartDataset;
import de.dalvezo.adevital.views.sections.models.PrimaryItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class ActivityChartDataset extends ChartDataset {
  /**
   * Divisor for calorie labels and the calorie tick step in axisValuesFromY.
   */
  private static final float Y_AXIS_GRID_STEP_CALORIES = 1.f;
  /**
   * Tick step for distance and steps, and the divisor that turns such a value into its "k" label,
   * e.g. 3000 becomes "3k".
   */
  private static final float Y_AXIS_GRID_STEP_DISTANCE = 1000.f;

  @Inject
  public ActivityChartDataset(Context context, DbImpl db) {
    super(context, db);
  }

  @Override
  public int numberOfZoomLevelsInGraphView() {
    return 2;
  }

  @Override
  public String labelForValueY(float value, int zoomLevel) {
    // Every item other than calories, steps included, takes the distance branch.
    if (primaryItem == PrimaryItem.TRACKER_CALORIES) {
      return String.format(Locale.getDefault(), "%dk", (int) (value / Y_AXIS_GRID_STEP_CALORIES));
    } else {
      return String.format(Locale.getDefault(), "%dk", (int) (value / Y_AXIS_GRID_STEP_DISTANCE));
    }
  }

  @Override
  public boolean shouldCenterLabelForValueX(float value, int zoomLevel) {
    return true;
  }

  @Override
  public float ySpan() {
    float yRange;
    switch (primaryItem) {
      case TRACKER_CALORIES:
        // Visible Y range for each primary item; steps fall to the default of 6000, six grid steps
        // of 1000.
        yRange = 300.f;
        break;
      case TRACKER_DISTANCE:
        yRange = 6.f;
        break;
      default:
        yRange = 6 * Y_AXIS_GRID_STEP_DISTANCE;
        break;
    }
    return yRange;
  }

  @Override
  public float yStepSize() {
    float step;
    switch (primaryItem) {
      case TRACKER_CALORIES:
        // Steps fall to the default step of 1000.
        step = 50.f;
        break;
      case TRACKER_DISTANCE:
        step = 1.f;
        break;
      default:
        step = Y_AXIS_GRID_STEP_DISTANCE;
        break;
    }
    return step;
  }

  @Override
  public void onZoomLevelChanged(int level) {
    // Level 0 stores MONTH and level 1 stores YEAR; any other level leaves the preference
    // unchanged.
    switch (level) {
      case 0:
        getPreferences().setActivityChartDisplayLevel(ChartDisplayLevel.MONTH);
        break;
      case 1:
        getPreferences().setActivityChartDisplayLevel(ChartDisplayLevel.YEAR);
    }
  }

  @Override
  public String labelForValueX(float value, int zoomLevel) {
    // Rounds the float position to a whole hour before converting it with the inherited helper.
    long hours = Math.round(value);
    DateTime date = dateComponentsForHours(hours);

    if (zoomLevel == 0) {
      // The axis label shows the actual day of month
      return String.valueOf(date.getDayOfMonth());
    } else {
      // Joda pattern "MMM" gives the short month name.
      return date.toString("MMM");
    }
  }

  @Override
  public String gridTagForValueX(float value, int zoomLevel) {
    long hours = Math.round(value);

    // Hours times 3600 times 1000 gives epoch milliseconds; withMillis keeps the zone of now(), so
    // the day and month below are read in the default zone.
    DateTime dateTime =
        DateTime.now().withMillis(3600L * hours * 1000L);

    // A tag is returned only at a boundary: the month name on day 1 at day zoom, the year on
    // January at month zoom; every other position gets null.
    if (zoomLevel == 0) {
      if (dateTime.getDayOfMonth() == 1) {
        return dateTime.toString("MMMM");
      }
    } else {
      if (dateTime.getMonthOfYear() == 1) {
        return dateTime.toString("y");
      }
    }

    return null;
  }

  @Override
  public int getDefaultZoomLevel() {
    // Any stored level other than YEAR falls back to day zoom 0.
    switch (getPreferences().getActivityChartDisplayLevel()) {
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
    return getPreferences().getActivityChartNormalZoneNeeded();
  }

  @Override
  public float densityXForZoomLevel(int zoomLevel) {
    // Returns hours per pixel: 24 hours at zoom 0 and 720 hours at zoom 1 for each 40dp; if 40dp
    // is 120px, zoom 0 gives 0.2 hours per pixel.
    switch (zoomLevel) {
      // Hours shown per 40dp of chart width
      case 0:
        return 24.f / Utils.dpToPx(context, 40);
      case 1:
        return 720.f / Utils.dpToPx(context, 40);
      default:
        // Any other zoom level gets density zero.
        return 0.f;
    }
  }

  @Override
  public List<Float> axisValuesFromX(float leftX, float rightX, int zoomLevel) {
    List<Float> values = new ArrayList<>();
    if (zoomLevel == 0) {
      // The int cast binds before the division, so leftX is floored to a multiple of 24, e.g. 50.7
      // becomes 48.
      int i = (int) leftX / 24 * 24; // Show axis grid on days start (00:00)

      for (; i < rightX; i += 24) {
        // Each tick is shifted by the GMT offset in hours, so a tick sits at the start of the
        // local day instead of at a multiple of 24 UTC hours.
        values.add((float) i - timeoffsetFromGmtInHours);
      }
      // One tick past rightX is added after the loop to close the last interval; with leftX 48 and
      // rightX 100 the ticks are 48, 72, 96 and 120, each minus the offset.
      values.add((float) i - timeoffsetFromGmtInHours);
    } else if (zoomLevel == 1) {
      DateTime date = dateComponentsForHours((long) leftX);
      // Starts at the first day of the month that contains leftX, an hour past the offset, so a
      // tick stays on the 1st once the offset is taken off.
      date = date.withDayOfMonth(1).withTimeAtStartOfDay()
          .plusHours(Math.max(0, timeoffsetFromGmtInHours) + 1);

      // Converts the month start back to the hour scale used by leftX and rightX.
      int i = hoursFromDateComponents(date);
      while (i < rightX) {
        values.add((float) i - timeoffsetFromGmtInHours);
        // Joda's plusMonths follows calendar month lengths, so every tick stays on the first of a
        // month.
        date = date.plusMonths(1);
        i = hoursFromDateComponents(date);
      }
      // As at day zoom, one extra tick past rightX closes the range.
      values.add((float) i - timeoffsetFromGmtInHours);
    }

    return values;
  }

  @Override
  public List<Float> axisValuesFromY(float bottomY, float topY, int zoomLevel) {
    List<Float> list = new ArrayList<>();
    int step;

    // Steps share the distance step; any item outside the three tracker items is rejected.
    if (primaryItem == PrimaryItem.TRACKER_DISTANCE || primaryItem == PrimaryItem.TRACKER_STEPS) {
      step = (int) Y_AXIS_GRID_STEP_DISTANCE;
    } else if (primaryItem == PrimaryItem.TRACKER_CALORIES) {
      step = (int) Y_AXIS_GRID_STEP_CALORIES;
    } else {
      throw new UnsupportedOperationException();
    }

    // Floors bottomY to a multiple of step: bottomY 2300 and topY 4500 with step 1000 give 2000,
    // 3000, 4000 and then 5000 after the loop.
    int startY = ((int) bottomY) / step * step;

    int i = startY;
    for (; i < topY; i += step) {
      list.add((float) i);
    }

    list.add((float) i);

    return list;
  }

  @Override
  public float densityYForZoomLevel(int zoomLevel) {
    // Y units per pixel: one unit per 30dp for calories and 1000 units per 30dp otherwise.
    if (primaryItem == PrimaryItem.TRACKER_CALORIES) {
      return 1.f / Utils.dpToPx(context, 30);
    } else {
      return 1000.f / Utils.dpToPx(context, 30);
    }
  }
}
