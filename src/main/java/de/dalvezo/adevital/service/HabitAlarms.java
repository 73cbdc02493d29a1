/*
 * Keeps the AlarmManager's habit reminder alarms in step with the user's accepted habits. update()
 * cancels every alarm recorded in HabitReminderSource and deletes those records. It then rebuilds
 * the list from the enabled reminders of accepted FITNESS_TIP habits, stores it, and sets one
 * exact wake-up alarm for each entry. Each alarm's running index serves as its PendingIntent
 * request code, and the alarm fires a HabitAlarmReceiver broadcast carrying the habit's UUID.
 */
package de.dalvezo.adevital.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import de.dalvezo.adevital.dao.Habit;
import de.dalvezo.adevital.dao.HabitReminder;
import de.dalvezo.adevital.dao.habit.HabitType;
import de.dalvezo.adevital.dao.habit.ListOfReminders;
import de.dalvezo.adevital.dao.habit.Reminder;
import de.dalvezo.adevital.db.HabitSource;
import de.dalvezo.adevital.db.measurements.HabitReminderSource;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

class HabitAlarms {

    private final Context context;

    private final AlarmManager alarmManager;

    private final HabitSource habitSource;

    private final HabitReminderSource reminderSource;

    @Inject
    HabitAlarms(Context context, AlarmManager alarmManager, HabitSource source,
            HabitReminderSource reminderSource) {
        this.context = context;
        this.alarmManager = alarmManager;
        this.habitSource = source;
        this.reminderSource = reminderSource;
    }

    public void update() {
        // Alarms are canceled from the stored records before those records are deleted, since the
        // stored index is what rebuilds the matching PendingIntent.
        cancelAll(reminderSource.currentReminders());
        reminderSource.deleteAll();
        List<Habit> currentAcceptedHabits = habitSource.getCurrentAcceptedHabits();
        List<HabitReminder> updatedList = new ArrayList<>();
        // The index counts across all habits rather than per habit, so request codes stay
        // distinct: habit A with two enabled reminders gets 0 and 1, and habit B's first enabled
        // reminder gets 2.
        int alarmIdx = 0;
        for (Habit h : currentAcceptedHabits) {
            if (h.getType() == HabitType.FITNESS_TIP) {
                final ListOfReminders reminders = h.getReminders();
                for (int idx = 0; idx < reminders.size(); idx++) {
                    Reminder r = reminders.get(idx);
                    // Disabled reminders consume no index.
                    if (r.isEnabled()) {
                        updatedList.add(new HabitReminder(h.getGuid(), alarmIdx, r.getHour(), r.getMinute()));
                        alarmIdx++;
                    }
                }
            }
        }
        reminderSource.insertAll(updatedList);
        rescheduleAll(updatedList);
    }

    private void rescheduleAll(List<HabitReminder> habitReminders) {
        for (HabitReminder hr : habitReminders) {
            reschedule(hr);
        }
    }

    private void reschedule(HabitReminder hr) {
        long time = nextOccurrence(hr.getHour(), hr.getMinute());
        // Each alarm fires once; the next day's alarm exists only after update() runs again.
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, time, intentFor(hr.getUuid(), hr.getIndex()));
    }

    private void cancelAll(List<HabitReminder> habitReminders) {
        for (HabitReminder r : habitReminders) {
            cancel(r);
        }
    }

    private void cancel(HabitReminder r) {
        alarmManager.cancel(intentFor(r.getUuid(), r.getIndex()));
    }

    private PendingIntent intentFor(String uuid, int index) {
        // The request code tells the alarms apart; FLAG_UPDATE_CURRENT replaces the extras of an
        // existing PendingIntent with the same code, so an index reused by another habit carries
        // the new UUID.
        return PendingIntent.getBroadcast(context, index, HabitAlarmReceiver.createFor(context, uuid),
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Takes today's hour:minute in the default time zone and moves it to tomorrow if it has
     * already passed. At 09:30, a 09:00 reminder yields tomorrow 09:00 and a 10:00 reminder yields
     * today 10:00; a time exactly equal to now stays today.
     */
    private long nextOccurrence(int hour, int minute) {
        DateTime dateTime = new DateTime()
                .withHourOfDay(hour)
                .withMinuteOfHour(minute)
                .withSecondOfMinute(0)
                .withMillisOfSecond(0);
        if (dateTime.isBefore(System.currentTimeMillis())) {
            return dateTime.plusDays(1).getMillis();
        } else {
            return dateTime.getMillis();
        }
    }

}
