/*
 * Dialog fragment that lets the user pick a day from 1 January of the current year up to today,
 * plus an hour and minute, in 24-hour or 12-hour form depending on the stored time format.
 * newInstance puts the initial timestamp in the arguments. onViewCreated injects preferences
 * before calling init, because init reads the time format and fills the pickers. Pressing OK
 * dismisses the dialog and, when a listener is set, rebuilds a DateTime from the selected day
 * label plus the hour and minute and passes it on.
 */
package de.dalvezo.adevital.widgets;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import de.dalvezo.adevital.AdeApp;
import de.dalvezo.adevital.NumberPickerTimeFormatter;
import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseDialogFragment;
import de.dalvezo.adevital.db.UserPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeFieldType;

public class AviDateTimePicker extends BaseDialogFragment {

    public static final String TAG = "AviDateTimePicker";
    @Bind(R.id.date)
    NumberPicker date;
    @Bind(R.id.hour)
    NumberPicker hour;
    @Bind(R.id.minute)
    NumberPicker minute;
    @Bind(R.id.dayTime)
    NumberPicker dayTime;
    @Inject
    UserPreferences preferences;
    /**
     * Day labels in picker order, so a date picker value is an index into this list.
     */
    private List<String> dateValues = new ArrayList<>();
    /**
     * Maps each label to midnight of its day, which is how a selected index turns back into a
     * date.
     */
    private HashMap<String, DateTime> dateValuesMap = new HashMap<>();
    private IDateTimePickerListener dateTimePickerListener;

    public static AviDateTimePicker newInstance(long timestamp) {
        AviDateTimePicker aviDateTimePicker = new AviDateTimePicker();
        Bundle bundle = new Bundle();
        // The key is read back in init, where -1 means no initial time was given and the current
        // time is shown.
        bundle.putLong("timestamp", timestamp);
        aviDateTimePicker.setArguments(bundle);
        return aviDateTimePicker;
    }

    public void setDateTimePickerListener(IDateTimePickerListener dateTimePickerListener) {
        this.dateTimePickerListener = dateTimePickerListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_datetime_picker;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // preferences stays null until this injection, so anything that reads the time format must
        // run after this line.
        AdeApp.getAppComponent(getContext()).inject(this);
        init();
    }

    private void init() {
        // In H24 the hour runs 0..23 and the AM/PM picker is hidden; in H12 the hour runs 1..12
        // and the AM/PM picker holds 0 or 1, labelled from the day_time array.
        switch (preferences.getTimeFormat()) {
            case H24:
                hour.setMinValue(0);
                hour.setMaxValue(23);
                dayTime.setVisibility(View.GONE);
                break;
            case H12:
                hour.setMinValue(1);
                hour.setMaxValue(12);
                dayTime.setVisibility(View.VISIBLE);
                dayTime.setDisplayedValues(getResources().getStringArray(R.array.day_time));
                dayTime.setMinValue(0);
                dayTime.setMaxValue(1);
                break;
        }
        hour.setFormatter(NumberPickerTimeFormatter.newInstance());
        minute.setMinValue(0);
        minute.setMaxValue(59);
        minute.setFormatter(NumberPickerTimeFormatter.newInstance());

        // Starts at midnight on 1 January and adds one label per day while the day's midnight is
        // before now, so today is always the last entry; on the third day of the year at 10:00
        // this yields three labels, the third being the today string.
        DateTime start = DateTime.now().withDate(DateTime.now().getYear(), 1, 1).withMillisOfDay(0);
        DateTime end = DateTime.now();

        while (start.isBefore(end)) {
            String date;
            // A day-of-year check is enough here because every start lies in the same year as end.
            if (start.getDayOfYear() == end.getDayOfYear()) {
                date = getString(R.string.today);
            } else {
                date = start.toString("EEE dd MMM");
            }
            dateValues.add(date);
            dateValuesMap.put(date, start);
            start = start.plusDays(1);
        }

        String[] values = dateValues.toArray(new String[dateValues.size()]);
        date.setMinValue(0);
        // The range 0..size-1 makes a picker value usable directly as an index into dateValues.
        date.setMaxValue(values.length - 1);
        date.setWrapSelectorWheel(false);
        date.setDisplayedValues(values);
        long timestamp =
                getArguments().getLong("timestamp", -1);
        DateTime current;
        if (timestamp != -1) {
            current = new DateTime(timestamp);
        } else {
            current = DateTime.now();
        }
        switch (preferences.getTimeFormat()) {
            case H24:
                hour.setValue(current.getHourOfDay());

                break;
            case H12:
                // clockhourOfHalfday gives 1..12 to match the hour range, and halfdayOfDay gives 0
                // for AM and 1 for PM; 00:30 shows as hour 12 with AM.
                hour.setValue(current.get(DateTimeFieldType.clockhourOfHalfday()));
                dayTime.setValue(current.get(DateTimeFieldType.halfdayOfDay()));
                break;
        }
        minute.setValue(current.getMinuteOfHour());

        // Today is labelled with the today string, not a formatted date, so it is selected as the
        // last index; any other day is found by formatting it with the same pattern the list used.
        if (current.getYear() == DateTime.now().getYear()
                && current.getDayOfYear() == DateTime.now().getDayOfYear()) {
            date.setValue(dateValues.size() - 1);
        } else {
            date.setValue(dateValues.indexOf(current.toString("EEE dd MMM")));
        }
    }

    /**
     * When today and the current hour are selected, the minute is capped at the current minute and
     * pulled down if it was later; at 14:20 with minute 45 the maximum and value both become 20.
     * Otherwise all 60 minutes are allowed.
     */
    private void onHourValueChanged(int newVal) {
        DateTime end = DateTime.now();
        if (date.getValue() == dateValues.size() - 1 && newVal == end.getHourOfDay()) {
            minute.setMaxValue(end.getMinuteOfHour());
            minute.setValue(Math.min(end.getMinuteOfHour(), minute.getValue()));
        } else {
            minute.setMaxValue(59);
        }
    }

    /**
     * For today the hour is capped at the current 24-hour hour, and any other day allows up to 23.
     * The minute limit is then recomputed for the resulting hour so both caps stay consistent.
     */
    private void onDateValueChanged(int newVal) {
        DateTime end = DateTime.now();
        if (newVal == dateValues.size() - 1) {
            hour.setMaxValue(end.getHourOfDay());
            hour.setValue(Math.min(end.getHourOfDay(), hour.getValue()));
        } else {
            hour.setMaxValue(23);
            minute.setMaxValue(59);
        }
        onHourValueChanged(hour.getValue());
    }

    @OnClick(R.id.ok)
    void onDateTimePicked() {
        dismiss();
        if (dateTimePickerListener != null) {
            // Begins at midnight of the chosen day so that only the picked hour and minute are
            // applied, with seconds and millis zero.
            DateTime selected = dateValuesMap.get(dateValues.get(date.getValue())).withMillisOfDay(0);
            switch (preferences.getTimeFormat()) {
                case H24:
                    selected = selected.withTime(hour.getValue(), minute.getValue(), 0, 0);
                    break;
                case H12:
                    // Converts 12-hour input to 24-hour: the modulo maps 12 to 0 and PM adds 12,
                    // so 12 AM gives 0, 12 PM gives 12 and 3 PM gives 15.
                    selected = selected.withTime(hour.getValue() % 12 + 12 * dayTime.getValue(),
                            minute.getValue(), 0, 0);
                    break;
            }
            dateTimePickerListener.onDateTimePicked(selected);
        }
    }

    /**
     * Receives the picked day and time; it is called only when a listener was set before OK was
     * pressed.
     */
    public interface IDateTimePickerListener {
        void onDateTimePicked(DateTime dateTime);
    }
}
