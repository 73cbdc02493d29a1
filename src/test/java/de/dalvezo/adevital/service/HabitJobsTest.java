/*
 * Robolectric tests for the habit reminder and offer services. Each test builds catalogue entries
 * with habit(), then accepts or caches them in the rig's database. It runs a service by calling
 * onHandleIntent directly, reads the alarms the service set from the shadow AlarmManager, and
 * fires those alarms to check the notifications shown and the services asked to start. close
 * resets Joda's clock and the shared DeviceRig after every test.
 */
package de.dalvezo.adevital.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import de.dalvezo.adevital.DeviceRig;
import de.dalvezo.adevital.R;
import de.dalvezo.adevital.dao.Habit;
import de.dalvezo.adevital.dao.ServerHabit;
import de.dalvezo.adevital.dao.habit.Category;
import de.dalvezo.adevital.dao.habit.HabitType;
import de.dalvezo.adevital.dao.habit.ListOfImpacts;
import de.dalvezo.adevital.dao.habit.ListOfReminders;
import de.dalvezo.adevital.dao.habit.ListOfTriggers;
import de.dalvezo.adevital.dao.habit.Media;
import de.dalvezo.adevital.dao.habit.MediaType;
import de.dalvezo.adevital.dao.habit.Reminder;
import de.dalvezo.adevital.events.HabitOfferEvent;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HabitJobsTest {
    private final DeviceRig rig = new DeviceRig();
    /**
     * The shadow comes from the rig's application, so it sees the alarms the services set through
     * that same AlarmManager; the field initializer runs after rig's, which it needs.
     */
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) rig.app.getSystemService(Context.ALARM_SERVICE));

    @After
    public void close() {
        // The first test freezes Joda's clock; this puts it back on system time, so a later test
        // does not see a stale "now".
        DateTimeUtils.setCurrentMillisSystem();
        rig.close();
    }

    @Test
    public void remindersOfAcceptedTipsNotifySixSecondsApartWhenDueTogether() {
        rig.createUser();
        rig.db.habits().acceptHabit(habit("tip-1", HabitType.FITNESS_TIP, "Drink a glass of water"));
        rig.db.habits().acceptHabit(habit("tip-2", HabitType.FITNESS_TIP, "Stretch for a minute"));
        // onHandleIntent runs on the test thread, so every alarm the refresher sets exists as soon
        // as this call returns.
        Robolectric.buildService(HabitReminderRefresherService.class).create().get().onHandleIntent(new Intent());

        List<ScheduledAlarm> due = alarms.getScheduledAlarms();
        // Each tip carries one reminder at 09:15 from habit(), so two accepted tips give two
        // alarms.
        assertEquals(2, due.size());
        DateTime at = new DateTime(due.get(0).getTriggerAtMs());
        assertEquals(9, at.getHourOfDay());
        assertEquals(15, at.getMinuteOfHour());
        // The alarm is the next 09:15 after now: at 10:00 it is tomorrow's 09:15, at 08:00
        // today's, both within a day.
        assertTrue(at.isAfterNow() && at.isBefore(DateTime.now().plusDays(1)));

        // From here on Joda reads a fixed time, so both alarms fire at the same instant; close
        // restores the system clock.
        DateTimeUtils.setCurrentMillisFixed(System.currentTimeMillis());
        for (ScheduledAlarm alarm : due) {
            alarms.fireAlarm(alarm);
        }
        // Both alarms have fired, yet only one notification shows; the second follows once six
        // seconds of main-looper time have run.
        DeviceRig.idle();
        assertEquals(1, notifications().size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(2, notifications().size());
        assertEquals(rig.app.getString(R.string.habits_reminder_notification_title),
                notifications().get(0).extras.getString(Notification.EXTRA_TITLE));
        // Handling a fired reminder asks for the refresher service again, so the next reminders
        // get scheduled.
        assertTrue(rig.started(HabitReminderRefresherService.class));
    }

    @Test
    public void afterABrokenHabitItsReminderSlotRemindsOfTheNextHabit() {
        rig.createUser();
        Habit water = rig.db.habits().acceptHabit(habit("tip-1", HabitType.FITNESS_TIP, "Drink a glass of water"));
        rig.db.habits().acceptHabit(habit("tip-2", HabitType.FITNESS_TIP, "Stretch for a minute"));
        Robolectric.buildService(HabitReminderRefresherService.class).create().get().onHandleIntent(new Intent());

        // The second refresher run sees the broken habit and leaves a single 09:15 alarm, whose
        // intent names tip-2.
        rig.db.habits().breakHabit(water);
        Robolectric.buildService(HabitReminderRefresherService.class).create().get().onHandleIntent(new Intent());

        List<ScheduledAlarm> due = alarms.getScheduledAlarms();
        assertEquals(1, due.size());
        // The shadow of the alarm's PendingIntent gives back the Intent it was built from, where
        // the receiver's uuid extra is read.
        assertEquals("tip-2", shadowOf(due.get(0).operation).getSavedIntent().getStringExtra(HabitAlarmReceiver.EXTRA_UUID));
    }

    @Test
    public void aHabitIsOfferedThreeMinutesAfterTheFirstRunThenAWeekLater() {
        rig.createUser();
        // The offer goes only into the server cache and is not accepted, so offering it is left to
        // HabitOfferService; recordEvents lets rig.last read the posted HabitOfferEvent.
        rig.db.getPreferences().setWalkthroughHasBeenDone(true);
        rig.recordEvents();
        ServerHabit offer = habit("habit-1", HabitType.HABIT, "Walk 8,000 steps a day");
        rig.db.habits().updateOrReplaceServerCacheInTx(Collections.singletonList(offer));

        // start is taken before the run and the current time after it, so the trigger must lie
        // three minutes after some moment in between: with start at 0 and the run ending at 40 ms,
        // between 180000 and 180040 ms.
        long start = System.currentTimeMillis();
        runOfferService();
        ScheduledAlarm first = alarms.peekNextScheduledAlarm();
        assertTrue(first.getTriggerAtMs() >= start + TimeUnit.MINUTES.toMillis(3));
        assertTrue(first.getTriggerAtMs() <= System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(3));

        alarms.fireAlarm(first);
        DeviceRig.idle();
        assertEquals(1, notifications().size());
        assertEquals(rig.app.getString(R.string.habit_suggestion), notifications().get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("habit-1", rig.last(HabitOfferEvent.class).offer.getGuid());

        // Showing the offer asks for the offer service again; running it replaces the old alarm
        // with one a week later, bounded the same way as the first.
        assertTrue(rig.started(HabitOfferService.class));
        long rerun = System.currentTimeMillis();
        runOfferService();
        long next = alarms.peekNextScheduledAlarm().getTriggerAtMs();
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertTrue(next >= rerun + TimeUnit.DAYS.toMillis(7) && next <= System.currentTimeMillis() + TimeUnit.DAYS.toMillis(7));
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) rig.app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private void runOfferService() {
        Robolectric.buildService(HabitOfferService.class).create().get().onHandleIntent(new Intent());
    }

    /** A catalogue entry with one enabled reminder at 09:15, for the user's impact and with no trigger. */
    private ServerHabit habit(String guid, HabitType type, String text) {
        ListOfReminders reminders = new ListOfReminders();
        reminders.add(new Reminder(9, 15, true));
        ListOfImpacts impacts = new ListOfImpacts();
        // The impact is read from the user's preferences, so createUser must run before habit(),
        // as each test here does.
        impacts.add(rig.db.getPreferences().getImpactType());
        return new ServerHabit(guid, new Category("", "Tips"), type, new Media(MediaType.IMAGE, ""), "", text, text,
                new ListOfTriggers(), null, impacts, reminders, false);
    }
}
