/*
 * Robolectric tests cover the named-reminders list and its editor against the DeviceRig database.
 * Two tests connect a heart-rate tracker first and check that saving and deleting end with the
 * reminders uploaded. The third stores a reminder marked synced, with no tracker connected, and
 * checks what is left after an edit is abandoned. saveTakeAWalk and pickTomorrow form the shared
 * save path: set the title, turn the date wheel one day on, press save, wait for the editor to
 * finish, then read the upcoming reminders.
 */
package de.dalvezo.adevital.views.named_reminders;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.NumberPicker;
import android.widget.TextView;

import de.dalvezo.adevital.DeviceRig;
import de.dalvezo.adevital.R;
import de.dalvezo.adevital.dao.NamedReminderRecord;
import de.dalvezo.adevital.views.edit_named_reminder.EditNamedReminderActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NamedRemindersJobTest {
    private final DeviceRig rig = new DeviceRig();

    @After
    public void close() {
        rig.close();
    }

    @Test
    public void addedAndDeletedRemindersReachTheConnectedTracker() throws Exception {
        rig.connectHeartRateTracker();
        NamedRemindersActivity list = rig.open(NamedRemindersActivity.class, new Intent());
        list.findViewById(R.id.addReminder).performClick();
        EditNamedReminderActivity editor = rig.follow(list, EditNamedReminderActivity.class);
        saveTakeAWalk(editor);

        // The list is opened again to show the saved reminder.
        list = rig.open(NamedRemindersActivity.class, new Intent());
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.remindersList);
        // The adapter counts two items for the one reminder, and the reminder itself is at
        // position 1.
        assertEquals(2, rows.getAdapter().getItemCount());
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        editor = rig.follow(list, EditNamedReminderActivity.class);
        ((Toolbar) editor.findViewById(R.id.toolbar_standard)).getMenu().performIdentifierAction(R.id.menu_item_delete, 0);

        // DeviceRig.await keeps the app running until the editor is finishing, which gives the
        // delete and the upload time to complete.
        assertTrue(DeviceRig.await(editor::isFinishing));
        assertTrue(rig.db.namedReminders().getAllUpcomingReminders().isEmpty());
        assertTrue(rig.db.namedReminders().areRemindersUploaded());
    }

    @Test
    public void leavingAnEditNoTrackerTookKeepsTheSyncedReminder() {
        rig.createUser();
        rig.db.storeSlotsCountForReminders(10, 3);
        NamedReminderRecord reminder = new NamedReminderRecord();
        reminder.setText("Take a walk");
        reminder.setTimestamp(System.currentTimeMillis() + 86_400_000L);
        // The reminder is stored through a sync transaction and then marked synced, so it starts
        // out as already uploaded.
        rig.db.namedReminders().beginSyncTransaction(reminder);
        rig.db.markRemindersSynced();
        Intent edit = new Intent(rig.app, EditNamedReminderActivity.class).putExtra("id", reminder.getId());
        ActivityController<EditNamedReminderActivity> editor = Robolectric.buildActivity(EditNamedReminderActivity.class, edit).setup();
        ((TextView) editor.get().findViewById(R.id.reminderTitle)).setText("Swim");
        editor.get().findViewById(R.id.addOrEditReminder).performClick();
        DeviceRig.idle();
        // The save is already visible in the database while the editor is still open.
        assertEquals("Swim", rig.db.namedReminders().getAllUpcomingReminders().get(0).getText());

        // Once the editor is destroyed with no tracker having taken the edit, the old text "Take a
        // walk" is back and the reminders still count as uploaded.
        editor.pause().stop().destroy();

        List<NamedReminderRecord> upcoming = rig.db.namedReminders().getAllUpcomingReminders();
        assertEquals(1, upcoming.size());
        assertEquals("Take a walk", upcoming.get(0).getText());
        assertTrue(rig.db.namedReminders().areRemindersUploaded());
    }

    @Test
    public void savingInAnEditorWhoseReminderIsGoneAddsItAsANewOne() throws Exception {
        rig.connectHeartRateTracker();
        // No stored reminder has id 42 here, yet saving still ends with exactly one upcoming
        // reminder.
        Intent edit = new Intent(rig.app, EditNamedReminderActivity.class).putExtra("id", 42L);
        EditNamedReminderActivity editor = rig.open(EditNamedReminderActivity.class, edit);
        saveTakeAWalk(editor);
    }

    /** Saves "Take a walk" for tomorrow: the editor closes, and it is the one upcoming reminder, uploaded. */
    private void saveTakeAWalk(EditNamedReminderActivity editor) throws Exception {
        ((TextView) editor.findViewById(R.id.reminderTitle)).setText("Take a walk");
        pickTomorrow(editor);
        assertTrue(editor.findViewById(R.id.addOrEditReminder).isEnabled());
        editor.findViewById(R.id.addOrEditReminder).performClick();

        assertTrue(DeviceRig.await(editor::isFinishing));
        List<NamedReminderRecord> upcoming = rig.db.namedReminders().getAllUpcomingReminders();
        assertEquals(1, upcoming.size());
        assertEquals("Take a walk", upcoming.get(0).getText());
        assertTrue(rig.db.namedReminders().areRemindersUploaded());
    }

    /** Turns the date wheel one day on, as the user does. */
    private static void pickTomorrow(EditNamedReminderActivity editor) {
        NumberPicker date = (NumberPicker) editor.findViewById(R.id.date);
        date.setValue(date.getValue() + 1);
        // NumberPicker.setValue does not notify its listener, so the change listener is called by
        // hand with the old and new values, as a user's turn of the wheel would.
        shadowOf(date).getOnValueChangeListener().onValueChange(date, date.getValue() - 1, date.getValue());
    }
}
