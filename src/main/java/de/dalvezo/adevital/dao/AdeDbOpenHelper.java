/*
 * Rebuilds the database schema on every version upgrade while keeping the stored rows of four
 * tables. onUpgrade copies the tracker, scale, bpm and device rows into *_TEMP tables, drops the
 * entity tables, recreates them through onCreate, and copies the saved rows back with their
 * original _id values. The copy must run before the drop, because the drop removes the source
 * rows. Alarm records get no temporary copy, so they come back as an empty table.
 */
package de.dalvezo.adevital.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Only onUpgrade is overridden; table creation and everything else are inherited from
 * DaoMaster.OpenHelper.
 */
public class AdeDbOpenHelper extends DaoMaster.OpenHelper {

    public AdeDbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * The same rebuild runs for any pair of versions; neither oldVersion nor newVersion is read.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        backup(db);
        // The *_TEMP tables must still exist after this step, because restoreFromBackup reads from
        // them next.
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
        restoreFromBackup(db);

    }

    /**
     * Copies the tracker, scale, bpm and device records into temporary tables, so that they survive
     * the rebuild of the schema. Alarm records are not backed up.
     */
    private void backup(SQLiteDatabase db) {

        // Temp tables left over from an earlier upgrade are dropped first. They are not removed
        // after a restore, and CREATE TABLE ... AS fails if the name already exists.
        db.execSQL("DROP TABLE  if exists \"TRACKER_TEMP\";");
        db.execSQL("DROP TABLE  if exists   \"SCALE_TEMP\" ;");
        db.execSQL("DROP TABLE   if exists  \"BPM_TEMP\" ;");
        db.execSQL("DROP TABLE  if exists   \"DEVICE_TEMP\" ;");

        // CREATE TABLE ... AS SELECT copies the rows along with the listed column names. Only
        // these columns survive the upgrade, so a column added to an entity must be listed both
        // here and in the matching INSERT.
        db.execSQL("CREATE TABLE \"TRACKER_TEMP\" as select \"_id\"  ,\"DEVICE_RECORD_ID\",\"TIMESTAMP\" ,\"STEP\" ," +
                "\"DISTANCE\" ,\"CALORIES\" ,\"EXERCISE_AMOUNT\" ,\"EXERCISE_TIME\" ,\"SLEEP_STATUS\" ,\"OPERATION_MODE\" ," +
                "\"BATTERY_LEVEL\" from Tracker_Record;");
        db.execSQL("CREATE TABLE \"SCALE_TEMP\" as select \"_id\" ,\"DEVICE_RECORD_ID\" ,\"WEIGHT\" ,\"TIMESTAMP\" ," +
                "\"IMPEDANCE\" ,\"BODY_FAT\" ,\"BODY_WATER\" ,\"MUSCLE_MASS\" ,\"BONE_WEIGHT\" from Scale_Record ;");
        db.execSQL("CREATE TABLE \"BPM_TEMP\" as select \"_id\" ,\"DEVICE_RECORD_ID\" ,\"SYSTOLIC\" ,\"DIASTOLIC\" ," +
                "\"MEAN_ARTERIAL\" ,\"TIMESTAMP\" ,\"HEART_RATE\" from Bpm_Record;");
        db.execSQL("CREATE TABLE \"DEVICE_TEMP\" as select \"_id\" ,\"BROADCAST_ID\" ,\"DEVICE_USER_ID\" ," +
                "\"MANUFACTURER\" ,\"FIRMWARE_VERSION\" ,\"HARDWARE_VERSION\" ,\"SOFTWARE_VERSION\" ,\"SERIAL\" ," +
                "\"ADDRESS\" ,\"PASSWORD\" ,\"LAST_SYNC_TIMESTAMP\" ,\"PROTOCOL\" ," +
                "\"TYPE\" ,\"DELETED\" from device_record;");
    }

    /**
     * Each saved row is inserted with its old _id, so DEVICE_RECORD_ID values in tracker, scale
     * and bpm rows still refer to the same device rows. Every listed column must exist in the
     * recreated table, or execSQL throws.
     */
    private void restoreFromBackup(SQLiteDatabase db) {
        db.execSQL("INSERT INTO \"TRACKER_RECORD\" (\"_id\"  ,\"DEVICE_RECORD_ID\",\"TIMESTAMP\" ,\"STEP\" ," +
                "\"DISTANCE\" ,\"CALORIES\" ,\"EXERCISE_AMOUNT\" ,\"EXERCISE_TIME\" ,\"SLEEP_STATUS\" ," +
                "\"OPERATION_MODE\" ,\"BATTERY_LEVEL\") SELECT \"_id\"  ,\"DEVICE_RECORD_ID\"," +
                "\"TIMESTAMP\" ,\"STEP\" ,\"DISTANCE\" ,\"CALORIES\" ,\"EXERCISE_AMOUNT\" ,\"EXERCISE_TIME\" ," +
                "\"SLEEP_STATUS\" ,\"OPERATION_MODE\" ,\"BATTERY_LEVEL\" from Tracker_Temp;");
        db.execSQL("INSERT INTO \"SCALE_RECORD\" (\"_id\" ,\"DEVICE_RECORD_ID\" ,\"WEIGHT\" ,\"TIMESTAMP\" ,\"IMPEDANCE\" ," +
                "\"BODY_FAT\" ,\"BODY_WATER\" ,\"MUSCLE_MASS\" ,\"BONE_WEIGHT\") SELECT" +
                "\"_id\" ,\"DEVICE_RECORD_ID\" ,\"WEIGHT\" ,\"TIMESTAMP\" ,\"IMPEDANCE\" ," +
                "\"BODY_FAT\" ,\"BODY_WATER\" ,\"MUSCLE_MASS\" ,\"BONE_WEIGHT\"  from Scale_Temp;");
        db.execSQL("INSERT INTO \"BPM_RECORD\" (\"_id\" ,\"DEVICE_RECORD_ID\" ,\"SYSTOLIC\" ," +
                "\"DIASTOLIC\" ,\"MEAN_ARTERIAL\" ,\"TIMESTAMP\" ,\"HEART_RATE\" ) SELECT" +
                "\"_id\" ,\"DEVICE_RECORD_ID\" ,\"SYSTOLIC\" ,\"DIASTOLIC\" ,\"MEAN_ARTERIAL\" ," +
                "\"TIMESTAMP\" ,\"HEART_RATE\" from Bpm_Temp;");
        db.execSQL("INSERT INTO \"DEVICE_RECORD\" (\"_id\" ,\"BROADCAST_ID\" ,\"DEVICE_USER_ID\" ," +
                "\"MANUFACTURER\" ,\"FIRMWARE_VERSION\" ,\"HARDWARE_VERSION\" ,\"SOFTWARE_VERSION\" ," +
                "\"SERIAL\" ,\"ADDRESS\" ,\"PASSWORD\" ,\"LAST_SYNC_TIMESTAMP\" ,\"PROTOCOL\" ," +
                "\"TYPE\" ,\"DELETED\") SELECT \"_id\" ,\"BROADCAST_ID\" ,\"DEVICE_USER_ID\" ," +
                "\"MANUFACTURER\" ,\"FIRMWARE_VERSION\" ,\"HARDWARE_VERSION\" ,\"SOFTWARE_VERSION\" ," +
                "\"SERIAL\" ,\"ADDRESS\" ,\"PASSWORD\" ,\"LAST_SYNC_TIMESTAMP\" ,\"PROTOCOL\" ," +
                "\"TYPE\" ,\"DELETED\" from device_temp;");
    }
}
