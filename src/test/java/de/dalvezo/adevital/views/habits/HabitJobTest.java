/*
 * Runs habit flows on the main screen through a MainScreenRig, with the user's goal set to keeping
 * fit before each test. One test accepts the habit offered from the menu, sets its goal and breaks
 * it. Others move or switch off a fitness tip reminder and watch the scheduled AlarmManager alarm,
 * open the main screen from a reminder intent, and show a BMI goal. Habits come either from
 * syncing catalogue entries by uuid or from acceptHabit on the database. The helpers at the end
 * read dialog views by fragment tag and check that texts fit on one line.
 */
package de.dalvezo.adevital.views.habits;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import de.dalvezo.adevital.DeviceRig;
import de.dalvezo.adevital.R;
import de.dalvezo.adevital.dao.ServerHabit;
import de.dalvezo.adevital.dao.habit.Category;
import de.dalvezo.adevital.dao.habit.HabitType;
import de.dalvezo.adevital.dao.habit.ImpactType;
import de.dalvezo.adevital.dao.habit.ListOfImpacts;
import de.dalvezo.adevital.dao.habit.ListOfReminders;
import de.dalvezo.adevital.dao.habit.ListOfTriggers;
import de.dalvezo.adevital.dao.habit.Media;
import de.dalvezo.adevital.dao.habit.MediaType;
import de.dalvezo.adevital.dao.habit.Operator;
import de.dalvezo.adevital.dao.habit.Parameter;
import de.dalvezo.adevital.dao.habit.Tracker;
import de.dalvezo.adevital.service.HabitAlarmReceiver;
import de.dalvezo.adevital.start.Host;
import de.dalvezo.adevital.views.habits.fitness_tip_settings.FitnessTipSettingsActivity;
import de.dalvezo.adevital.views.habits.habit_settings.TrackableHabitSettingsActivity;
import de.dalvezo.adevital.views.habits.notification_editor.NotificationEditorActivity;
import de.dalvezo.adevital.views.main_screen.MainScreenActivity;
import de.dalvezo.adevital.views.main_screen.MainScreenRig;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.List;

import static de.dalvezo.adevital.views.main_screen.MainScreenRig.await;
import static de.dalvezo.adevital.views.main_screen.MainScreenRig.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HabitJobTest {
    /** Two entries of the catalogue the backend stand-in serves (stubs/de/dalvezo/backend/habits.json). */
    private static final String WALK = "7c1f0b52-4d1e-4c6b-9a1e-2f61c3d9a001";
    private static final String STAIRS = "7c1f0b52-4d1e-4c6b-9a1e-2f61c3d9a004";
    private MainScreenRig main;

    @Before
    public void signedUpToKeepFit() throws Exception {
        main = new MainScreenRig();
        // Each test starts with KEEP_FIT. The first test switches away and back to show that the
        // offer depends on this goal.
        main.rig.db.getPreferences().setImpactType(ImpactType.KEEP_FIT);
    }

    @After
    public void close() {
        main.close();
    }

    @Test
    public void acceptsTheHabitOfferedFromTheMenuSetsItsGoalAndBreaksIt() throws Exception {
        // Only WALK is synced, so the walk is the only habit that can be offered.
        main.syncHabits(WALK);
        RecyclerView list = main.open();
        main.tapAvatar();
        // Nothing in the catalogue suits the general goal without readings; keeping fit suits a walk.
        main.rig.db.getPreferences().setImpactType(ImpactType.GENERAL_WELLBEING);
        // Under GENERAL_WELLBEING the tap only yields a toast. Under KEEP_FIT the same row then
        // opens the offer dialog.
        row(list, 0).performClick();
        assertEquals("There is no habit to suggest right now.", ShadowToast.getTextOfLatestToast());
        main.rig.db.getPreferences().setImpactType(ImpactType.KEEP_FIT);
        row(list, 0).performClick();
        DeviceRig.idle();
        View offer = dialog("HabitOfferDialog");
        assertEquals("Walk 8,000 steps a day", text(offer, R.id.habitTextShort));
        // The habit icon arrives after the dialog shows, so the test waits for a drawable before
        // taking the picture.
        await(() -> ((ImageView) offer.findViewById(R.id.habitIcon)).getDrawable() != null);
        shownInFullLines(offer, "habit-offer", R.id.habitTitle, R.id.habitTextShort, R.id.decline, R.id.accept);
        offer.findViewById(R.id.accept).performClick();
        DeviceRig.idle();

        TrackableHabitSettingsActivity settings = main.rig.follow(main.screen.get(), TrackableHabitSettingsActivity.class);
        ((Spinner) settings.findViewById(R.id.goal)).setSelection(2);
        DeviceRig.idle();
        settings.findViewById(R.id.save).performClick();
        DeviceRig.idle();
        assertTrue(settings.isFinishing());

        // The accepted habit appears as the single row of the toolbar list. Breaking it must empty
        // both this list and the accepted habits in the database.
        RecyclerView toolbarHabits = main.screen.get().findViewById(R.id.habitsList);
        assertEquals(1, toolbarHabits.getAdapter().getItemCount());
        row(toolbarHabits, 0).performClick();
        DeviceRig.idle();
        View active = dialog("HabitActiveDialog");
        assertEquals("Goal: 10000 steps", text(active, R.id.habitGoal));
        shownInFullLines(active, "habit-active", R.id.habitTitle, R.id.habitTextShort, R.id.habitGoal, R.id.close);
        active.findViewById(R.id.breakHabit).performClick();
        DeviceRig.idle();
        assertEquals(0, toolbarHabits.getAdapter().getItemCount());
        assertTrue(main.rig.db.habits().getCurrentAcceptedHabits().isEmpty());
    }

    @Test
    public void aFitnessTipsReminderMovedToAnotherHourMovesItsAlarm() throws Exception {
        main.syncHabits(STAIRS);
        // STAIRS is accepted straight in the database, which skips the offer dialog.
        main.rig.db.habits().acceptHabit(main.rig.db.habits().getServerHabitWith(STAIRS));
        Intent intent = new Intent(main.rig.app, FitnessTipSettingsActivity.class).putExtra("uuid", STAIRS);
        ActivityController<FitnessTipSettingsActivity> settings = Robolectric.buildActivity(FitnessTipSettingsActivity.class, intent).setup();
        RecyclerView reminders = settings.get().findViewById(R.id.remindersList);
        // The reminder starts at 10:00. Moving the wheel one step should make it 11:00.
        assertEquals("10:00", text(row(reminders, 0), R.id.time));
        row(reminders, 0).performClick();

        ActivityController<NotificationEditorActivity> editor = Robolectric.buildActivity(NotificationEditorActivity.class,
                shadowOf(settings.get()).getNextStartedActivity()).setup();
        // Stopping the settings screen as the editor covers it lets the later restart() reload the
        // reminders list.
        settings.pause().stop();
        NumberPicker hour = editor.get().findViewById(R.id.hour);
        long down = SystemClock.uptimeMillis();
        // A tap in the lower tenth of the hour wheel scrolls it one step forward, from 10 to 11.
        // idleFor then lets the scroll run for a second.
        hour.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, hour.getWidth() / 2f, hour.getHeight() * 0.9f, 0));
        hour.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_UP, hour.getWidth() / 2f, hour.getHeight() * 0.9f, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Robolectric draws no frames: the one that turns the wheel a step.
        hour.computeScroll();
        editor.get().findViewById(R.id.saveNotification).performClick();
        assertTrue(editor.get().isFinishing());
        editor.pause().stop().destroy();

        AlarmManager alarms = (AlarmManager) main.rig.app.getSystemService(Context.ALARM_SERVICE);
        // Waits until exactly one alarm is scheduled and it fires at hour 11.
        await(() -> {
            List<ScheduledAlarm> scheduled = shadowOf(alarms).getScheduledAlarms();
            return scheduled.size() == 1 && new DateTime(scheduled.get(0).getTriggerAtMs()).getHourOfDay() == 11;
        });
        ScheduledAlarm alarm = shadowOf(alarms).getScheduledAlarms().get(0);
        // The alarm targets the next 11:00, which is less than a day ahead.
        assertTrue(alarm.getTriggerAtMs() - System.currentTimeMillis() < 24 * 3600_000L);
        // The alarm's PendingIntent must reach HabitAlarmReceiver with the STAIRS uuid, so it
        // fires the right habit's reminder.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(HabitAlarmReceiver.class.getName(), fired.getComponent().getClassName());
        assertEquals(STAIRS, fired.getStringExtra(HabitAlarmReceiver.EXTRA_UUID));
        // After restarting, the same RecyclerView shows the saved hour.
        settings.restart().resume();
        DeviceRig.idle();
        assertEquals("11:00", text(row(reminders, 0), R.id.time));
        settings.pause().stop().destroy();
    }

    @Test
    public void aSwitchedOffReminderLosesItsAlarm() throws Exception {
        main.syncHabits(STAIRS);
        main.rig.db.habits().acceptHabit(main.rig.db.habits().getServerHabitWith(STAIRS));
        Intent intent = new Intent(main.rig.app, FitnessTipSettingsActivity.class).putExtra("uuid", STAIRS);
        ActivityController<FitnessTipSettingsActivity> settings = Robolectric.buildActivity(FitnessTipSettingsActivity.class, intent).setup();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) main.rig.app.getSystemService(Context.ALARM_SERVICE));
        settings.pause().stop();
        // The single reminder alarm must exist before the switch is touched. That way the later
        // empty list proves the alarm was removed.
        await(() -> alarms.getScheduledAlarms().size() == 1);

        settings.restart().resume();
        DeviceRig.idle();
        RecyclerView reminders = settings.get().findViewById(R.id.remindersList);
        // Switching the reminder off and destroying the screen must remove the alarm and store the
        // reminder as disabled.
        row(reminders, 0).findViewById(R.id.reminderEnabled).performClick();
        settings.pause().stop().destroy();
        await(() -> alarms.getScheduledAlarms().isEmpty());
        assertFalse(main.rig.db.habits().getUserHabitWith(STAIRS).getReminders().get(0).isEnabled());
    }

    @Test
    public void aReminderNotificationOpensTheMainScreenOnItsHabitOnce() throws Exception {
        main.syncHabits(STAIRS);
        main.rig.db.habits().acceptHabit(main.rig.db.habits().getServerHabitWith(STAIRS));
        // The reminder intent alone opens the active habit dialog, with no tap needed.
        main.open(MainScreenActivity.intentForOpenAndShowHabit(main.rig.app, STAIRS));
        View active = dialog("HabitActiveDialog");
        assertEquals("Take the stairs", text(active, R.id.habitTextShort));
        active.findViewById(R.id.close).performClick();
        DeviceRig.idle();

        // A pause and resume must not show the dialog again: the request to show the habit is
        // honoured only once.
        main.screen.pause().resume();
        DeviceRig.idle();
        assertNull(main.screen.get().getSupportFragmentManager().findFragmentByTag("HabitActiveDialog"));
    }

    @Test
    public void anActiveHabitShowsItsBmiGoalWithItsFraction() throws Exception {
        // A catalogue entry as the backend serves it; its BMI goal comes in thousandths, as the catalogue's BMI values do.
        Category weight = new Category(System.getProperty("adevital.backend.url") + "/icons/heart.png", "Weight");
        // The icon URL points at the backend started for the test run.
        ServerHabit bmi = new ServerHabit("bmi-1", weight, HabitType.HABIT, new Media(MediaType.IMAGE, ""),
                "", "Keep your BMI under 24.5", "Eat a little less and move a little more.", new ListOfTriggers(),
                new Tracker(Parameter.BMI, Operator.LT, 24500L), new ListOfImpacts(), new ListOfReminders(), false);
        main.rig.db.habits().acceptHabit(bmi);
        main.open(MainScreenActivity.intentForOpenAndShowHabit(main.rig.app, "bmi-1"));
        assertEquals("Goal: 24.5 kg/m2", text(dialog("HabitActiveDialog"), R.id.habitGoal));
    }

    /**
     * Shows the screen as the start does (picture in target/screens/NAME.png); the dialog is as wide as the app's
     * AlertDialogs (95% of a portrait screen), and each of these texts stands in one line.
     */
    private void shownInFullLines(View dialog, String name, int... ids) throws IOException {
        Host.show(main.screen.get(), name);
        // Expects the dialog to be 95% of the screen width. For a screen 1000 pixels wide that is
        // 950 pixels.
        assertEquals(main.screen.get().getResources().getDisplayMetrics().widthPixels * 95 / 100, dialog.getRootView().getWidth());
        for (int id : ids) {
            // A line count of 1 means the text was neither wrapped nor split.
            assertEquals(1, ((TextView) dialog.findViewById(id)).getLineCount());
        }
    }

    private View dialog(String tag) {
        // If no fragment holds the tag, the cast passes on null and getView throws
        // NullPointerException, which fails the test.
        return ((DialogFragment) main.screen.get().getSupportFragmentManager().findFragmentByTag(tag)).getView();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
