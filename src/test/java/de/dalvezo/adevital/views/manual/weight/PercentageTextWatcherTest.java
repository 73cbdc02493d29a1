package de.dalvezo.adevital.views.manual.weight;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PercentageTextWatcherTest {

    @Test
    public void percentagesAboveHundredBecomeHundred() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.addTextChangedListener(new PercentageTextWatcher());

        field.setText("100,5");
        assertEquals("100", field.getText().toString());

        field.setText("99.5");
        assertEquals("99.5", field.getText().toString());
    }
}
