package de.dalvezo.adevital;

import android.widget.NumberPicker;

import java.util.Locale;

/**
 * Shows hours and minutes with two digits, e.g. 7 as "07".
 */
public class NumberPickerTimeFormatter implements NumberPicker.Formatter {

    public static NumberPickerTimeFormatter newInstance() {
        return new NumberPickerTimeFormatter();
    }

    @Override
    public String format(int value) {
        return String.format(Locale.US, "%02d", value);
    }
}
