/*
 * Opens the weight entry form for a new user, with a timestamp of -1, and types into the fat and
 * water fields. "100,5" is above a hundred and becomes "100", while "99.5" stays as typed, so only
 * values over a hundred change.
 */
package de.dalvezo.adevital.views.manual.weight;

import android.content.Intent;
import android.widget.EditText;

import de.dalvezo.adevital.DeviceRig;
import de.dalvezo.adevital.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PercentageTextWatcherTest {

    @Test
    public void percentagesOfAWeightEntryAboveHundredBecomeHundred() {
        DeviceRig rig = new DeviceRig();
        rig.createUser();
        Intent intent = new Intent(rig.app, WeightManualActivity.class).putExtra("timestamp", -1L);
        WeightManualActivity screen = rig.open(WeightManualActivity.class, intent);
        EditText fat = screen.findViewById(R.id.fatMassField);
        EditText water = screen.findViewById(R.id.waterField);

        fat.setText("100,5");
        water.setText("99.5");

        assertEquals("100", fat.getText().toString());
        assertEquals("99.5", water.getText().toString());
        rig.close();
    }
}
