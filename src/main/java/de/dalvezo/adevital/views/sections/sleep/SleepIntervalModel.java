/*
 * Immutable sleep interval that gives its bounds to the sleep graph as DateTime values; its
 * duration is fixed at construction as end minus start.
 */
package de.dalvezo.adevital.views.sections.sleep;

import de.dalvezo.adevital.base.ViewModel;
import de.dalvezo.adevital.corelib.SleepType;
import de.dalvezo.adevital.views.graphs.sleep_graphview.ISleepGraphData;

import org.joda.time.DateTime;

public class SleepIntervalModel implements ViewModel, ISleepGraphData
{
	public final long timestampStart;
	public final long timestampEnd;
	public final long duration;

	public final SleepType sleepType;

	public SleepIntervalModel(long timestampStart, long timestampEnd, SleepType sleepType)
	{
		this.timestampStart = timestampStart;
		this.timestampEnd = timestampEnd;
		this.sleepType = sleepType;

		// Computed once. For example, start 1,000 and end 4,600 give 3,600; an end before the
		// start gives a negative duration.
		this.duration = timestampEnd - timestampStart;
	}

	@Override
	public long getTimestamp()
	{
		return timestampStart;
	}

	/**
	 * Builds a new DateTime from the stored milliseconds on each call, in the default time zone.
	 */
	@Override
	public DateTime getStart()
	{
		return new DateTime(timestampStart);
	}

	@Override
	public DateTime getEnd()
	{
		return new DateTime(timestampEnd);
	}

	@Override
	public SleepType getSleepType()
	{
		return sleepType;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		// Equality needs the exact same class, so a subclass instance never equals this one; all
		// four fields are compared.
		if (o == null || getClass() != o.getClass()) return false;

		SleepIntervalModel that = (SleepIntervalModel) o;

		if (timestampStart != that.timestampStart) return false;
		if (timestampEnd != that.timestampEnd) return false;
		if (duration != that.duration) return false;
		if (sleepType != that.sleepType) return false;

		return true;
	}

	@Override
	public int hashCode()
	{
		// Folds each long into an int by XORing its high and low 32 bits, then combines the parts
		// with the usual multiplier of 31; a null sleepType adds 0.
		int result = (int) (timestampStart ^ (timestampStart >>> 32));
		result = 31 * result + (int) (timestampEnd ^ (timestampEnd >>> 32));
		result = 31 * result + (int) (duration ^ (duration >>> 32));
		result = 31 * result + (sleepType != null ? sleepType.hashCode() : 0);
		return result;
	}
}
