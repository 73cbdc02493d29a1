/*
 * Adds a non-null NOTIFICATIONS text column to HABIT whose default, given to every existing row,
 * is a five-entry notification list turned into text by ListOfHabitNotificationConverter.
 */
package de.dalvezo.adevital.db.migrations;

import android.database.sqlite.SQLiteDatabase;

import de.dalvezo.adevital.dao.habit.HabitNotification;
import de.dalvezo.adevital.dao.habit.ListOfHabitNotification;
import de.dalvezo.adevital.dao.habit.conversion.ListOfHabitNotificationConverter;

public class Migration_v2_v3 implements Migration {
    @Override
    public void onUpgrade(SQLiteDatabase db) {
        ListOfHabitNotification notifications = new ListOfHabitNotification();
        // The loop yields four DAILY entries with third argument 25, 50, 75 and 100, where only
        // the fourth passes true, then one WEEKLY entry passing true and 0.
        for (int i = 1; i <= 5; i++) {
            HabitNotification notification;
            if (i == 5) {
                notification = new HabitNotification(true, 0L, 0, HabitNotification.Type.WEEKLY);
            } else {
                notification = new HabitNotification(i == 4, 0L, i * 25, HabitNotification.Type.DAILY);
            }
            notifications.add(notification);
        }

        db.execSQL("ALTER TABLE HABIT ADD 'NOTIFICATIONS'"
                + " TEXT NOT NULL default '" + new ListOfHabitNotificationConverter().convertToDatabaseValue(notifications) + "'");
    }
}
