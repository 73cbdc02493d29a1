package de.dalvezo.adevital.db;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

import de.dalvezo.adevital.corelib.OperationMode;
import de.dalvezo.adevital.corelib.SleepStatus;
import de.dalvezo.adevital.corelib.SleepType;
import de.dalvezo.adevital.corelib.SportType;
import de.dalvezo.adevital.dao.*;
import de.dalvezo.adevital.dao.custom.RecordType;
import de.dalvezo.adevital.db.measurements.HabitReminderSource;
import de.dalvezo.adevital.db.measurements.HeartRateSource;
import de.dalvezo.adevital.db.measurements.SleepSource;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

// A plain Application until AdeApp compiles.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DatabaseTest {

    private static final long MINUTE = TimeUnit.MINUTES.toMillis(1);

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
    private DbOpenHelper helper;

    /** Opens "ade-db" as AppModule's provideSqliteOpenHelper/provideSqliteDatabase/daoSession do. */
    private DaoSession open() {
        helper = new DbOpenHelper(context, "ade-db", null, preferences);
        return new DaoMaster(helper.getWritableDatabase()).newSession();
    }

    @After
    public void close() {
        helper.close();
    }

    @Test
    public void heartRateIsStoredAndItsDeletionLeavesATombstone() {
        DaoSession session = open();
        DeletedRecordsSource deleted = new DeletedRecordsSource(session.getDeletedRecordDao());
        HeartRateSource heartRate = new HeartRateSource(session.getHeartRateRecordDao(),
                new DevicesSource(session.getDeviceRecordDao()), deleted);

        heartRate.store(new HeartRateRecord(null, "hr-1", 60 * MINUTE, 72, false, false), true);
        session.clear();
        HeartRateRecord read = heartRate.getHeartRateRecordWithTimestamp(60 * MINUTE);
        assertEquals("hr-1", read.getGuid());
        assertEquals(72, read.getHeartRate());
        assertTrue(read.getIsSyncedToBackend());

        heartRate.deleteHeartRateRecordWithTimeStamp(60 * MINUTE);
        assertFalse(heartRate.hasData());
        assertEquals(Collections.singletonList("hr-1"), deleted.getUUIDSOfDeletedRecordsOfType(RecordType.HEART_RATE));
        assertTrue(deleted.getUUIDSOfDeletedRecordsOfType(RecordType.BPM).isEmpty());
    }

    @Test
    public void trackerNightBecomesAFinishedSessionWithOrderedIntervals() {
        DaoSession session = open();
        SleepSource sleep = new SleepSource(session.getSleepSessionDao(), session.getSleepIntervalDao(),
                new DevicesSource(session.getDeviceRecordDao()));
        long start = 1000 * MINUTE;
        sleep.process(tracker(start, OperationMode.ENTER_SLEEP, SleepStatus.AWAKE_1));
        sleep.process(tracker(start + 10 * MINUTE, OperationMode.SLEEP, SleepStatus.LIGHT_SLEEP_1));
        sleep.process(tracker(start + 40 * MINUTE, OperationMode.SLEEP, SleepStatus.DEEP_SLEEP_1));
        sleep.process(tracker(start + 60 * MINUTE, OperationMode.ENTER_ACTIVITY, SleepStatus.AWAKE_1));

        session.clear();
        SleepSession night = sleep.getLastFinishedSleepSession();
        assertEquals(start + 60 * MINUTE, night.getTimestampEnd());
        List<SleepInterval> intervals = night.getIntervals();
        assertEquals(3, intervals.size());
        assertEquals(SleepType.SHALLOW, intervals.get(0).getSleepType());
        assertEquals(SleepType.DEEP, intervals.get(1).getSleepType());
        assertEquals(SleepType.AWAKE, intervals.get(2).getSleepType());
        assertEquals(30 * MINUTE, night.calculateDurationOfDeepSleep());
        assertEquals(night.getGuid(), intervals.get(2).getSession().getGuid());
    }

    @Test
    public void userWithStoredAuthInfoIsLoggedIn() {
        DaoSession session = open();
        AuthSource auth = new AuthSource(session.getAuthInfoDao());
        UserSource users = new UserSource(session.getUserRecordDao());
        AuthInfo authInfo = auth.createNewAuthInfo();
        authInfo.setToken("token");
        authInfo.setEmail("user@example.org");
        auth.store(authInfo);
        users.storeUserRecord(users.createNewUser());

        session.clear();
        assertTrue(users.isLoggedIn());
        assertEquals("user@example.org", users.getCurrentUser().getAuthInfo().getEmail());
    }

    @Test
    public void cancelledReminderEditKeepsTheSyncedReminder() {
        DaoSession session = open();
        NamedRemindersSource reminders = new NamedRemindersSource(session.getNamedReminderRecordDao(),
                new RemindersPreferences(preferences));
        NamedReminderRecord reminder = new NamedReminderRecord();
        reminder.setText("Call");
        reminder.setTimestamp(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1));
        reminders.beginSyncTransaction(reminder);
        reminders.markRemindersSynced();
        assertTrue(reminders.areRemindersUploaded());

        NamedReminderRecord edit = reminders.getReminderById(reminder.getId());
        reminders.detach(edit);
        edit.setText("Call back");
        edit.setSynced(false);
        reminders.beginSyncTransaction(edit);
        reminders.cancelSyncTransaction();

        session.clear();
        List<NamedReminderRecord> upcoming = reminders.getAllUpcomingReminders();
        assertEquals(1, upcoming.size());
        assertEquals("Call", upcoming.get(0).getText());
        assertTrue(upcoming.get(0).isSynced());

        HabitReminderSource habitReminders = new HabitReminderSource(session.getHabitReminderDao());
        habitReminders.insertAll(Collections.singletonList(new HabitReminder("habit-1", 0, 8, 30)));
        HabitReminder habitReminder = habitReminders.currentReminders().get(0);
        assertEquals("habit-1", habitReminder.getUuid());
        assertEquals(30, habitReminder.getMinute());
    }

    @Test
    public void upgradeFromVersion3KeepsTheRows() {
        SQLiteDatabase v3 = createVersion3Database();
        DaoSession old = new DaoMaster(v3).newSession();
        AuthInfo authInfo = new AuthInfo(0L, "token", "user@example.org", "secret");
        old.getAuthInfoDao().insert(authInfo);
        old.getUserRecordDao().insert(new UserRecord(null, 0L, "Ann", 0L, null, null, 1.7f, 60f, true, true));
        SleepSession night = new SleepSession(null, "night", 0L, 60 * MINUTE, true, true);
        old.getSleepSessionDao().insert(night);
        old.getSleepIntervalDao().insert(new SleepInterval(null, 0L, 60 * MINUTE, SleepType.DEEP, night.getId(), false, true, "deep"));
        old.getDeletedRecordDao().insert(new DeletedRecord(null, "gone", RecordType.WEIGHT));
        ContentValues hour = new ContentValues();
        hour.put("TIMESTAMP", 60 * MINUTE);
        hour.put("STEPS", 500);
        hour.put("CALORIES", 20f);
        hour.put("DISTANCE", 400);
        hour.put("IS_SYNCED_TO_FITNESS", 0);
        hour.put("IS_SYNCED_TO_BACKEND", 0);
        hour.put("IS_FITNESS_API_SESSION_CACHE", 0);
        v3.insertOrThrow("ACTIVITY_HOURLY_INTERVAL", null, hour);
        v3.close();

        DaoSession session = open();
        assertEquals(DaoMaster.SCHEMA_VERSION, helper.getWritableDatabase().getVersion());
        UserRecord user = new UserSource(session.getUserRecordDao()).getCurrentUser();
        assertEquals("Ann", user.getName());
        assertEquals("secret", user.getAuthInfo().getPassword());
        SleepSession kept = session.getSleepSessionDao().loadAll().get(0);
        assertEquals("deep", kept.getIntervals().get(0).getGuid());
        assertEquals(Collections.singletonList("gone"),
                new DeletedRecordsSource(session.getDeletedRecordDao()).getUUIDSOfDeletedRecordsOfType(RecordType.WEIGHT));
        ActivityHourlyInterval interval = session.getActivityHourlyIntervalDao().loadAll().get(0);
        assertEquals(500, interval.getSteps());
        assertEquals(SportType.WALKING, interval.getType());
        session.getHeartRateRecordDao().insert(new HeartRateRecord(null, "hr", 0L, 60, false, false));
        assertEquals(1, session.getHeartRateRecordDao().count());
    }

    /**
     * The version 3 schema: DaoMaster's tables minus those that Migration_v3_v4 creates, and
     * ACTIVITY_HOURLY_INTERVAL without the TYPE column that it adds.
     */
    private SQLiteDatabase createVersion3Database() {
        context.getDatabasePath("ade-db").getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("ade-db"), null);
        DeviceRecordDao.createTable(db, false);
        AuthInfoDao.createTable(db, false);
        UserRecordDao.createTable(db, false);
        ScaleRecordDao.createTable(db, false);
        BpmRecordDao.createTable(db, false);
        TrackerRecordDao.createTable(db, false);
        AlarmRecordDao.createTable(db, false);
        SleepSessionDao.createTable(db, false);
        SleepIntervalDao.createTable(db, false);
        db.execSQL("CREATE TABLE \"ACTIVITY_HOURLY_INTERVAL\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "\"TIMESTAMP\" INTEGER NOT NULL UNIQUE ,\"STEPS\" INTEGER NOT NULL ,\"CALORIES\" REAL NOT NULL ,"
                + "\"DISTANCE\" INTEGER NOT NULL ,\"IS_SYNCED_TO_FITNESS\" INTEGER NOT NULL ,"
                + "\"IS_SYNCED_TO_BACKEND\" INTEGER NOT NULL ,\"IS_FITNESS_API_SESSION_CACHE\" INTEGER NOT NULL ,"
                + "\"GUID\" TEXT UNIQUE );");
        HabitDao.createTable(db, false);
        ServerHabitDao.createTable(db, false);
        DeletedRecordDao.createTable(db, false);
        HabitReminderDao.createTable(db, false);
        db.setVersion(3);
        return db;
    }

    private static TrackerRecord tracker(long timestamp, OperationMode mode, SleepStatus status) {
        return new TrackerRecord(null, null, timestamp, 0, 0, 0f, status, mode, false);
    }
}
