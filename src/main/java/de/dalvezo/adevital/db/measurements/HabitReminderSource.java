/*
 * Loads, clears and batch-inserts habit reminders through one DAO. insertInTx does plain inserts,
 * so replacing the reminder set needs deleteAll first.
 */
package de.dalvezo.adevital.db.measurements;

import de.dalvezo.adevital.dao.HabitReminder;
import de.dalvezo.adevital.dao.HabitReminderDao;

import java.util.List;

import javax.inject.Inject;

public class HabitReminderSource {

    final HabitReminderDao dao;

    @Inject
    public HabitReminderSource(HabitReminderDao dao) {
        this.dao = dao;
    }

    public List<HabitReminder> currentReminders() {
        return dao.loadAll();
    }

    public void deleteAll() {
        dao.deleteAll();
    }

    public void insertAll(List<HabitReminder> list) {
        dao.insertInTx(list);
    }
}
