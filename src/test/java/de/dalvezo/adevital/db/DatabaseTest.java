/*
 * Checks a schema upgrade. It builds a version-3 database by hand from the current DAOs'
 * createTable calls plus a hand-written hourly activity table, and fills rows through a DaoSession
 * on that raw database and through plain SQL. It then reopens the file through DbOpenHelper, which
 * upgrades it to DaoMaster.SCHEMA_VERSION, and reads the rows back through the app's sources. open
 * sets the helper field that the @After method closes.
 */
package de.dalvezo.adevital.db;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

import de.dalvezo.adevital.corelib.SleepType;
import de.dalvezo.adevital.corelib.SportType;
import de.dalvezo.adevital.dao.*;
import de.dalvezo.adevital.dao.custom.RecordType;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * The jobs' tests store and read every record type through the running app's database; this one
 * checks what they can't: an upgrade from schema version 3 keeps the rows.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    /**
     * One minute in milliseconds, so 60 * MINUTE is one hour.
     */
    private static final long MINUTE = TimeUnit.MINUTES.toMillis(1);

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
    private DbOpenHelper helper;

    /** The running app has its own "ade-db" open; this one is opened the way AppModule opens that. */
    private static final String NAME = "ade-db-v3";

    private DaoSession open() {
        // Opening the writable database is what runs the upgrade, because the file's stored
        // version is lower than the schema version.
        helper = new DbOpenHelper(context, NAME, null, preferences);
        return new DaoMaster(helper.getWritableDatabase()).newSession();
    }

    @After
    public void close() {
        helper.close();
    }

    @Test
    public void upgradeFromVersion3KeepsTheRows() {
        SQLiteDatabase v3 = createVersion3Database();
        DaoSession old = new DaoMaster(v3).newSession();
        AuthInfo authInfo = new AuthInfo(0L, "token", "user@example.org", "secret");
        old.getAuthInfoDao().insert(authInfo);
        // The user is later found together with the auth info inserted just above, so the link
        // between the two must survive the upgrade.
        old.getUserRecordDao().insert(new UserRecord(null, 0L, "Ann", 0L, null, null, 1.7f, 60f, true, true));
        SleepSession night = new SleepSession(null, "night", 0L, 60 * MINUTE, true, true);
        old.getSleepSessionDao().insert(night);
        // The interval points to the session through night.getId(), which the insert above has
        // filled in.
        old.getSleepIntervalDao().insert(new SleepInterval(null, 0L, 60 * MINUTE, SleepType.DEEP, night.getId(), false, true, "deep"));
        old.getDeletedRecordDao().insert(new DeletedRecord(null, "gone", RecordType.WEIGHT));
        // The hourly row goes in as raw ContentValues because the entity now has a TYPE column
        // that this old table lacks.
        ContentValues hour = new ContentValues();
        hour.put("TIMESTAMP", 60 * MINUTE);
        hour.put("STEPS", 500);
        hour.put("CALORIES", 20f);
        hour.put("DISTANCE", 400);
        hour.put("IS_SYNCED_TO_FITNESS", 0);
        hour.put("IS_SYNCED_TO_BACKEND", 0);
        hour.put("IS_FITNESS_API_SESSION_CACHE", 0);
        v3.insertOrThrow("ACTIVITY_HOURLY_INTERVAL", null, hour);
        // The raw handle is closed first, so the helper reopens the file itself and sees version
        // 3.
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
        // Rows from before the upgrade come out as WALKING, the type the new column gives them.
        assertEquals(SportType.WALKING, interval.getType());
        // The heart-rate table is not among those created for version 3. A successful insert and
        // count of 1 show that the upgrade created it.
        session.getHeartRateRecordDao().insert(new HeartRateRecord(null, "hr", 0L, 60, false, false));
        assertEquals(1, session.getHeartRateRecordDao().count());
    }

    /**
     * The version 3 schema: DaoMaster's tables minus those that Migration_v3_v4 creates, and
     * ACTIVITY_HOURLY_INTERVAL without the TYPE column that it adds.
     */
    private SQLiteDatabase createVersion3Database() {
        // Creates the databases folder first, because opening a database by path does not create
        // missing parent folders.
        context.getDatabasePath(NAME).getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(NAME), null);
        DeviceRecordDao.createTable(db, false);
        AuthInfoDao.createTable(db, false);
        UserRecordDao.createTable(db, false);
        ScaleRecordDao.createTable(db, false);
        BpmRecordDao.createTable(db, false);
        TrackerRecordDao.createTable(db, false);
        AlarmRecordDao.createTable(db, false);
        SleepSessionDao.createTable(db, false);
        SleepIntervalDao.createTable(db, false);
        // Written out by hand as the old table, because the current DAO would create it with the
        // TYPE column.
        db.execSQL("CREATE TABLE \"ACTIVITY_HOURLY_INTERVAL\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "\"TIMESTAMP\" INTEGER NOT NULL UNIQUE ,\"STEPS\" INTEGER NOT NULL ,\"CALORIES\" REAL NOT NULL ,"
                + "\"DISTANCE\" INTEGER NOT NULL ,\"IS_SYNCED_TO_FITNESS\" INTEGER NOT NULL ,"
                + "\"IS_SYNCED_TO_BACKEND\" INTEGER NOT NULL ,\"IS_FITNESS_API_SESSION_CACHE\" INTEGER NOT NULL ,"
                + "\"GUID\" TEXT UNIQUE );");
        HabitDao.createTable(db, false);
        ServerHabitDao.createTable(db, false);
        DeletedRecordDao.createTable(db, false);
        HabitReminderDao.createTable(db, false);
        // Marks the file as version 3 so that the helper will upgrade it.
        db.setVersion(3);
        return db;
    }

}
