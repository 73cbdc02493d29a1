/*
 * Robolectric tests cover the section settings screen, reached from the main screen through a
 * section's settings menu. One test applies a chart level, a normal-zone switch and a unit choice
 * to five sections, then checks the stored user preferences. The other taps the CSV export and
 * reads the shared file back through the content resolver. open and shared chain the steps:
 * navigate to the section, tap its settings menu, then hand over to SectionSettingsActivity with
 * rig.next.
 */
package de.dalvezo.adevital.views.manual_settings;

import android.content.Intent;
import android.net.Uri;
import android.widget.CompoundButton;
import android.widget.Spinner;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.corelib.BpmUnit;
import de.dalvezo.adevital.dao.custom.ChartDisplayLevel;
import de.dalvezo.adevital.corelib.UnitSystem;
import de.dalvezo.adevital.db.UserPreferences;
import de.dalvezo.adevital.views.main_screen.MainScreenActivity;
import de.dalvezo.adevital.views.main_screen.MainScreenNavigator;
import de.dalvezo.adevital.views.sections.SectionActivity;
import de.dalvezo.adevital.views.sections.SectionRig;
import de.dalvezo.adevital.views.sections.models.Section;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.util.Scanner;

import static de.dalvezo.adevital.views.sections.SectionRig.DAY;
import static de.dalvezo.adevital.views.sections.SectionRig.HOUR;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SectionSettingsJobTest {
    private final SectionRig rig = new SectionRig();
    private final MainScreenActivity main = rig.open(MainScreenActivity.class);
    private final UserPreferences preferences = rig.db.getPreferences();

    @After
    public void close() {
        rig.close();
    }

    @Test
    public void changesEachSectionsChartLevelNormalZoneAndUnits() throws Exception {
        rig.weight(DAY, 81.5f);
        // Section, chart level button, normal zone switched, units position, result.
        Object[][] changes = {{Section.WEIGHT, R.id.year, false, 1, 101}, {Section.ACTIVITY, R.id.year, false, -1, 102},
                {Section.SLEEP, R.id.month, false, -1, 102}, {Section.BLOOD_PRESSURE, R.id.month, true, 1, 101},
                {Section.HEART_RATE, R.id.month, true, -1, 100}};
        for (Object[] change : changes) {
            SectionActivity section = open((Section) change[0]);
            SectionSettingsActivity settings = rig.next(section, SectionSettingsActivity.class);
            ((CompoundButton) settings.findViewById((Integer) change[1])).setChecked(true);
            ((CompoundButton) settings.findViewById(R.id.normalZone)).setChecked((Boolean) change[2]);
            if ((Integer) change[3] >= 0) {
                ((Spinner) settings.findViewById(R.id.units)).setSelection((Integer) change[3]);
            }
            SectionRig.tap(settings, R.id.apply);
            assertEquals(change[4], rig.finish(settings));
        }

        // All five sections are applied first and the preferences are read afterwards: units
        // position 1 gives imperial for weight and kPa for blood pressure.
        assertEquals(UnitSystem.IMPERIAL, preferences.getUnitSystem());
        assertEquals(BpmUnit.KPA, preferences.getBloodPressureUnit());
        assertEquals(ChartDisplayLevel.YEAR, preferences.getWeightChartDisplayLevel());
        assertEquals(ChartDisplayLevel.YEAR, preferences.getActivityChartDisplayLevel());
        assertFalse(preferences.getWeightChartNormalZoneNeeded());
        assertFalse(preferences.getSleepChartNormalZoneNeeded());
        assertTrue(preferences.getHeartRateChartNormalZoneNeeded());
    }

    @Test
    public void sharesWeightsAndBloodPressuresAsCsvFiles() throws Exception {
        rig.weight(DAY + 7 * HOUR, 81.5f);
        rig.bloodPressure(DAY + 7 * HOUR, 128, 84, 66);
        rig.bloodPressure(DAY + 8 * HOUR, 131, 86, 70);

        // One stored weight gives 2 lines and two blood pressures give 3, so each export has one
        // line more than its readings.
        assertEquals(2, shared(Section.WEIGHT).split("\n").length);
        String csv = shared(Section.BLOOD_PRESSURE);
        assertEquals(3, csv.split("\n").length);
        // The reading is written quoted as "128/84 mmHg"; csv is passed as the message, so a
        // failure prints the whole file.
        assertTrue(csv, csv.contains("\"128/84 mmHg\""));
    }

    private SectionActivity open(Section section) {
        new MainScreenNavigator(main).navigateToSection(section);
        SectionActivity screen = rig.next(main, SectionActivity.class);
        SectionRig.tapMenu(screen, R.id.menu_section_settings);
        return screen;
    }

    private String shared(Section section) throws Exception {
        SectionSettingsActivity settings = rig.next(open(section), SectionSettingsActivity.class);
        SectionRig.tap(settings, R.id.exportToCsv);
        // The export starts a chooser that wraps the share intent in EXTRA_INTENT; the file's Uri
        // travels in EXTRA_STREAM.
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/csv", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = settings.getContentResolver().openInputStream(uri)) {
            // The \A delimiter makes the whole stream a single token; an empty file would make
            // next() throw NoSuchElementException.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }
}
