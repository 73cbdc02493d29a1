/*
 * Drives SettingsActivity after AccountRig.startWithoutAccount and the pairing of a blood-pressure
 * monitor. The screen is opened fresh before each test and destroyed after it. Results are read
 * back from the rig's database, the user preferences taken from it, and the default shared
 * preferences. The tests cover the device list and the developer options switched by eight toolbar
 * taps, profile rows written to the user record, the rounding of a chosen weight, and the units
 * and notifications chosen.
 */
package de.dalvezo.adevital.views.settings;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import de.dalvezo.adevital.DeviceRig;
import de.dalvezo.adevital.R;
import de.dalvezo.adevital.corelib.BpmUnit;
import de.dalvezo.adevital.corelib.UnitSystem;
import de.dalvezo.adevital.corelib.UserGender;
import de.dalvezo.adevital.dao.UserRecord;
import de.dalvezo.adevital.dao.habit.ImpactType;
import de.dalvezo.adevital.db.DeveloperOptionsPrefs;
import de.dalvezo.adevital.db.UserPreferences;
import de.dalvezo.adevital.corelib.TimeFormat;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import static de.dalvezo.adevital.views.AccountRig.click;
import static de.dalvezo.adevital.views.AccountRig.confirmChooser;
import static de.dalvezo.adevital.views.AccountRig.startWithoutAccount;
import static de.dalvezo.adevital.views.AccountRig.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {

    private final DeviceRig rig = new DeviceRig();
    /**
     * Read after each screen action, so it reports what the screen has stored.
     */
    private final UserPreferences preferences = rig.db.getPreferences();
    private ActivityController<SettingsActivity> controller;
    private SettingsActivity activity;

    @Before
    public void openSettings() throws Exception {
        // The account-less start and the pairing both happen before the screen is built, so it
        // opens with them in place.
        startWithoutAccount();
        rig.pair("00:11:22:33:EE:FF", 0xADE3, "BPM1400-P");
        controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        activity = controller.get();
        // Lets the screen's queued work fill the device list before any test reads it.
        DeviceRig.idle();
    }

    @After
    public void closeSettings() {
        controller.pause().stop().destroy();
    }

    @Test
    public void listsTheDevicesAndSwitchesDeveloperOptionsWithFileLogging() throws Exception {
        RecyclerView devices = activity.findViewById(R.id.devicesList);
        // The monitor, then the invitations to pair scales and a tracker.
        assertEquals(3, devices.getAdapter().getItemCount());
        // The paired monitor is the first entry.
        assertEquals(activity.getString(R.string.device_name_bpm),
                ((TextView) devices.getChildAt(0).findViewById(R.id.deviceName)).getText().toString());

        View developerOptions = activity.findViewById(R.id.debugSettings);
        assertEquals(View.GONE, developerOptions.getVisibility());
        // Eight taps turn the hidden options on; another eight at the end turn them off again.
        tapToolbarEightTimes();
        assertEquals(View.VISIBLE, developerOptions.getVisibility());
        // Built on the default shared preferences, so it sees what the screen wrote.
        DeveloperOptionsPrefs prefs = new DeveloperOptionsPrefs(PreferenceManager.getDefaultSharedPreferences(activity));
        assertTrue(prefs.isDevOptionsEnabled());

        click(activity, R.id.fileLoggingEnabled);
        assertTrue(prefs.isFileLoggingEnabled());
        File log = new File(activity.getFilesDir(), "logs/protocol_log.txt");
        // The logger's own thread writes the file; what is logged before that thread is ready is dropped.
        assertTrue(waitUntil(() -> {
            // Logs on every poll, since a line logged before the logger's thread is ready never
            // creates the file.
            rig.component.logger().log("Settings", "file logging on");
            return log.exists();
        }));
        click(activity, R.id.sendDebugLog);
        // Sending the log opens a chooser that wraps an ACTION_SEND intent.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());

        tapToolbarEightTimes();
        assertEquals(View.GONE, developerOptions.getVisibility());
        assertFalse(prefs.isDevOptionsEnabled());
    }

    @Test
    public void profileRowsStoreToTheUserRecord() {
        click(activity, R.id.userInfo);
        // Once the profile rows are shown, the same id is looked up again as the rows list.
        RecyclerView rows = activity.findViewById(R.id.userInfo);
        EditText name = rows.getChildAt(0).findViewById(R.id.name);
        name.setText("Ada");
        // The done action commits the name.
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        DeviceRig.idle();
        // The gender spinner is set by ordinal, so its items must follow the order of UserGender.
        select(rows, 1, UserGender.FEMALE.ordinal());
        // Birthday, height and weight rows open their choosers.
        for (int row = 2; row <= 4; row++) {
            ((RecyclerView) activity.findViewById(R.id.userInfo)).getChildAt(row).performClick();
            // Lets the chooser appear before it is confirmed.
            DeviceRig.idle();
            confirmChooser(activity);
        }
        // The list is looked up again, and the impact type lands in the preferences rather than in
        // the user record.
        select(activity.findViewById(R.id.userInfo), 5, ImpactType.KEEP_FIT.ordinal());

        UserRecord user = rig.db.getCurrentUser();
        assertEquals("Ada", user.getName());
        assertEquals(UserGender.FEMALE, user.getGender());
        assertEquals(1986, new DateTime(user.getBirthday()).getYear());
        // Only loose bounds, since the confirmed choosers keep their preset values.
        assertTrue(user.getHeight() > 1 && user.getWeight() > 40);
        assertEquals(ImpactType.KEEP_FIT, preferences.getImpactType());
        // Without an account the bottom button offers to register.
        assertEquals(activity.getString(R.string.user_info_register),
                ((TextView) activity.findViewById(R.id.bottomButton)).getText().toString());
    }

    @Test
    public void aWeightJustUnderTheNextKiloIsOfferedAndStoredRounded() {
        UserRecord user = rig.db.getCurrentUser();
        // Stored straight to the database so that the chooser opens on 72.96.
        user.setWeight(72.96f);
        rig.db.users().storeUserRecord(user);
        click(activity, R.id.userInfo);

        ((RecyclerView) activity.findViewById(R.id.userInfo)).getChildAt(4).performClick();
        DeviceRig.idle();
        confirmChooser(activity);

        // Confirming unchanged stores 73, the weight rounded to the next kilo.
        assertEquals(73f, rig.db.getCurrentUser().getWeight(), 0.001f);
    }

    @Test
    public void storesTheUnitsAndNotificationsChosen() {
        click(activity, R.id.units);
        LinearLayout units = activity.findViewById(R.id.unitsList);
        // Tapping the right-hand option of every unit row chooses imperial units, kPa and the
        // 12-hour clock.
        for (int i = 0; i < units.getChildCount(); i++) {
            units.getChildAt(i).findViewById(R.id.unitRight).performClick();
        }
        // Going back leaves the units page so the notifications page can be opened.
        activity.onBackPressed();
        DeviceRig.idle();
        click(activity, R.id.notifications);
        // A single tap leaves notifications off, so they start out on.
        click(activity, R.id.notificationsEnabled);

        assertEquals(UnitSystem.IMPERIAL, preferences.getUnitSystem());
        assertEquals(BpmUnit.KPA, preferences.getBloodPressureUnit());
        assertEquals(TimeFormat.H12, preferences.getTimeFormat());
        assertFalse(preferences.areNotificationsEnabled());
    }

    private void tapToolbarEightTimes() {
        // Each click taps the toolbar once; eight in a row toggle the developer options.
        for (int i = 0; i < 8; i++) {
            click(activity, R.id.toolbar_standard);
        }
    }

    private static void select(RecyclerView rows, int row, int item) {
        ((Spinner) rows.getChildAt(row).findViewById(R.id.spinner)).setSelection(item);
        // Lets the selection's listener store the value before the next row is used.
        DeviceRig.idle();
    }
}
