/*
 * View contract the edit-alarm presenter calls to show a starting time on the picker in a given
 * time format.
 */
package de.dalvezo.adevital.views.power_nap.edit_alarm;

import de.dalvezo.adevital.base.IView;
import de.dalvezo.adevital.corelib.TimeFormat;

import org.joda.time.DateTime;

public interface IEditNapAlarmView extends IView {
  void displayPreviousTime(DateTime dateTime, TimeFormat timeFormat);
}
