/*
 * Alarm editor view contract: it shows a whole alarm, updates only the time text, and receives
 * time picker results.
 */
package de.dalvezo.adevital.views.alarms_sync;

import de.dalvezo.adevital.base.IView;
import de.dalvezo.adevital.widgets.AviDateTimePicker;

public interface IAlarmEditorView extends IView, AviDateTimePicker.IDateTimePickerListener {

    void display(AlarmDetailsModel model);

    void displayActualAlarmTime(String time);
}
