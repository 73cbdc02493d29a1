package de.dalvezo.adevital.views.sections.models;

import de.dalvezo.adevital.base.ViewModel;
import de.dalvezo.adevital.db.UserPreferences;

/** Abstract class providing logic flow, but should not contain any state. */
public abstract class DataPoint implements ViewModel
{
	/** Should provide Y value for this point that has been passed on Y axis. In other words Y value returned from here will be used
	  * for point that lies on given X (by calling {@link #getValueForX()}).
	  *
	  * @param lineIdx The index this point is assigned to in data list
	  * @param selectedValue The specific (independent) value which is a potential selected one on the section screen
	  * @param preferences User preferences interface in case any of them is needed to determine return
	  * @return The data value of this point on the Y axis. */
	public abstract float getValueForY(int lineIdx, PrimaryItem selectedValue, UserPreferences preferences);

	/** Just as {@link #getValueForY(int, PrimaryItem, UserPreferences)} but placed on X axis instead of Y.
	  * Defaults to {@link #getTimestamp()}, but can be overriden.
	  * */
	public long getValueForX()
	{
		// Whatever unit getTimestamp uses becomes the X unit. SleepSessionModel passes its start
		// timestamp through unchanged, so overriding getTimestamp also moves the point on X.
		return getTimestamp();
	}
}
