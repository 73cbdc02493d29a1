/*
 * Keeps alarms in two sets of AlarmRecord rows: raw rows 1 to 4 hold pending edits, and synced
 * rows 11 to 14 hold the last uploaded state, with ids 4 and 14 for the power nap. An edit enters
 * through beginAlarmUpdateTransaction, which copies a synced record onto its raw row and clears
 * the uploaded flag in SharedPreferences. setAlarmsAreUploaded(true) then copies every raw row
 * onto its synced row, while rolloverAlarmsStateToPrevious copies synced rows back onto raw ones
 * to drop the edit. maybeInitAlarms must run first so that both sets exist.
 */
package de.dalvezo.adevital.db;

import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import de.dalvezo.adevital.dao.AlarmRecord;
import de.dalvezo.adevital.dao.AlarmRecordDao;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class AlarmsSource {

    /**
     * Distance between a raw id and its synced copy, e.g. raw 2 pairs with synced 12.
     */
    public static final long SYNCED_ALARMS_OFFSET = 10;
    static final long ID_ALARM_POWER_NAP = 4;

    private static final String KEY_ALARMS_SYNCHRONIZED = "alarms_synchronized";

    private final SharedPreferences prefs;
    private final AlarmRecordDao alarmRecordDao;

    @Inject
    public AlarmsSource(SharedPreferences prefs,
                        AlarmRecordDao alarmRecordDao) {
        this.prefs = prefs;
        this.alarmRecordDao = alarmRecordDao;
    }

    public List<AlarmRecord> allVisibleSyncedAlarms() {
        // Returns only synced alarms 11 to 13, leaving out the power nap at 14; switched-off
        // alarms are reset and dropped from the result.
        List<AlarmRecord> result = alarmRecordDao.queryBuilder()
                .where(AlarmRecordDao.Properties.Id.notEq(14L),
                        AlarmRecordDao.Properties.Id.between(11L,
                                14L)).list();
        return filterOutExpiredAlarms(result);
    }

    /**
     * Removes switched-off alarms from the given list in place and also resets them in the
     * database, so the caller gets the same list back and it must be modifiable.
     */
    private List<AlarmRecord> filterOutExpiredAlarms(List<AlarmRecord> syncedAlarms) {
        for (Iterator<AlarmRecord> iterator = syncedAlarms.iterator(); iterator.hasNext(); ) {
            AlarmRecord expiredSyncedAlarm = iterator.next();
            if (!expiredSyncedAlarm.isOn()) {
                deleteExpiredSyncAlarm(expiredSyncedAlarm);
                iterator.remove();
            }
        }
        return syncedAlarms;
    }

    private void deleteExpiredSyncAlarm(AlarmRecord expiredSyncedAlarm) {
        expiredSyncedAlarm.makeEnabled(false);
        expiredSyncedAlarm.resetToDefaultValues();

        // Synced id minus the offset gives the raw row, e.g. 13 gives 3; both rows get the reset
        // values in one transaction.
        AlarmRecord rawAlarm = alarmBy(expiredSyncedAlarm.getId() - SYNCED_ALARMS_OFFSET);
        assert rawAlarm != null;
        rawAlarm.copyFrom(expiredSyncedAlarm);

        alarmRecordDao.updateInTx(expiredSyncedAlarm, rawAlarm);
    }

    @Nullable
    public AlarmRecord nextAlarmAvailableForCreate() {
        // Scans synced slots 11 to 13 in id order and hands out the first switched-off one,
        // detached so later queries load a fresh copy rather than this edited object; null means
        // all three are on.
        List<AlarmRecord> alarms = alarmRecordDao.queryBuilder()
                .orderAsc(AlarmRecordDao.Properties.Id)
                .where(AlarmRecordDao.Properties.Id.notEq(14L),
                        AlarmRecordDao.Properties.Id.gt(SYNCED_ALARMS_OFFSET)).list();
        for (AlarmRecord alarm : alarms) {
            if (!alarm.isOn()) {
                alarmRecordDao.detach(alarm);
                return alarm;
            }
        }
        return null;
    }

    public boolean canAddAlarms() {
        List<AlarmRecord> alarms = alarmRecordDao.queryBuilder()
                .where(AlarmRecordDao.Properties.Id.notEq(14L),
                        AlarmRecordDao.Properties.Id.gt(SYNCED_ALARMS_OFFSET)).list();
        // Switched-off slots are reset and removed first, so this is true only while fewer than
        // three of slots 11 to 13 are on, e.g. two on gives 2 < 3, true.
        return filterOutExpiredAlarms(alarms).size() < 3;
    }

    public AlarmRecord getSyncedPowerNapAlarm() {
        AlarmRecord alarm = alarmBy(14L);
        // Detached, so a nap being set changes the synced row only when the upload commits it.
        alarmRecordDao.detach(alarm);
        return alarm;
    }

    List<AlarmRecord> rawAlarms() {
        // Raw rows 1 to 4 with both ends included, the power nap among them.
        return alarmRecordDao.queryBuilder().where(AlarmRecordDao.Properties.Id.between(1, ID_ALARM_POWER_NAP)).list();
    }

    void setAlarmsAreUploaded(boolean areUploaded) {
        // apply writes the flag asynchronously. A true value also copies raw onto synced, so the
        // synced set matches what was uploaded.
        prefs.edit().putBoolean(KEY_ALARMS_SYNCHRONIZED, areUploaded).apply();

        if (areUploaded) commitAlarmsTransaction();
    }

    boolean areAlarmsUploaded() {
        return prefs.getBoolean(KEY_ALARMS_SYNCHRONIZED, false);
    }

    public void maybeInitAlarms() {
        // Seeds all eight rows in one transaction only when the table is empty, so later calls
        // never overwrite saved alarms.
        if (alarmRecordDao.count() == 0) {
            final long timestampLastUpdated = 0L;
            AlarmRecord alarm1 = new AlarmRecord(1L, false, false, false, false, false, false, false, (byte) 8, (byte) 0, timestampLastUpdated);
            AlarmRecord alarm2 = new AlarmRecord(2L, false, false, false, false, false, false, false, (byte) 9, (byte) 0, timestampLastUpdated);
            AlarmRecord alarm3 = new AlarmRecord(3L, false, false, false, false, false, false, false, (byte) 10, (byte) 0, timestampLastUpdated);
            AlarmRecord powerNapAlarm = new AlarmRecord(ID_ALARM_POWER_NAP, false, false, false, false, false, false, false, (byte) 0, (byte) 0, timestampLastUpdated);

            // Synced copies live at raw id + SYNCED_ALARMS_OFFSET
            AlarmRecord alarmRollover1 = AlarmRecord.from(11L, alarm1);
            AlarmRecord alarmRollover2 = AlarmRecord.from(12L, alarm2);
            AlarmRecord alarmRollover3 = AlarmRecord.from(13L, alarm3);

            AlarmRecord powerNapAlarmRollover = AlarmRecord.from(14L, powerNapAlarm);

            alarmRecordDao.insertInTx(alarm1, alarm2, alarm3, powerNapAlarm,
                    alarmRollover1, alarmRollover2, alarmRollover3, powerNapAlarmRollover);
        }
    }

    public void rolloverAlarmsStateToPrevious() {
        // Index i pairs raw id i+1 with synced id i+11, which holds only because both lists come
        // back sorted by id and have the same size.
        List<AlarmRecord> raw = range(1L, ID_ALARM_POWER_NAP);
        List<AlarmRecord> synced = range(11L, 14L);

        for (int i = 0; i < raw.size(); i++) {
            AlarmRecord rawAlarm = raw.get(i);
            AlarmRecord syncedAlarm = synced.get(i);

            rawAlarm.copyFrom(syncedAlarm);
        }

        alarmRecordDao.updateInTx(raw);
    }

    private void commitAlarmsTransaction() {
        // Works in the opposite direction to rolloverAlarmsStateToPrevious: synced rows take the
        // raw values and are saved together.
        List<AlarmRecord> raw = range(1L, ID_ALARM_POWER_NAP);
        List<AlarmRecord> synced = range(11L, 14L);

        for (int i = 0; i < raw.size(); i++) {
            AlarmRecord rawAlarm = raw.get(i);
            AlarmRecord syncedAlarm = synced.get(i);

            syncedAlarm.copyFrom(rawAlarm);
        }

        alarmRecordDao.updateInTx(synced);
    }

    @Nullable
    private AlarmRecord alarmBy(long id) {
        return alarmRecordDao.queryBuilder().where(AlarmRecordDao.Properties.Id.eq(id)).unique();
    }

    private List<AlarmRecord> range(long idStart, long idEnd) {
        return alarmRecordDao.queryBuilder()
                .where(AlarmRecordDao.Properties.Id.between(idStart, idEnd))
                .orderAsc(AlarmRecordDao.Properties.Id).list();
    }

    /**
     * Takes a record with a synced id, e.g. 11, writes its values onto raw row 1, and marks the
     * set as not uploaded. An id of 10 or below finds no row and throws.
     */
    public void beginAlarmUpdateTransaction(AlarmRecord alarmFromSyncedDataset) {
        AlarmRecord alarmRecord = alarmBy(alarmFromSyncedDataset.getId() - SYNCED_ALARMS_OFFSET);
        if (alarmRecord == null) throw new IllegalStateException("Alarm is null");

        alarmRecord.copyFrom(alarmFromSyncedDataset);
        alarmRecordDao.update(alarmRecord);
        setAlarmsAreUploaded(false);
    }

    /**
     * The id is a raw slot number, so 2 reads synced row 12; the row is detached so that edits
     * stay off the cached entity until saved.
     */
    public AlarmRecord getEditableAlarmWith(int id) {
        AlarmRecord alarmRecord = alarmRecordDao.queryBuilder()
                .where(AlarmRecordDao.Properties.Id.eq(SYNCED_ALARMS_OFFSET + id)).unique();

        alarmRecordDao.detach(alarmRecord);
        return alarmRecord;
    }
}
