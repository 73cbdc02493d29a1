/*
 * Lets the user pick a time of day with three NumberPicker children: hour, minute and an AM/PM
 * picker. init inflates avi_time_picker_view and binds the pickers; setTime must then be called to
 * set ranges, formatters and values for the given TimeFormat and to attach change listeners. Each
 * change in any picker reports the combined hour of day and minute to an optional
 * OnTimeChangedListener, and getHour turns the 12-hour picker values back into 0-23 using the
 * stored timeFormat.
 */
package de.dalvezo.adevital.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.dalvezo.adevital.NumberPickerTimeFormatter;
import de.dalvezo.adevital.R;
import de.dalvezo.adevital.corelib.TimeFormat;

import org.joda.time.DateTime;
import org.joda.time.DateTimeFieldType;

/**
 * Number pickers for hour and minute, plus an AM/PM picker shown in 12-hour format.
 * <p/>
 * Ready to use avi_time_picker_view.
 */
public class AviTimePickerView extends LinearLayout {

    public interface OnTimeChangedListener {
        /**
         * hour is the value computed by getHour, the hour of day rather than the displayed 12-hour
         * value.
         */
        void onTimeChanged(int hour, int minute);
    }

    @Bind(R.id.hour)
    NumberPicker hour;
    @Bind(R.id.minute)
    NumberPicker minute;
    @Bind(R.id.dayTime)
    NumberPicker dayTime;
    /**
     * When null, changes are not reported; each picker listener checks it on every change.
     */
    @Nullable
    OnTimeChangedListener onTimeChangedListener;

    /**
     * Decides how getHour reads the pickers; it stays H24 until setTime sets it, so it matches the
     * ranges only after setTime.
     */
    private TimeFormat timeFormat = TimeFormat.H24;

    public AviTimePickerView(Context context) {
        super(context);
        init();
    }

    public AviTimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AviTimePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AviTimePickerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.avi_time_picker_view, this);
        ButterKnife.bind(this);
    }

    /**
     * Sets time to view. It is also dependent on {@link TimeFormat} provided by user.
     *
     * @param dateTime   - time to display
     * @param timeFormat - display format
     */
    public void setTime(DateTime dateTime, TimeFormat timeFormat) {
        // Stored first so that getHour, called from the listeners below, converts with the same
        // format the pickers are configured for.
        this.timeFormat = timeFormat;
        minute.setMinValue(0);
        minute.setMaxValue(59);
        minute.setFormatter(NumberPickerTimeFormatter.newInstance());
        // getMinuteOfHour is 0-59, the same range set just above.
        minute.setValue(dateTime.getMinuteOfHour());

        hour.setFormatter(NumberPickerTimeFormatter.newInstance());
        // There is no default branch, so a format other than these two sets no hour range or value
        // and leaves dayTime as it was.
        switch (timeFormat) {
            case H24:
                hour.setMinValue(0);
                hour.setMaxValue(23);
                hour.setValue(dateTime.getHourOfDay());
                dayTime.setVisibility(View.GONE);
                break;
            case H12:
                hour.setMinValue(1);
                hour.setMaxValue(12);
                // clockhourOfHalfday counts 1-12, so 00:30 shows 12 with dayTime 0, and 15:10
                // shows 3 with dayTime 1.
                hour.setValue(dateTime.get(DateTimeFieldType.clockhourOfHalfday()));
                dayTime.setVisibility(View.VISIBLE);
                // Labels come from the day_time array; index 0 pairs with halfdayOfDay 0 and index
                // 1 with 1.
                dayTime.setDisplayedValues(getResources().getStringArray(R.array.day_time));
                dayTime.setMinValue(0);
                dayTime.setMaxValue(1);
                dayTime.setValue(dateTime.get(DateTimeFieldType.halfdayOfDay()));
        }

        // Each listener ignores the old and new values it receives and rereads all pickers through
        // getHour and getMinute, so the callback carries the complete time.
        minute.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                if (onTimeChangedListener != null) {
                    onTimeChangedListener.onTimeChanged(getHour(), getMinute());
                }
            }
        });

        hour.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                if (onTimeChangedListener != null) {
                    onTimeChangedListener.onTimeChanged(getHour(), getMinute());
                }
            }
        });

        dayTime.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                if (onTimeChangedListener != null) {
                    onTimeChangedListener.onTimeChanged(getHour(), getMinute());
                }
            }
        });
    }


    /**
     * Returns the selected hour of day (0-23), converted from AM/PM in 12-hour format.
     */
    public int getHour() {
        // In H12 the two pickers are combined arithmetically, independent of any date or zone.
        // For example, 12 AM gives 0, 12 PM gives 12, and 3 PM gives 15.
        switch (timeFormat) {
            case H12:
                return hour.getValue() % 12 + 12 * dayTime.getValue();
            case H24:
            // Also covers any other format, returning the picker value unchanged.
            default:
                return hour.getValue();
        }
    }

    /**
     * Returns current minute.
     */
    public int getMinute() {
        return minute.getValue();
    }

    /**
     * Sets listener for change of time.
     */
    public void setOnTimeChangedListener(@Nullable OnTimeChangedListener onTimeChangedListener) {
        // Passing null stops the callbacks; the picker listeners stay attached and just skip the
        // call.
        this.onTimeChangedListener = onTimeChangedListener;
    }


}
