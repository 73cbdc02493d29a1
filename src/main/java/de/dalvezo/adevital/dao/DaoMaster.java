/*
 * Holds schema version 4 and the full set of entity DAOs, and turns an open SQLiteDatabase into
 * DaoSessions. The constructor registers each DAO class, which builds the base configuration map
 * that every newSession call passes on. createAllTables and dropAllTables walk the same DAOs
 * directly over the raw database. OpenHelper ties table creation to SQLiteOpenHelper's first open.
 * DevOpenHelper handles a version change by dropping every table and recreating it, which discards
 * all stored rows.
 */
package de.dalvezo.adevital.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 4): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Given both to SQLiteOpenHelper and to the base class; raising it makes the helper call
     * onUpgrade for databases stored with a lower version.
     */
    public static final int SCHEMA_VERSION = 4;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // ifNotExists is passed to each DAO unchanged; with false, any table that already exists
        // makes its CREATE TABLE throw, and the tables after it in this list are not created.
        DeviceRecordDao.createTable(db, ifNotExists);
        AuthInfoDao.createTable(db, ifNotExists);
        UserRecordDao.createTable(db, ifNotExists);
        ScaleRecordDao.createTable(db, ifNotExists);
        BpmRecordDao.createTable(db, ifNotExists);
        TrackerRecordDao.createTable(db, ifNotExists);
        ActivityIntervalRecordDao.createTable(db, ifNotExists);
        HeartRateRecordDao.createTable(db, ifNotExists);
        AlarmRecordDao.createTable(db, ifNotExists);
        NamedReminderRecordDao.createTable(db, ifNotExists);
        SleepSessionDao.createTable(db, ifNotExists);
        SleepIntervalDao.createTable(db, ifNotExists);
        ActivityHourlyIntervalDao.createTable(db, ifNotExists);
        HabitDao.createTable(db, ifNotExists);
        ServerHabitDao.createTable(db, ifNotExists);
        DeletedRecordDao.createTable(db, ifNotExists);
        HabitReminderDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true, absent tables are skipped, so this also works on a database where
        // only some tables exist.
        DeviceRecordDao.dropTable(db, ifExists);
        AuthInfoDao.dropTable(db, ifExists);
        UserRecordDao.dropTable(db, ifExists);
        ScaleRecordDao.dropTable(db, ifExists);
        BpmRecordDao.dropTable(db, ifExists);
        TrackerRecordDao.dropTable(db, ifExists);
        ActivityIntervalRecordDao.dropTable(db, ifExists);
        HeartRateRecordDao.dropTable(db, ifExists);
        AlarmRecordDao.dropTable(db, ifExists);
        NamedReminderRecordDao.dropTable(db, ifExists);
        SleepSessionDao.dropTable(db, ifExists);
        SleepIntervalDao.dropTable(db, ifExists);
        ActivityHourlyIntervalDao.dropTable(db, ifExists);
        HabitDao.dropTable(db, ifExists);
        ServerHabitDao.dropTable(db, ifExists);
        DeletedRecordDao.dropTable(db, ifExists);
        HabitReminderDao.dropTable(db, ifExists);
    }
    
    /**
     * Abstract because it leaves onUpgrade, which SQLiteOpenHelper requires, to subclasses such as
     * DevOpenHelper.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // SCHEMA_VERSION is what SQLiteOpenHelper compares with the version stored in the
            // database file to choose between onCreate and onUpgrade.
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // onCreate runs for a database that has not been created yet, so false is passed and a
            // leftover table makes creation fail rather than being silently kept.
            createAllTables(db, false);
        }
    }
    
    /** Drops all tables on upgrade and creates them again. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops with ifExists true so that a table the old version never had does not make the
            // drop fail; onCreate then rebuilds every table empty, so going from version 3 to 4,
            // for example, loses all records.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // Each registerDaoClass call adds a DaoConfig to daoConfigMap; DaoSession's constructor
        // calls clone() on each lookup, so a DAO class missing here makes that lookup return null
        // and the clone throw.
        super(db, SCHEMA_VERSION);
        registerDaoClass(DeviceRecordDao.class);
        registerDaoClass(AuthInfoDao.class);
        registerDaoClass(UserRecordDao.class);
        registerDaoClass(ScaleRecordDao.class);
        registerDaoClass(BpmRecordDao.class);
        registerDaoClass(TrackerRecordDao.class);
        registerDaoClass(ActivityIntervalRecordDao.class);
        registerDaoClass(HeartRateRecordDao.class);
        registerDaoClass(AlarmRecordDao.class);
        registerDaoClass(NamedReminderRecordDao.class);
        registerDaoClass(SleepSessionDao.class);
        registerDaoClass(SleepIntervalDao.class);
        registerDaoClass(ActivityHourlyIntervalDao.class);
        registerDaoClass(HabitDao.class);
        registerDaoClass(ServerHabitDao.class);
        registerDaoClass(DeletedRecordDao.class);
        registerDaoClass(HabitReminderDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // The default scope is IdentityScopeType.Session, so each session keeps its own cache of
        // loaded entities.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Same as newSession() except that the caller chooses the identity scope type applied to
        // every DAO in the new session.
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
