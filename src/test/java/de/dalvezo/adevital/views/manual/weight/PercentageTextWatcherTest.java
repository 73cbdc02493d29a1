package de.dalvezo.adevital.views.manual.weight;

import android.content.Intent;
import android.widget.EditText;

import de.dalvezo.adevital.DeviceRig;
import de.dalvezo.adevital.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PercentageTextWatcherTest {

    @Test
    public void percentagesOfAWeightEntryAboveHundredBecomeHundred() {
        DeviceRig rig = new DeviceRig();
        rig.createUser();
        Intent intent = new Intent(rig.app, WeightManualActivity.class).putExtra("timestamp", -1L);
        ActivityController<WeightManualActivity> controller = Robolectric.buildActivity(WeightManualActivity.class, intent).setup();
        EditText fat = controller.get().findViewById(R.id.fatMassField);
        EditText water = controller.get().findViewById(R.id.waterField);

        fat.setText("100,5");
        water.setText("99.5");

        assertEquals("100", fat.getText().toString());
        assertEquals("99.5", water.getText().toString());
        controller.pause().stop().destroy();
    }
}
