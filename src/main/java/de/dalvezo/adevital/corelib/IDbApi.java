/*
 * Storage contract for devices, users, measurements, sleep and activity data, reminders, alarms
 * and preferences. Most record types follow a create-then-store pattern: a create method returns a
 * record or null, the caller fills it through setters, and the matching store method persists it.
 * Paired devices are looked up, created and deleted by a device id string.
 */
package de.dalvezo.adevital.corelib;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;

public abstract class IDbApi {

    public abstract boolean isDevicePaired(@NonNull String aDeviceId);

    public abstract boolean deleteDeviceRecordWith(@NonNull String aDeviceId);

    @Nullable
    public abstract IDeviceRecord getDeviceRecord(@NonNull String aDeviceId);

    @Nullable
    public abstract IDeviceRecord createDeviceRecord(@NonNull String aDeviceId);

    public abstract void storePairedDeviceRecord(@Nullable IDeviceRecord aRecord);

    @Nullable
    public abstract IUserRecord getCurrentUser();

    @Nullable
    public abstract IUserRecord createUserRecord();

    public abstract void storeUserRecord(@Nullable IUserRecord aRecord);

    @Nullable
    public abstract IScaleRecord createScaleRecord();

    public abstract void storeScaleRecord(@Nullable IScaleRecord aRecord);

    /**
     * The offset is a plain long with no unit stated, so getGMTOffset and storeGMTOffset must
     * agree on whatever unit the caller uses.
     */
    public abstract long getGMTOffset();

    public abstract void storeGMTOffset(long aOffset);

    public abstract void storeHeartRateRecord(@Nullable IHeartRateRecord aRecord);

    @Nullable
    public abstract IHeartRateRecord createHeartRateRecord();

    public abstract void storeTrackerRecord(@Nullable ITrackerRecord aRecord);

    @Nullable
    public abstract ITrackerRecord getLastTrackerRecord();

    public abstract void storeSleepSession(@Nullable ISleepSession aSleepSession);

    @Nullable
    public abstract ITrackerRecord createTrackerRecord();

    @Nullable
    public abstract ISleepSession getLastSleepSession();

    @Nullable
    public abstract ISleepSession createSleepSession();

    public abstract void storeSleepIntervalRecord(@Nullable ISleepIntervalRecord aSleepIntervalRecord);

    @Nullable
    public abstract ISleepIntervalRecord createSleepIntervalRecord();

    @Nullable
    public abstract IActivityIntervalRecord createActivityIntervalRecord();

    public abstract void storeActivityIntervalRecord(@Nullable IActivityIntervalRecord aActivityIntervalRecord);

    public abstract void storeBodyAnalysis(@NonNull BodyAnalysis aAnalysis);

    public abstract void storeBpmRecord(@Nullable IBpmRecord aBpmRecord);

    @Nullable
    public abstract IBpmRecord createBpmRecord();

    /**
     * Two ints, the free reminder slots and the device's notification limit, are saved together.
     */
    public abstract void storeSlotsCountForReminders(int aFreeSlots, int aDeviceNotificationLimit);

    /**
     * Non-null by contract, so callers get an empty list rather than null when no reminder
     * matches.
     */
    @NonNull
    public abstract ArrayList<IReminderRecord> allUnsyncedNonExpiredReminders();

    public abstract void markRemindersSynced();

    /**
     * areAlarmsUploaded and setAlarmsUploaded form a flag that this contract gives no way to
     * reset.
     */
    public abstract boolean areAlarmsUploaded();

    public abstract void setAlarmsUploaded();

    @NonNull
    public abstract ArrayList<IAlarmRecord> getAlarmRecords();

    @Nullable
    public abstract IPreferences getPreferences();
}
