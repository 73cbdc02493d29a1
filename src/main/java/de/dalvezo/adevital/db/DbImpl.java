/*
 * Implements IDbApi as a facade over per-kind sources and preference holders, all handed in
 * through the constructor. These cover users, devices, weight, blood pressure, tracker, activity,
 * sleep, heart rate, alarms, reminders, habits and deleted records. The constructor ends by
 * running the shared initialization, and logout runs it again after dropping and recreating every
 * table. Most create methods build an unsaved entity with a random GUID, which callers fill and
 * pass back to the matching store method. Some store methods send section-change events after
 * delegating. Newly received tracker and interval data becomes sleep and activity results in a
 * separate analysis pass.
 */
package de.dalvezo.adevital.db;

import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import de.dalvezo.adevital.backend_sync.EtagPreferences;
import de.dalvezo.adevital.corelib.BodyAnalysis;
import de.dalvezo.adevital.corelib.IActivityIntervalRecord;
import de.dalvezo.adevital.corelib.IAlarmRecord;
import de.dalvezo.adevital.corelib.IBpmRecord;
import de.dalvezo.adevital.corelib.IDbApi;
import de.dalvezo.adevital.corelib.IDeviceRecord;
import de.dalvezo.adevital.corelib.IHeartRateRecord;
import de.dalvezo.adevital.corelib.IReminderRecord;
import de.dalvezo.adevital.corelib.IScaleRecord;
import de.dalvezo.adevital.corelib.ISleepIntervalRecord;
import de.dalvezo.adevital.corelib.ISleepSession;
import de.dalvezo.adevital.corelib.ITrackerRecord;
import de.dalvezo.adevital.corelib.IUserRecord;
import de.dalvezo.adevital.dao.ActivityHourlyInterval;
import de.dalvezo.adevital.dao.ActivityIntervalRecord;
import de.dalvezo.adevital.dao.BpmRecord;
import de.dalvezo.adevital.dao.DaoMaster;
import de.dalvezo.adevital.dao.DeviceRecord;
import de.dalvezo.adevital.dao.HeartRateRecord;
import de.dalvezo.adevital.dao.ScaleRecord;
import de.dalvezo.adevital.dao.SleepInterval;
import de.dalvezo.adevital.dao.SleepSession;
import de.dalvezo.adevital.dao.TrackerRecord;
import de.dalvezo.adevital.dao.UserRecord;
import de.dalvezo.adevital.dao.custom.RecordType;
import de.dalvezo.adevital.db.measurements.ActivityIntervalSource;
import de.dalvezo.adevital.db.measurements.ActivitySource;
import de.dalvezo.adevital.db.measurements.BpmSource;
import de.dalvezo.adevital.db.measurements.FitnessCache;
import de.dalvezo.adevital.db.measurements.HeartRateSource;
import de.dalvezo.adevital.db.measurements.SleepSource;
import de.dalvezo.adevital.db.measurements.TrackerSource;
import de.dalvezo.adevital.db.measurements.WeightSource;
import de.dalvezo.adevital.events.Events;
import de.dalvezo.adevital.views.main_screen.viewholders.AssociatedScreen;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class DbImpl extends IDbApi {

    private final AlarmsSource alarmsSource;
    private final UserSource userSource;
    private final DevicesSource devicesSource;
    private final WeightSource weightSource;
    private final BpmSource bpmSource;
    private final TrackerSource trackerSource;
    private final ActivityIntervalSource activityIntervalSource;
    private final SleepSource sleepSource;
    private final ActivitySource activitySource;
    private final HeartRateSource heartRateSource;
    private final FitnessCache fitnessCache;
    private final AuthSource authSource;
    private final HabitSource habitSource;
    private final DeletedRecordsSource deletedRecordsSource;
    /**
     * Used only by cleanDatabase, to drop and recreate the whole schema.
     */
    private final SQLiteDatabase sqLiteDatabase;
    /**
     * Used only by logout, which clears every key in it at once.
     */
    private final SharedPreferences sharedPreferences;
    private final UserPreferences userPreferences;
    private final RemindersPreferences remindersPreferences;
    private final EtagPreferences etagPreferences;
    private final GMTPreferences gmtPreferences;
    private final SecondaryFeaturesPreferences secondaryFeaturesPreferences;
    private final NamedRemindersSource namedRemindersSource;

    public DbImpl(AlarmsSource alarmsSource, UserSource userSource,
                  DevicesSource devicesSource, WeightSource weightSource, BpmSource bpmSource,
                  TrackerSource trackerSource, ActivityIntervalSource activityIntervalSource,
                  SleepSource sleepSource, ActivitySource activitySource, HeartRateSource heartRateSource,
                  FitnessCache fitnessCache, AuthSource authSource, HabitSource habitSource,
                  DeletedRecordsSource deletedRecordsSource, SQLiteDatabase sqLiteDatabase, SharedPreferences sharedPreferences,
                  UserPreferences userPreferences, RemindersPreferences remindersPreferences,
                  EtagPreferences etagPreferences, GMTPreferences gmtPreferences,
                  SecondaryFeaturesPreferences secondaryFeaturesPreferences,
                  NamedRemindersSource namedRemindersSource) {
        this.alarmsSource = alarmsSource;
        this.userSource = userSource;
        this.devicesSource = devicesSource;
        this.weightSource = weightSource;
        this.bpmSource = bpmSource;
        this.trackerSource = trackerSource;
        this.activityIntervalSource = activityIntervalSource;
        this.sleepSource = sleepSource;
        this.activitySource = activitySource;
        this.heartRateSource = heartRateSource;
        this.fitnessCache = fitnessCache;
        this.authSource = authSource;
        this.habitSource = habitSource;
        this.deletedRecordsSource = deletedRecordsSource;
        this.sqLiteDatabase = sqLiteDatabase;
        this.sharedPreferences = sharedPreferences;
        this.userPreferences = userPreferences;
        this.remindersPreferences = remindersPreferences;
        this.etagPreferences = etagPreferences;
        this.gmtPreferences = gmtPreferences;
        this.secondaryFeaturesPreferences = secondaryFeaturesPreferences;
        this.namedRemindersSource = namedRemindersSource;

        // Must stay after all field assignments, because initialization reads alarmsSource,
        // userPreferences, habitSource and etagPreferences.
        initializeEverything();
    }

    /**
     * Shared by the constructor and cleanDatabase, so a freshly recreated schema gets the same
     * alarm setup and locale check as a new instance.
     */
    private void initializeEverything() {
        alarmsSource.maybeInitAlarms();
        maybeResetHabitsCache();
    }

    /**
     * Acts only when the stored locale differs from the current one. It empties the server habit
     * cache, then stores the current locale so the check is false on the next call. Finally it
     * drops the stored habit ETag along with the cached data it belonged to.
     */
    public void maybeResetHabitsCache() {
        if (userPreferences.isLocaleDifferent()) {
            habitSource.clearServerCache();
            userPreferences.updateCurrentLocale();
            etagPreferences.clearHabitEtag();
        }
    }

    /**
     * Under greenDAO's DaoMaster, the true flag makes the drop tolerate missing tables. The false
     * flag creates tables without IF NOT EXISTS, which is fine because they were all just dropped.
     */
    private void cleanDatabase() {
        DaoMaster.dropAllTables(sqLiteDatabase, true);
        DaoMaster.createAllTables(sqLiteDatabase, false);
        initializeEverything();
    }

    /**
     * Each accessor returns the single instance injected in the constructor, so methods that use a
     * field directly and methods that use its accessor act on the same object.
     */
    public HabitSource habits() {
        return habitSource;
    }

    public DeletedRecordsSource deletedRecords() {
        return deletedRecordsSource;
    }

    public DevicesSource devices() {
        return devicesSource;
    }

    public SleepSource sleep() {
        return sleepSource;
    }

    public WeightSource weight() {
        return weightSource;
    }

    public BpmSource bpm() {
        return bpmSource;
    }

    public TrackerSource tracker() {
        return trackerSource;
    }

    public ActivityIntervalSource activityInterval() {
        return activityIntervalSource;
    }

    public HeartRateSource heartRate() {
        return heartRateSource;
    }

    public AlarmsSource alarms() {
        return alarmsSource;
    }

    public UserSource users() {
        return userSource;
    }

    public ActivitySource activity() {
        return activitySource;
    }

    public AuthSource auth() {
        return authSource;
    }

    public FitnessCache fitnessCache() {
        return fitnessCache;
    }

    @Override
    public boolean isDevicePaired(@NonNull String deviceAddress) {
        return devices().isPaired(deviceAddress);
    }

    @Nullable
    @Override
    public UserRecord getCurrentUser() {
        return users().getCurrentUser();
    }

    @Override
    public void storeUserRecord(@Nullable IUserRecord record) {
        // Null records are ignored. Otherwise the record must be a UserRecord, or the cast throws
        // ClassCastException. Its auth info is stored separately through the auth source after the
        // user row.
        if (record != null) {
            users().storeUserRecord((UserRecord) record);
            auth().store(((UserRecord) record).getAuthInfo());
        }
    }

    @Override
    public void storeBodyAnalysis(@NonNull BodyAnalysis bodyAnalysis) {
        // Body analysis is merged only into a scale record with exactly the same timestamp. If
        // none exists, the analysis is dropped without notice.
        ScaleRecord scaleRecord = weight().getWeightRecordWithTimestamp(bodyAnalysis.getTimestamp());
        if (scaleRecord != null) {
            scaleRecord.setMuscleMass(bodyAnalysis.getMuscleMass());
            scaleRecord.setBodyWater(bodyAnalysis.getBodyWater());
            scaleRecord.setBodyFat(bodyAnalysis.getBodyFat());
            scaleRecord.setBoneWeight(bodyAnalysis.getBoneWeight());
            // Going through storeScaleRecord rather than weightSource directly means a merged but
            // unverified record also raises the unverified-measurements request.
            storeScaleRecord(scaleRecord);
        }

    }

    @Override
    public void storeScaleRecord(@Nullable IScaleRecord record) {
        // The record goes to the weight source before the null check. The event fires only for a
        // non-null record whose verified-by-user flag is false.
        weightSource.store((ScaleRecord) record);
        if (record != null && !((ScaleRecord) record).getVerifiedByUser()) {
            Events.sendRequestToHandleUnverifiedMeasurements();
        }
    }

    @Override
    public void storeBpmRecord(@Nullable IBpmRecord record) {
        bpmSource.store((BpmRecord) record);
    }

    @Override
    public void storeTrackerRecord(@Nullable ITrackerRecord record) {
        trackerSource.store((TrackerRecord) record);
    }

    @Override
    public void storeActivityIntervalRecord(@Nullable IActivityIntervalRecord record) {
        activityIntervalSource.store((ActivityIntervalRecord) record);
    }

    @Override
    public void storeSleepIntervalRecord(@Nullable ISleepIntervalRecord record) {
        sleepSource.store((SleepInterval) record);
    }

    @Override
    public void storeHeartRateRecord(@Nullable IHeartRateRecord record) {
        heartRateSource.store((HeartRateRecord) record);
        // Sent after every heart-rate store, including a null record, because no null check comes
        // first.
        Events.sendSectionChangeEvent(AssociatedScreen.HEART_RATE_SECTION);
    }

    @Override
    public void storeSleepSession(@Nullable ISleepSession session) {
        // Also reached from createSleepSession, so creating a session sends this sleep section
        // event too.
        sleepSource.store((SleepSession) session);
        Events.sendSectionChangeEvent(AssociatedScreen.SLEEP_SECTION);
    }

    @NonNull
    @Override
    public ArrayList<IReminderRecord> allUnsyncedNonExpiredReminders() {
        // Copied into a new list so the concrete reminder type fits the interface's
        // ArrayList<IReminderRecord> return type.
        return new ArrayList<IReminderRecord>(namedRemindersSource.allUnsyncedNonExpiredReminders());
    }

    @Override
    public void markRemindersSynced() {
        namedRemindersSource.markRemindersSynced();
    }

    /**
     * Takes tracker records not yet analyzed, oldest first. It feeds each one to sleep processing
     * and then activity processing, and flags it analyzed. Interval records then go to activity
     * processing only. The flags live only in memory until updateInTx writes each list in one
     * transaction, so an exception during processing leaves that list's records unflagged and they
     * are picked up again next time. Both section events are sent even when both lists are empty.
     */
    public void analyzeNewlyReceivedActivityTrackerEntries() {
        List<TrackerRecord> recordList = trackerSource.allUnprocessedRecordsInAscOrder();
        for (TrackerRecord r : recordList) {
            sleepSource.process(r);
            activitySource.process(r);
            r.setIsAnalyzed(true);
        }
        trackerSource.updateInTx(recordList);

        List<ActivityIntervalRecord> intervalRecordList
                = activityIntervalSource.allUnprocessedRecordsInAscOrder();
        for (ActivityIntervalRecord r : intervalRecordList) {
            activitySource.process(r);
            r.setIsAnalyzed(true);
        }
        activityIntervalSource.updateInTx(intervalRecordList);

        Events.sendSectionChangeEvent(AssociatedScreen.ACTIVITY_SECTION);
        Events.sendSectionChangeEvent(AssociatedScreen.SLEEP_SECTION);
    }

    @Override
    public void storePairedDeviceRecord(@Nullable IDeviceRecord record) {
        devices().storeDeviceRecord((DeviceRecord) record);
    }

    @Nullable
    @Override
    public IDeviceRecord getDeviceRecord(@NonNull String macAddress) {
        return devices().getDeviceRecord(macAddress);
    }

    @Override
    @Deprecated
    @NonNull
    public ArrayList<IAlarmRecord> getAlarmRecords() {
        // Copies the raw alarms into a list typed by the interface.
        return new ArrayList<IAlarmRecord>(alarms().rawAlarms());
    }

    @Nullable
    @Override
    public IDeviceRecord createDeviceRecord(@NonNull String macAddress) {
        return devices().createDeviceRecord(macAddress);
    }

    @Nullable
    @Override
    public UserRecord createUserRecord() {
        return users().createNewUser();
    }

    @Nullable
    @Override
    public IScaleRecord createScaleRecord() {
        // The record is not persisted here. The random UUID string is its GUID until a caller
        // passes it to storeScaleRecord, and the next four create methods follow the same pattern.
        ScaleRecord record = new ScaleRecord();
        record.setGuid(UUID.randomUUID().toString());
        return record;
    }

    @Nullable
    @Override
    public IBpmRecord createBpmRecord() {
        BpmRecord record = new BpmRecord();
        record.setGuid(UUID.randomUUID().toString());
        return record;
    }

    @Nullable
    @Override
    public ITrackerRecord createTrackerRecord() {
        TrackerRecord record = new TrackerRecord();
        record.setGuid(UUID.randomUUID().toString());
        return record;
    }

    @Nullable
    @Override
    public IActivityIntervalRecord createActivityIntervalRecord() {
        ActivityIntervalRecord record = new ActivityIntervalRecord();
        record.setGuid(UUID.randomUUID().toString());
        return record;
    }

    @Nullable
    @Override
    public ISleepIntervalRecord createSleepIntervalRecord() {
        SleepInterval record = new SleepInterval();
        record.setGuid(UUID.randomUUID().toString());
        return record;
    }

    @Nullable
    @Override
    public IHeartRateRecord createHeartRateRecord() {
        HeartRateRecord record = new HeartRateRecord();
        record.setGuid(UUID.randomUUID().toString());
        return record;
    }

    @Nullable
    @Override
    public ISleepSession createSleepSession() {
        SleepSession session = new SleepSession();
        session.setGuid(UUID.randomUUID().toString());
        // Unlike the other create methods, the session is stored at once. It is then read back by
        // its GUID, so the caller gets the instance the sleep source holds rather than the local
        // object.
        storeSleepSession(session);
        return sleepSource.getSleepSessionByUUID(session.getGuid());
    }

    @Override
    public long getGMTOffset() {
        return gmtPreferences.getGMTOffset();
    }

    @Override
    public void storeGMTOffset(long offset) {
        gmtPreferences.setGMTOffset(offset);
    }

    @Nullable
    @Override
    public ITrackerRecord getLastTrackerRecord() {
        // "Last" means highest id, not latest timestamp.
        return trackerSource.getLastRecordSortedById();
    }

    @Nullable
    @Override
    public ISleepSession getLastSleepSession() {
        // Returns the last unfinished session only, so a completed most-recent session is not
        // returned.
        return sleepSource.getLastUnfinishedSleepSession();
    }

    @Override
    public void storeSlotsCountForReminders(int maxRemindersCountTotal, int maxRemindersCountForDay) {
        // The overall limit and the per-day limit are stored as two independent preference values.
        remindersPreferences.setMaxRemindersCountTotal(maxRemindersCountTotal);
        remindersPreferences.setMaxRemindersCountPerDay(maxRemindersCountForDay);
    }

    @Override
    public boolean deleteDeviceRecordWith(@NonNull String macAddress) {
        return devices().deleteDeviceRecordWith(macAddress);
    }

    @Override
    public void setAlarmsUploaded() {
        Log.w("DbImpl", "setAlarmsUploaded");
        alarms().setAlarmsAreUploaded(true);
    }

    @Override
    public boolean areAlarmsUploaded() {
        return alarms().areAlarmsUploaded();
    }

    public boolean hasWalktroughDone() {
        // The walkthrough counts as done only while a current user exists. With no user this is
        // false whatever the preference holds.
        return getCurrentUser() != null && getPreferences().getWalkthroughHasBeenDone();
    }

    public boolean isAppLocked() {
        // Locked requires a current user, the passcode-lock preference and a finished walkthrough
        // all at once.
        return getCurrentUser() != null && getPreferences().getUsePasscodeLock() && hasWalktroughDone();
    }

    @NonNull
    @Override
    public UserPreferences getPreferences() {
        return userPreferences;
    }

    public boolean isLogged() {
        return users().isLoggedIn();
    }

    public void logout() {
        // Drops and recreates all tables, which also reruns initialization, and then wipes every
        // shared preference key. apply() updates memory at once and writes to disk in the
        // background.
        cleanDatabase();
        sharedPreferences.edit().clear().apply();
    }

    /**
     * Sections not listed in the switch return false. A null section throws NullPointerException,
     * because a Java switch on a null enum does.
     */
    public boolean isSectionActive(AssociatedScreen section) {
        boolean ret = false;
        switch (section) {
            case WEIGHT_SECTION:
                ret = weight().isSectionActive();
                break;
            case ACTIVITY_SECTION:
                ret = activity().isSectionActive();
                break;
            case HEART_RATE_SECTION:
                ret = heartRate().isSectionActive();
                break;
            case SLEEP_SECTION:
                ret = sleep().isSectionActive();
                break;
            case BLOOD_PRESSURE_SECTION:
                ret = bpm().isSectionActive();
                break;
        }
        return ret;
    }

    /**
     * Gathers activity intervals, tracker records and sleep sessions that the sources report as
     * future data. Activity intervals and sleep sessions already synced to the backend first get a
     * deleted-record entry under their GUID and type. Unsynced ones and all tracker records are
     * removed without an entry. The entries are written before the deletions, and each of the
     * three deletions runs in its own transaction.
     */
    public void deleteFutureData() {
        List<ActivityHourlyInterval> futureData = activity().getFutureData();
        List<TrackerRecord> futureTrackerData = tracker().getFutureData();
        List<SleepSession> futureSleepSessions = sleep().getFutureData();

        for (ActivityHourlyInterval interval : futureData) {
            if (interval.getIsSyncedToBackend()) {
                deletedRecords().addDeletedRecord(RecordType.ACTIVITY, interval.getGuid());
            }
        }

        for (SleepSession session : futureSleepSessions) {
            if (session.getIsSyncedToBackend()) {
                deletedRecords().addDeletedRecord(RecordType.SLEEP, session.getGuid());
            }
        }
        activity().deleteRecordsInTx(futureData);
        tracker().deleteInTx(futureTrackerData);
        sleep().deleteInTx(futureSleepSessions);
    }

    public NamedRemindersSource namedReminders() {
        return namedRemindersSource;
    }

    public SecondaryFeaturesPreferences secondaryFeaturesPreferences() {
        return secondaryFeaturesPreferences;
    }
}
