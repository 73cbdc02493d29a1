package de.dalvezo.adevital.views.manual.weight;

import android.app.Application;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

// A plain Application until AdeApp starts with the whole component graph.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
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
