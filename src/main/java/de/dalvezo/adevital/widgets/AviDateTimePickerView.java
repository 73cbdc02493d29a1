/*
 * Compound view holding four number pickers for a day, hour, minute and AM/PM, covering 1 January
 * of the current year up to the same moment one year from now. The constructor inflates the
 * layout, binds the pickers and injects preferences before init, because init needs both. A change
 * on any picker recomputes getPickedTime and passes the resulting millis to the optional listener.
 * setCurrentTimestamp stores a new initial time and reruns init, which rebuilds the day list and
 * reselects every picker.
 */
package de.dalvezo.adevital.widgets;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.dalvezo.adevital.AdeApp;
import de.dalvezo.adevital.NumberPickerTimeFormatter;
import de.dalvezo.adevital.R;
import de.dalvezo.adevital.db.UserPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeFieldType;

public class AviDateTimePickerView extends FrameLayout {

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
     * Day labels in picker order, so a date picker value indexes this list.
     */
    private List<String> dateValues = new ArrayList<>();
    /**
     * Maps each label to midnight of its day, so getPickedTime can turn the selected index back
     * into a date.
     */
    private HashMap<String, DateTime> dateValuesMap = new HashMap<>();
    /**
     * -1 means no timestamp was set and init shows the current time.
     */
    private long timestamp = -1;
    @Nullable
    private DateTimeChangeListener dateTimeChangeListener;

    public AviDateTimePickerView(@NonNull Context context, @Nullable AttributeSet attrs,
                                 @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as the parent adds the pickers as children, which lets
        // ButterKnife.bind find them on the next line.
        inflate(context, R.layout.datetime_picker_view, this);
        ButterKnife.bind(this);
        AdeApp.getAppComponent(getContext()).inject(this);
        init();
        // Each picker reports the whole picked time on change, not just its own field.
        setListenerForNumberPicker(date);
        setListenerForNumberPicker(hour);
        setListenerForNumberPicker(minute);
        setListenerForNumberPicker(dayTime);
    }

    public AviDateTimePickerView(@NonNull Context context) {
        this(context, null);
    }

    public AviDateTimePickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void setListenerForNumberPicker(NumberPicker numberPicker) {
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal,
                                      int newVal) {
                if (dateTimeChangeListener != null) {
                    dateTimeChangeListener.onDateTimeChanged(getPickedTime());
                }
            }
        });
    }

    public void setDateTimeChangeListener(
            @Nullable DateTimeChangeListener dateTimeChangeListener) {
        this.dateTimeChangeListener = dateTimeChangeListener;
    }

    private void init() {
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
            default:
                break;
        }
        hour.setFormatter(NumberPickerTimeFormatter.newInstance());
        minute.setMinValue(0);
        minute.setMaxValue(59);
        minute.setFormatter(NumberPickerTimeFormatter.newInstance());

        DateTime start = DateTime.now().withDate(DateTime.now().getYear(), 1, 1).withMillisOfDay(0);
        // The range runs until one year from now, and a day is listed while its midnight is before
        // that moment, so at 10:00 the last entry is this same day next year.
        DateTime end = DateTime.now().plusYears(1);

        // init() runs again on every timestamp change, so the date list is rebuilt from scratch
        dateValues.clear();
        dateValuesMap.clear();
        while (start.isBefore(end)) {
            String date;
            // The year is checked as well because the list spans two years, so only the current
            // day gets the today label and its counterpart next year does not.
            if (start.getDayOfYear() == DateTime.now().getDayOfYear()
                    && start.getYear() == DateTime.now().getYear()) {
                date = getResources().getString(R.string.today);
            } else {
                // The year is part of the label so entries from the two years stay distinct keys
                // in dateValuesMap.
                String format = "EEE dd MMM yyyy";
                date = start.toString(format);
            }
            dateValues.add(date);
            dateValuesMap.put(date, start);
            start = start.plusDays(1);
        }

        String[] values = dateValues.toArray(new String[dateValues.size()]);
        date.setMinValue(0);
        date.setMaxValue(values.length - 1);
        date.setWrapSelectorWheel(false);
        date.setDisplayedValues(values);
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
                hour.setValue(current.get(DateTimeFieldType.clockhourOfHalfday()));
                dayTime.setValue(current.get(DateTimeFieldType.halfdayOfDay()));
                break;
            default:
                break;
        }
        minute.setValue(current.getMinuteOfHour());

        // Today is found by its today label; any other day is found by formatting it with the same
        // pattern used when building the list.
        if (current.getDayOfYear() == DateTime.now().getDayOfYear() && current.getYear()
                == DateTime
                .now()
                .getYear()) {
            date.setValue(dateValues.indexOf(getResources().getString(R.string.today)));
        } else {
            String format = "EEE dd MMM yyyy";
            date.setValue(dateValues.indexOf(current.toString(format)));
        }
    }

    /**
     * Turns the date picker index into a label and then into that day's midnight, applies the
     * picked hour and minute with zero seconds, and returns epoch millis.
     */
    public long getPickedTime() {
        DateTime selected =
                dateValuesMap.get(dateValues.get(date.getValue())).withMillisOfDay(0);
        switch (preferences.getTimeFormat()) {
            case H24:
                selected = selected.withTime(hour.getValue(), minute.getValue(), 0, 0);
                break;
            case H12:
                // Converts to 24-hour: the modulo maps 12 to 0 and PM adds 12, so 12 AM gives 0
                // and 3 PM gives 15.
                selected = selected.withTime(hour.getValue() % 12 + 12 * dayTime.getValue(),
                        minute.getValue(), 0, 0);
                break;
            default:
                break;
        }
        return selected.getMillis();
    }

    /**
     * Reruns init so the day list is rebuilt and all pickers move to the new time.
     */
    public void setCurrentTimestamp(long timestamp) {
        this.timestamp = timestamp;
        init();
    }

    /**
     * Receives the picked time in epoch millis after any picker changes.
     */
    public interface DateTimeChangeListener {
        void onDateTimeChanged(long timestamp);
    }
}
