/*
 * Holds one sleep session for the list and the chart, and turns its durations into hours for
 * whichever sleep metric is selected.
 */
package de.dalvezo.adevital.views.sections.sleep;

import de.dalvezo.adevital.db.UserPreferences;
import de.dalvezo.adevital.views.sections.models.DataPoint;
import de.dalvezo.adevital.views.sections.models.PrimaryItem;

public class SleepSessionModel extends DataPoint
{
	public final long timestamp;
	public final long timestampWokeUp;

	public final long totalSleepMs;
	public final long deepSleepMs;
	public final long shallowSleepMs;

	public final boolean isEmpty;

	public SleepSessionModel(long timestamp, long timestampWokeUp, long totalSleepMs, long deepSleepMs, long shallowSleepMs)
	{
		this.timestamp = timestamp;
		this.timestampWokeUp = timestampWokeUp;

		this.totalSleepMs = totalSleepMs;
		this.deepSleepMs = deepSleepMs;
		this.shallowSleepMs = shallowSleepMs;

		this.isEmpty = false;
	}

	/**
	 * Sentinel returned by empty(): every number is -1 and isEmpty is true, so callers can tell it
	 * apart from a real session.
	 */
	protected SleepSessionModel()
	{
		this.timestamp = -0x01L;
		this.timestampWokeUp = -0x01L;

		this.totalSleepMs = -0x01L;
		this.deepSleepMs = -0x01L;
		this.shallowSleepMs = -0x01L;

		this.isEmpty = true;
	}

	@Override
	public long getTimestamp()
	{
		return timestamp;
	}

	public static SleepSessionModel empty()
	{
		return new SleepSessionModel();
	}

	/**
	 * The line index is not used. Milliseconds become hours, so 5,400,000 ms gives 1.5, and items
	 * other than the three sleep metrics throw.
	 */
	@Override
	public float getValueForY(int lineIdxIgnoredParam, PrimaryItem selectedValue, UserPreferences preferences)
	{
		float result;
		switch (selectedValue)
		{
			case SLEEP_TOTAL:
				result = totalSleepMs / (60f * 60f * 1000f);
				break;
			case SLEEP_SHALLOW:
				result = shallowSleepMs / (60f * 60f * 1000f);
				break;
			case SLEEP_DEEP:
				result = deepSleepMs / (60f * 60f * 1000f);
				break;
			default:
				throw new UnsupportedOperationException();
		}
		return result;
	}
}
