/*
 * Caps the typed value after each edit, reading a comma as a decimal point.
 */
package de.dalvezo.adevital.views.manual.weight;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps a percentage field at 100 or less: a larger entry is replaced by "100".
 */
public class PercentageTextWatcher implements TextWatcher {

    private static final float MAX_PERCENT = 100f;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        float value;
        try {
            // Example: "12,5" becomes "12.5" and parses as 12.5. An empty field or a lone "-"
            // throws, and the text is left as it is.
            value = Float.parseFloat(s.toString().replace(',', '.'));
        } catch (NumberFormatException e) {
            return;
        }
        if (value > MAX_PERCENT) {
            // Example: "150" is replaced. The replace calls this watcher again with "100", which
            // is not above 100, so the edits stop there.
            s.replace(0, s.length(), "100");
        }
    }
}
