/*
 * Keeps reminder limits and the sync-transaction state in SharedPreferences, one key per value.
 * NamedRemindersSource reads these values to bound reminder counts and to undo an unfinished
 * transaction. Every setter writes through apply.
 */
package de.dalvezo.adevital.db;

import android.content.SharedPreferences;

import javax.inject.Inject;

public class RemindersPreferences {

    private static final String MAX_REMINDERS_COUNT_TOTAL = "max_reminders_count_total";
    private static final String MAX_REMINDERS_COUNT_PER_DAY = "max_reminders_count_per_day";
    private static final String LAST_ID = "last_id";
    private static final String TRANSACTION_ACTIVE = "transaction_active";

    private final SharedPreferences preferences;

    @Inject
    public RemindersPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void setMaxRemindersCountTotal(int count) {
        preferences.edit().putInt(MAX_REMINDERS_COUNT_TOTAL, count).apply();
    }

    public int getMaxRemindersCountTotal() {
        // With no stored value the limit is 0, which makes the capacity checks in
        // NamedRemindersSource fail.
        return preferences.getInt(MAX_REMINDERS_COUNT_TOTAL, 0);
    }

    public void setMaxRemindersCountPerDay(int count) {
        preferences.edit().putInt(MAX_REMINDERS_COUNT_PER_DAY, count).apply();
    }

    public int getMaxRemindersCountPerDay() {
        return preferences.getInt(MAX_REMINDERS_COUNT_PER_DAY, 0);
    }

    public void setLastId(long lastId) {
        preferences.edit().putLong(LAST_ID, lastId).apply();
    }

    public long getLastId() {
        // -1 is both the default and the marker for a transaction that has no original record to
        // restore.
        return preferences.getLong(LAST_ID, -1);
    }

    public boolean isTransactionActive() {
        // Stored persistently, so a transaction left active by an interrupted run is still seen as
        // active. The next beginSyncTransaction then cancels it.
        return preferences.getBoolean(TRANSACTION_ACTIVE, false);
    }

    public void setTransactionActive(boolean transactionActive) {
        preferences.edit().putBoolean(TRANSACTION_ACTIVE, transactionActive).apply();
    }
}
