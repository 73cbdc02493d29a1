/*
 * Configures the sleep chart's axes for two zooms: zoom 0 shows the days of a month and zoom 1 the
 * months of a year. X values are hours since the epoch, as gridTagForValueX multiplies them by
 * 3600 * 1000 to get milliseconds. Y values are hours of sleep, with one grid line per hour.
 * onZoomLevelChanged writes the zoom to user preferences and getDefaultZoomLevel reads it back, so
 * the chart reopens at the last zoom.
 */
package de.dalvezo.adevital.views.sections.sleep;

import android.content.Context;

import de.dalvezo.adevital.Utils;
import de.dalvezo.adevital.dao.custom.ChartDisplayLevel;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.views.graphs.section_chart.ChartDataset;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class SleepChartDataset extends ChartDataset
{
	private static final float Y_AXIS_GRID_STEP = 1f;

	@Inject
	public SleepChartDataset(Context context, DbImpl db)
	{
		super(context, db);
	}

	@Override
	public int numberOfZoomLevelsInGraphView()
	{
		return 2;
	}

	@Override
	public String labelForValueY(float value, int zoom)
	{
		return String.valueOf(Math.round(value));
	}

	@Override
	public float densityYForZoomLevel(int zoom)
	{
		// One Y unit per 30 dp at every zoom, so one hour of sleep spans 30 dp.
		return 1f / Utils.dpToPx(context, 30f);
	}

	@Override
	public boolean shouldCenterLabelForValueX(float value, int zoom)
	{
		return true;
	}

	@Override
	public float ySpan()
	{
		return 6;
	}

	@Override
	public float yStepSize()
	{
		return Y_AXIS_GRID_STEP;
	}

	@Override
	public void onZoomLevelChanged(int zoom)
	{
		// Zoom values other than 0 and 1 leave the stored level unchanged.
		switch (zoom)
		{
			case 0:
				getPreferences().setSleepChartDisplayLevel(ChartDisplayLevel.MONTH);
				break;
			case 1:
				getPreferences().setSleepChartDisplayLevel(ChartDisplayLevel.YEAR);
				break;
			default:
				break;
		}
	}

	@Override
	public String labelForValueX(float valueX, int zoom)
	{
		int valRounded = Math.round(valueX);
		DateTime dateComponents = dateComponentsForHours(valRounded);

		if (zoom == 0)
			return String.valueOf(dateComponents.getDayOfMonth());
		else
			return dateComponents.toString("MMM");
	}

	@Override
	public String gridTagForValueX(float valueX, int zoom)
	{
		// Turns hours into milliseconds for a DateTime in the default time zone; for example, 24
		// hours gives 86,400,000 ms.
		long roundedTime = Math.round(valueX);
		DateTime dateTime = DateTime.now();
		dateTime = dateTime.withMillis(roundedTime * 3600 * 1000);
		// A tag marks where a new period starts: the full month name on the first day of a month
		// at zoom 0, or the year on January at zoom 1. Every other tick gets null.
		if (zoom == 0)
		{
			if (dateTime.getDayOfMonth() == 1)
			{
				return dateTime.toString("MMMM");
			}
		}
		else
		{
			if (dateTime.getMonthOfYear() == 1)
			{
				return dateTime.toString("y");
			}
		}
		return null;
	}

	@Override
	public int getDefaultZoomLevel()
	{
		int zoomLevel = 0;
		// YEAR gives zoom 1 and any other level gives 0, mirroring onZoomLevelChanged.
		switch(getPreferences().getSleepChartDisplayLevel())
		{
			case YEAR:
				zoomLevel = 1;
				break;
			default:
				break;
		}
		return zoomLevel;
	}

	@Override
	public boolean useNormalityZones()
	{
		return getPreferences().getSleepChartNormalZoneNeeded();
	}

	@Override
	public float densityXForZoomLevel(int zoom)
	{
		// Hours per pixel: zoom 0 fits one day (24 h) into 40 dp and zoom 1 fits 720 h into 40 dp.
		// Any other zoom returns 0.
		float densityX = 0;
		switch (zoom)
		{
			case 0: // month zoom
				densityX = 24f / Utils.dpToPx(context, 40f);
				break;
			case 1: // year zoom
				densityX = 720f / Utils.dpToPx(context, 40f);
				break;
		}
		return densityX;
	}

	@Override
	public List<Float> axisValuesFromX(float left, float right, int zoom)
	{
		List<Float> markedValues = new ArrayList<>();
		int i;
		if (zoom == 0) //zoomed month
		{
			// Snaps left down to a whole day, then steps one day at a time. For example, left 100
			// and right 150 give 96, 120 and 144, and the loop's last i, 168, is added after the
			// loop so the ticks reach past right. Every tick is shifted by the GMT offset.
			for (i = 24 * ((int) left /24); i < right; i += 24)
				markedValues.add((float) i - timeoffsetFromGmtInHours);
			markedValues.add((float) i - timeoffsetFromGmtInHours);
		}
		//zoomed year
		else if (zoom == 1)
		{
			DateTime dateComponentsFirstTimestamp = dateComponentsForHours((long) left);
			// Snaps to the first day of the month, an hour past the offset so a tick stays on the
			// 1st once the offset is taken off, then adds one tick per month, plus one past right.
			dateComponentsFirstTimestamp = dateComponentsFirstTimestamp.withDayOfMonth(1)
					.withTimeAtStartOfDay().plusHours(Math.max(0, timeoffsetFromGmtInHours) + 1);
			i = hoursFromDateComponents(dateComponentsFirstTimestamp);
			while (i < right)
			{
				markedValues.add((float) i - timeoffsetFromGmtInHours);
				dateComponentsFirstTimestamp = dateComponentsFirstTimestamp.plusMonths(1);
				i = hoursFromDateComponents(dateComponentsFirstTimestamp);
			}
			markedValues.add((float) i - timeoffsetFromGmtInHours);
		}
		return markedValues;
	}

	@Override
	public List<Float> axisValuesFromY(float bottom, float top, int zoom)
	{
		List<Float> markedValues = new ArrayList<>();

		int i;
		// Gives integer ticks from bottom, truncated, up to top, plus one more. For example,
		// bottom 0.5 and top 3 give 0, 1, 2 and 3.
		for (i = (int) bottom; i < top; i += 1)
		{
			markedValues.add((float) i);
		}
		markedValues.add((float) i);
		return markedValues;
	}
}
