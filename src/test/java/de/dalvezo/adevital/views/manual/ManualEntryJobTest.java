/*
 * Robolectric tests enter a weight, a blood pressure and a heart rate by hand, starting from the
 * main screen, then edit and delete each one. The edit and delete are reached from the section,
 * the day details or the settings. SectionRig hands over to each activity that was just started
 * (next), reads the result code of a finished activity (finish) and reads a screen's lists (rows).
 * Each save is checked to return 103 and each confirmed delete 104, and the database is then read
 * directly to see what was stored.
 */
package de.dalvezo.adevital.views.manual;

import android.content.DialogInterface;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.dao.BpmRecord;
import de.dalvezo.adevital.dao.ScaleRecord;
import de.dalvezo.adevital.views.main_screen.MainScreenActivity;
import de.dalvezo.adevital.views.main_screen.MainScreenNavigator;
import de.dalvezo.adevital.views.manual.bpm.BpmManualActivity;
import de.dalvezo.adevital.views.manual.heart_rate.HeartRateManualActivity;
import de.dalvezo.adevital.views.manual.weight.WeightManualActivity;
import de.dalvezo.adevital.views.manual_settings.SectionSettingsActivity;
import de.dalvezo.adevital.views.sections.SectionActivity;
import de.dalvezo.adevital.views.sections.SectionRig;
import de.dalvezo.adevital.views.sections.details.SectionDetailsActivity;
import de.dalvezo.adevital.views.sections.models.Section;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static de.dalvezo.adevital.views.sections.SectionRig.answer;
import static de.dalvezo.adevital.views.sections.SectionRig.rows;
import static de.dalvezo.adevital.views.sections.SectionRig.tapMenu;
import static de.dalvezo.adevital.views.sections.SectionRig.tapRow;
import static de.dalvezo.adevital.views.sections.SectionRig.text;
import static de.dalvezo.adevital.views.sections.SectionRig.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ManualEntryJobTest {
    private final SectionRig rig = new SectionRig();
    /**
     * JUnit makes a new instance for each test method, so these initializers give every test its
     * own rig and main screen.
     */
    private final MainScreenActivity main = rig.open(MainScreenActivity.class);

    @After
    public void close() {
        rig.close();
    }

    @Test
    public void entersAWeightThenEditsAndDeletesItFromItsDetails() throws Exception {
        new MainScreenNavigator(main).navigateToManualWeightInput();
        WeightManualActivity entry = rig.next(main, WeightManualActivity.class);
        type(entry, R.id.weightField, "82.4");
        SectionRig.tap(entry, R.id.saveMeasurement);
        // Only a weight was typed.
        assertEquals(103, rig.finish(entry));
        ScaleRecord stored = rig.db.weight().getLastScaleRecord();
        assertEquals(82.4f, stored.getWeight(), 0.001f);
        // The height of 1.65 was never entered, so the app must fill it in for the stored record.
        assertEquals(1.65f, stored.getHeight(), 0.001f);

        new MainScreenNavigator(main).navigateToSection(Section.WEIGHT);
        SectionActivity section = rig.next(main, SectionActivity.class);
        // Row 0 of the section's list opens the day details, and that screen's title is the stored
        // reading's formatted time.
        tapRow(rows(section, 1), 0);
        SectionDetailsActivity details = rig.next(section, SectionDetailsActivity.class);
        SectionRig.titled(details, rig.formatter.presentDateTime(stored.getTimestamp()));
        tapMenu(details, R.id.menu_activity_section_daily__edit);
        entry = rig.next(details, WeightManualActivity.class);
        // The edit form is filled from the stored record, so "82.4" shows as it was typed.
        assertEquals("82.4", text(entry.getWindow().getDecorView(), R.id.weightField));
        type(entry, R.id.weightField, "80");
        SectionRig.tap(entry, R.id.saveMeasurement);
        assertEquals(103, rig.finish(entry));
        // This is awaited because the details list reloads after the edit; 80 shows as "80 kg"
        // with no decimals.
        SectionRig.await(() -> text(rows(details, 2).findViewHolderForAdapterPosition(0).itemView, R.id.tv_Value).equals("80 kg"));

        tapMenu(details, R.id.menu_activity_section_daily__edit);
        entry = rig.next(details, WeightManualActivity.class);
        tapMenu(entry, R.id.menu_item_delete);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(104, rig.finish(entry));
        // After the delete, the details screen closes on its own with 103, and the section is left
        // with no rows.
        assertEquals(103, rig.finish(details));
        assertEquals(0, rows(section, 0).getChildCount());
        assertNull(rig.db.weight().getLastScaleRecord());
    }

    @Test
    public void entersABloodPressureThenEditsAndDeletesItFromTheSection() throws Exception {
        new MainScreenNavigator(main).navigateToManualBpmInput();
        BpmManualActivity entry = rig.next(main, BpmManualActivity.class);
        type(entry, R.id.systolicField, "128");
        type(entry, R.id.diastolicField, "84");
        type(entry, R.id.heartRateField, "66");
        SectionRig.tap(entry, R.id.saveMeasurement);
        assertEquals(103, rig.finish(entry));

        new MainScreenNavigator(main).navigateToSection(Section.BLOOD_PRESSURE);
        SectionActivity section = rig.next(main, SectionActivity.class);
        // In the blood-pressure section a row tap opens the entry form directly, not day details
        // as it does for weight.
        tapRow(rows(section, 1), 0);
        entry = rig.next(section, BpmManualActivity.class);
        assertEquals("84", text(entry.getWindow().getDecorView(), R.id.diastolicField));
        // Only the systolic value is retyped; the asserts below show that the diastolic 84 and the
        // pulse 66 are kept.
        type(entry, R.id.systolicField, "135");
        SectionRig.tap(entry, R.id.saveMeasurement);
        assertEquals(103, rig.finish(entry));
        BpmRecord stored = rig.db.bpm().getLastBpmRecord();
        assertEquals(135, stored.getSystolic());
        assertEquals(84, stored.getDiastolic());
        assertEquals(66, stored.getHeartRate());

        tapRow(rows(section, 1), 0);
        entry = rig.next(section, BpmManualActivity.class);
        tapMenu(entry, R.id.menu_item_delete);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(104, rig.finish(entry));
        rows(section, 0);
        assertNull(rig.db.bpm().getLastBpmRecord());
    }

    @Test
    public void entersAHeartRateFromTheSettingsThenEditsAndDeletesItFromTheDay() throws Exception {
        new MainScreenNavigator(main).navigateToSection(Section.HEART_RATE);
        SectionActivity section = rig.next(main, SectionActivity.class);
        // Heart rate is entered through the section's settings menu, and after the save both the
        // entry and the settings screens finish with 103.
        tapMenu(section, R.id.menu_section_settings);
        SectionSettingsActivity settings = rig.next(section, SectionSettingsActivity.class);
        SectionRig.tap(settings, R.id.newManualMeasurement);
        HeartRateManualActivity entry = rig.next(settings, HeartRateManualActivity.class);
        type(entry, R.id.heartRateField, "72");
        SectionRig.tap(entry, R.id.saveMeasurement);
        assertEquals(103, rig.finish(entry));
        assertEquals(103, rig.finish(settings));

        tapRow(rows(section, 1), 0);
        SectionDetailsActivity details = rig.next(section, SectionDetailsActivity.class);
        // For heart rate the path to edit runs section, then day details, then entry form.
        tapRow(rows(details, 1), 0);
        entry = rig.next(details, HeartRateManualActivity.class);
        type(entry, R.id.heartRateField, "75");
        SectionRig.tap(entry, R.id.saveMeasurement);
        assertEquals(103, rig.finish(entry));
        // The first heart-rate model holds 75, so the edit replaced 72 instead of adding a second
        // value.
        assertEquals(75, rig.db.heartRate().allHeartRateModels().get(0).getHeartRate());

        tapRow(rows(details, 1), 0);
        entry = rig.next(details, HeartRateManualActivity.class);
        tapMenu(entry, R.id.menu_item_delete);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(104, rig.finish(entry));
        rows(details, 0);
        // Leaving the details with back also gives 103.
        details.onBackPressed();
        assertEquals(103, rig.finish(details));
        rows(section, 0);
    }
}
