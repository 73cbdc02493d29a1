/*
 * Stores named reminders through a DAO and runs a one-record sync transaction whose state is kept
 * in RemindersPreferences. beginSyncTransaction writes the record under the next free id. For an
 * edited record, it also parks a copy at BACKUP_ID and marks the original deleted and unsynced.
 * commitSyncTransaction drops the backup, and cancelSyncTransaction removes the inserted row and
 * restores the original. markRemindersSynced commits, purges rows that are deleted and already
 * synced, and flags the remaining unsynced future rows as synced. The capacity checks compare
 * synced future reminders with limits read from preferences.
 */
package de.dalvezo.adevital.db;

import de.dalvezo.adevital.dao.NamedReminderRecord;
import de.dalvezo.adevital.dao.NamedReminderRecordDao;
import de.dalvezo.adevital.dao.NamedReminderRecordDao.Properties;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class NamedRemindersSource {

    /**
     * Reserved id for the backup copy. It is the largest long, so queries for the highest real id
     * must exclude it explicitly.
     */
    private static final long BACKUP_ID = Long.MAX_VALUE;

    private final NamedReminderRecordDao namedReminderRecordDao;
    private final RemindersPreferences remindersPreferences;

    @Inject
    public NamedRemindersSource(NamedReminderRecordDao namedReminderRecordDao, RemindersPreferences remindersPreferences) {
        this.namedReminderRecordDao = namedReminderRecordDao;
        this.remindersPreferences = remindersPreferences;
    }

    public void beginSyncTransaction(NamedReminderRecord record) {
        // An active transaction is cancelled first, so at most one backup row exists at a time.
        if (remindersPreferences.isTransactionActive()) {
            cancelSyncTransaction();
        }
        NamedReminderRecord lastRecord = namedReminderRecordDao.queryBuilder()
                .where(Properties.Id.notEq(BACKUP_ID))
                .orderDesc(Properties.Id)
                .limit(1).unique();

        // The next id is one above the highest non-backup id, or 0 when no such row exists or that
        // id is negative.
        Long nextId = 0L;
        if (lastRecord != null && lastRecord.getId() != null && lastRecord.getId() >= 0) {
            nextId = lastRecord.getId() + 1;
        }
        // For an existing record, a copy goes to BACKUP_ID and the original row is marked deleted
        // and unsynced. The original id is saved for a later cancel.
        if (record.getId() != null) {
            remindersPreferences.setLastId(record.getId());
            NamedReminderRecord backupRecord = getReminderById(record.getId());
            // The backup is detached before its id changes, so the following lookup of the
            // original id returns a separate object to mark as deleted.
            detach(backupRecord);
            backupRecord.setId(BACKUP_ID);
            namedReminderRecordDao.insertOrReplace(backupRecord);
            NamedReminderRecord recordToDelete = getReminderById(record.getId());
            recordToDelete.setDeleted(true);
            recordToDelete.setSynced(false);
            namedReminderRecordDao.insertOrReplace(recordToDelete);
        } else {
            remindersPreferences.setLastId(-1);
        }

        // The passed record is changed in place: its id becomes nextId even if it already had one.
        // An edit therefore becomes a new row, and the old row stays behind as a deleted marker.
        record.setId(nextId);
        namedReminderRecordDao.insertOrReplace(record);
        remindersPreferences.setTransactionActive(true);
    }

    /**
     * Keeps both the new row and the original marked deleted, and removes only the backup. Does
     * nothing when no transaction is active.
     */
    public void commitSyncTransaction() {
        if (remindersPreferences.isTransactionActive()) {
            namedReminderRecordDao.deleteByKey(BACKUP_ID);
            remindersPreferences.setTransactionActive(false);
        }
    }

    /**
     * Cancel removes the inserted row. Unless lastId is -1, it then writes the backup content back
     * under the saved original id, replacing the row marked deleted, and then drops the backup.
     */
    public void cancelSyncTransaction() {
        if (remindersPreferences.isTransactionActive()) {
            // The inserted row is found as the highest non-backup id. This holds only if no row
            // with a higher id was added after the transaction began.
            NamedReminderRecord lastRecord = namedReminderRecordDao.queryBuilder()
                    .where(Properties.Id.notEq(BACKUP_ID))
                    .orderDesc(Properties.Id)
                    .limit(1).unique();
            namedReminderRecordDao.delete(lastRecord);
            // A saved id of -1 marks a transaction that added a new reminder, so there is no
            // original to restore.
            if (remindersPreferences.getLastId() != -1) {
                NamedReminderRecord record = getReminderById(BACKUP_ID);
                detach(record);
                record.setId(remindersPreferences.getLastId());
                namedReminderRecordDao.insertOrReplace(record);
            }
            namedReminderRecordDao.deleteByKey(BACKUP_ID);
            remindersPreferences.setTransactionActive(false);
        }
    }

    /**
     * Counts only synced reminders whose timestamp lies in the future. The total limit defaults to
     * 0, so without a stored limit this returns false.
     */
    public boolean canAddReminder() {
        long syncedNonExpiredCount = namedReminderRecordDao
                .queryBuilder().where(Properties.Timestamp.gt(System.currentTimeMillis()),
                        Properties.Synced.eq(true))
                .count();
        return syncedNonExpiredCount < remindersPreferences.getMaxRemindersCountTotal();
    }

    /**
     * The window runs from the first to the last millisecond of the timestamp's day in the default
     * time zone. Within it, only future, synced rows count, and a per-day limit of 0 makes this
     * false.
     */
    public boolean canAddOrSaveReminderWithTimestamp(long timestamp) {
        DateTime dateTime = new DateTime(timestamp);
        long syncedNonExpiredCountForTimestampDay = namedReminderRecordDao
                .queryBuilder().where(Properties.Timestamp.ge(dateTime.millisOfDay()
                                .withMinimumValue().getMillis()),
                        Properties.Timestamp.le(dateTime.millisOfDay().withMaximumValue()
                                .getMillis()),
                        Properties.Timestamp.gt(System.currentTimeMillis()),
                        Properties.Synced.eq(true))
                .count();
        return syncedNonExpiredCountForTimestampDay
                < remindersPreferences.getMaxRemindersCountPerDay();
    }

    /**
     * Unlike the capacity checks, this count ignores sync state and leaves out rows marked
     * deleted.
     */
    public int getNonExpiredRemindersCount() {
        return (int) namedReminderRecordDao
                .queryBuilder().where(Properties.Timestamp.gt(System.currentTimeMillis()),
                        Properties.Deleted.eq(false))
                .count();
    }

    /**
     * BACKUP_ID is excluded, so the parked copy is never reported as unsynced. Originals marked
     * deleted are unsynced and are therefore included.
     */
    public List<NamedReminderRecord> allUnsyncedNonExpiredReminders() {
        return namedReminderRecordDao.queryBuilder()
                .where(Properties.Timestamp.gt(System.currentTimeMillis()),
                        Properties.Synced.eq(false),
                        Properties.Id.notEq(BACKUP_ID))
                .list();
    }

    public void markRemindersSynced() {

        // The commit runs first so the backup is gone before the purge. An original marked deleted
        // in this round is flagged synced below and purged only on the next call, after its
        // deletion has been reported once.
        commitSyncTransaction();

        List<NamedReminderRecord> deletedAndSynced = namedReminderRecordDao
                .queryBuilder()
                .where(Properties.Synced.eq(true),
                        Properties.Deleted.eq(true))
                .list();
        namedReminderRecordDao.deleteInTx(deletedAndSynced);

        List<NamedReminderRecord> unsynced = allUnsyncedNonExpiredReminders();
        for (NamedReminderRecord record : unsynced) {
            record.setSynced(true);
        }
        namedReminderRecordDao.updateInTx(unsynced);
    }

    public List<NamedReminderRecord> getAllUpcomingReminders() {
        return namedReminderRecordDao.queryBuilder()
                .where(Properties.Timestamp.gt(System.currentTimeMillis()),
                        Properties.Deleted.eq(false))
                .list();
    }

    public List<NamedReminderRecord> getAllExpiredReminders() {
        return namedReminderRecordDao.queryBuilder()
                .where(Properties.Timestamp.lt(System.currentTimeMillis()),
                        Properties.Deleted.eq(false))
                .list();
    }

    public NamedReminderRecord getReminderById(long id) {
        return namedReminderRecordDao.queryBuilder()
                .where(Properties.Id.eq(id))
                .unique();
    }

    public void deleteReminder(NamedReminderRecord reminderRecord) {
        namedReminderRecordDao.delete(reminderRecord);
    }

    public void detach(NamedReminderRecord reminderRecord) {
        namedReminderRecordDao.detach(reminderRecord);
    }

    public boolean areRemindersUploaded() {
        // True when no future, unsynced, non-backup reminder remains.
        return allUnsyncedNonExpiredReminders().size() == 0;
    }
}
